/*
 * One static field that holds the room id; RoomScreen shows it in its menu header and its title.
 */
package Nothing;

/**
 * The room the local player sits in, -1 for none.
 */
public final class Matchmaking {
    public static int roomId = -1;
}
