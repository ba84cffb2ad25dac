package Nothing;

import Nothing.main.GameMidlet;

public final class ResetMenuAction implements Command {
    private RoomScreen target;

    ResetMenuAction(RoomScreen target) {
        this.target = target;
    }

    public final void execute() {
        this.target.popup.close();
        this.target.menuOpen = false;
        this.target.centerCommand = this.target.menuCommand;

        for (int i = 0; i < 3; ++i) {
            this.target.slotFlags[i] = false;
        }

        this.target.pendingItems.removeAllElements();
        RoomScreen.follow(this.target.camera, GameMidlet.player, 0);
    }
}
