package Nothing;

public final class SubmitOneAction implements Command {
    private final ItemEntry target;

    SubmitOneAction(ItemEntry target) {
        this.target = target;
    }

    public final void execute() {
        ItemService.getInstance().submit(this.target.id, 1);
    }
}
