package Nothing;

/**
 * An item that a viewed player's profile lists.
 */
public final class ListedItem extends Item {
}
