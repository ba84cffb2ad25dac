/*
 * Template subclass with no members of its own, so it exists only as a separate type.
 */
package Nothing;

public final class ItemTemplate extends Template {
}
