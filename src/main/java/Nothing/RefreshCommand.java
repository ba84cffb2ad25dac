/*
 * Command that calls refresh on the list view it was built with.
 */
package Nothing;

public final class RefreshCommand implements Command {
    private ListView target;

    RefreshCommand(ListView target) {
    	super();
        this.target = target;
    }

    public final void execute() {
        this.target.refresh();
    }
}
