/*
 * Declares an empty Nothing.Menu subclass; the lists and the shop open their popups through it.
 */
package unnamed;

public class PopupMenu extends Nothing.Menu {
}
