package Nothing;

import Nothing.main.GameMidlet;

public final class ExitAction implements Command {
    ExitAction() {
    }

    public final void execute() {
        GameMidlet.instance.notifyDestroyed();
    }
}
