/*
 * Declares an abstract page type that adds nothing to Nothing.Screen.
 */
package unnamed;

public abstract class Metrics extends Nothing.Screen {
}
