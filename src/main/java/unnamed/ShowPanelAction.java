/*
 * Task that sends its stored target through Requests.sendTarget with a fixed value of 2.
 */
package unnamed;

public final class ShowPanelAction implements Task {
    private final Target target;

    ShowPanelAction(Target target) {
        this.target = target;
    }

    public final void execute() {
        Requests.getInstance().sendTarget(this.target, 2);
    }
}
