package Nothing;

public final class SubmitTwoAction implements Command {
    private final ItemEntry target;

    SubmitTwoAction(ItemEntry target) {
        this.target = target;
    }

    public final void execute() {
        ItemService.getInstance().submit(this.target.id, 2);
    }
}
