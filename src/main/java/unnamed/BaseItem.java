/*
 * Empty abstract subclass of Dimens that adds no fields or methods of its own.
 */
package unnamed;

public abstract class BaseItem extends Dimens {
}
