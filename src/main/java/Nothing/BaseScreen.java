/*
 * A shared abstract base between Screen and the game's screens.
 */
package Nothing;

public abstract class BaseScreen extends Screen {
}
