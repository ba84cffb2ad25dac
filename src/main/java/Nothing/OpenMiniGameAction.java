/*
 * A Command that opens the game at MiniGameMenu's selectedIndex. The index is read when execute
 * runs, not when the action is built.
 */
package Nothing;

/**
 * Opens the mini game selected in the menu.
 */
public final class OpenMiniGameAction implements Command {
    private final MiniGameMenu menu;

    OpenMiniGameAction(MiniGameMenu menu) {
        this.menu = menu;
    }

    public final void execute() {
        MiniGameMenu.openGame(menu.selectedIndex);
    }
}
