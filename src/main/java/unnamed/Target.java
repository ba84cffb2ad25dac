/*
 * Pairs an id, which Requests.sendTarget writes, with the name used in the shop's menu.
 */
package unnamed;

/**
 * Someone whose panel the shop can show: its id and name.
 */
public final class Target {
    public final int id;
    public final String name;

    public Target(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
