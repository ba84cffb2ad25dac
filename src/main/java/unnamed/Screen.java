/*
 * Declares an abstract page base that adds nothing to Nothing.Screen; Shop extends it.
 */
package unnamed;

public abstract class Screen extends Nothing.Screen {
}
