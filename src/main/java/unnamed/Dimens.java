/*
 * Declares an abstract page base that adds nothing to app.game.Dimens.
 */
package unnamed;

public abstract class Dimens extends app.game.Dimens {
}
