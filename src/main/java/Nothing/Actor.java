/*
 * Holds the server id by which an object on the game screen is selected.
 */
package Nothing;

/**
 * What the game screen can select: it has the server's id.
 */
public class Actor {
    public int id;
}
