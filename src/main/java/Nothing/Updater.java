/*
 * Each call reloads the list through the shared list service, and nothing is cached here.
 */
package Nothing;

/**
 * Keeps the lobby's news (list kind 2) up to date.
 */
public final class Updater {
    public final void update() {
        ListService.getInstance().load(2);
    }
}
