// Stand-in for the multi-instance wrapper's class register, under app.game's name.
package app.game;

public class Static extends unnamed.Static {
}
