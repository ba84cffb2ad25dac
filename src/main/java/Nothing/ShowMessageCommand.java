package Nothing;

import Nothing.main.GameCanvas;

public final class ShowMessageCommand implements Command {
    private final String text;

    public ShowMessageCommand(String text) {
        this.text = text;
    }

    public final void execute() {
        GameCanvas.showMessage(text);
    }
}
