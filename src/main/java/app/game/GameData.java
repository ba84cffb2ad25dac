package app.game;

/**
 * Adds nothing, so every member comes from the shop class it extends.
 */
public class GameData extends unnamed.Shop {
}
