/*
 * Sends the code at index to GameScreen, then runs the InfoPanel right soft key's command if one
 * is set.
 */
package Nothing;

public final class SelectItemCommand
    implements Command
{

    SelectItemCommand(int index, byte codes[])
    {
        this.index = index;
        this.codes = codes;
    }

    public final void execute()
    {
        // Index 0 is sent only when no slot is selected (GameData.selectedSlot == -1); any other
        // index is always sent.
        if(index != 0 || GameData.selectedSlot == -1)
            GameScreen.sendSelection(codes[index]);
        if(InfoPanel.getInstance().rightItem != null)
            InfoPanel.getInstance().rightItem.command.execute();
    }

    private final int index;
    private final byte codes[];
}
