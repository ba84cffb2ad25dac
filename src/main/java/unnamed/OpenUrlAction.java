/*
 * Task that hands its stored URL to GameMidlet.openUrl when executed.
 */
package unnamed;

import Nothing.main.GameMidlet;

public final class OpenUrlAction implements Task {
    private final String url;

    OpenUrlAction(String url) {
        this.url = url;
    }

    public final void execute() {
        GameMidlet.openUrl(this.url);
    }
}
