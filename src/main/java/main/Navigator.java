/*
 * Declares an empty GameCanvas subclass; FightList reaches the inherited static showMessage
 * through it.
 */
package main;

public class Navigator extends Nothing.main.GameCanvas {
}
