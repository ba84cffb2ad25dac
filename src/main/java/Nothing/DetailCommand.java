/*
 * Asks the server for the profile of the player selected in the InfoPanel list.
 */
package Nothing;

/**
 * Asks for the info of the player of the hit list's selected entry.
 */
public final class DetailCommand implements Command {
    public final void execute() {
        InfoPanel panel = InfoPanel.getInstance();
        // The selected entry must be a PlayerEntry; the request sends that player's id.
        Service.getInstance().requestPlayerInfo(((PlayerEntry) panel.entries.elementAt(panel.selectedIndex)).player.id);
    }
}
