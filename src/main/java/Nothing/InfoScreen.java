/*
 * ListScreen subclass that adds nothing of its own; LobbyScreen uses one for list kind 1.
 */
package Nothing;

public class InfoScreen extends ListScreen {
    public InfoScreen(int kind) {
        super(kind);
    }
}
