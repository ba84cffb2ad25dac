/*
 * ListScreen subclass with no members of its own; LobbyScreen uses one for its ranking.
 */
package Nothing;

public class ListView extends ListScreen {
    public ListView(int kind) {
        super(kind);
    }
}
