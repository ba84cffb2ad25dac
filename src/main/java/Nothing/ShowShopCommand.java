/*
 * Command that opens the shop for the local player's current target with arguments 0 and 0, then
 * closes the menu.
 */
package Nothing;

public final class ShowShopCommand implements Command {
    ShowShopCommand() {
        super();
    }

    public final void execute() {
        ShopService.getInstance().open(Nothing.main.GameMidlet.player.currentTarget(), 0, 0);
        Nothing.main.GameCanvas.closeMenu();
    }
}
