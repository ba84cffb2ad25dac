/*
 * Task that sends the stored mode byte for the current shop through Requests.
 */
package unnamed;

public final class SetModeAction implements Task {
    private final byte mode;

    SetModeAction(byte mode) {
        this.mode = mode;
    }

    public final void execute() {
        Requests.getInstance().sendMode(Shop.current, this.mode);
    }
}
