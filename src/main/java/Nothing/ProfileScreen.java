/*
 * Shows a player's profile in the shared InfoPanel. Each ListedItem becomes an entry that runs a
 * SendRequestCommand for that item, and the player is kept in viewedPlayer.
 */
package Nothing;

import java.util.Vector;

/**
 * A player's profile: the items it lists, each of which can be asked for.
 */
public final class ProfileScreen {
    public static Player viewedPlayer;

    public static void show(Player player, Vector items) {
        viewedPlayer = player;
        Vector entries = new Vector();
        for (int i = 0; i < items.size(); ++i) {
            ListedItem item = (ListedItem) items.elementAt(i);
            entries.addElement(new MenuItem(item.name, new SendRequestCommand(item)));
        }
        // The tab arrays hold one title, the player's name, and one null Vector slot; the built
        // entries go in as the list.
        InfoPanel.getInstance().setTabs(new String[] {player.userName}, new Vector[1], entries);
        InfoPanel.getInstance().show();
    }
}
