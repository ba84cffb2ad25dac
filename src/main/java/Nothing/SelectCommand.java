/*
 * Asks the server to use the item's template on the selected target.
 */
package Nothing;

import app.game.GameSession;

public final class SelectCommand
    implements Command
{

    SelectCommand(Item item)
    {
        this.item = item;
    }

    public final void execute()
    {
        // -1 is sent as the target when GameSession has no selection.
        int i = -1;
        if(GameSession.selected != null)
            i = GameSession.selected.id;
        Service.getInstance().useItem(item.templateId, i);
    }

    private final Item item;
}
