/*
 * A single shared room view. The centre key runs this as a Command, which rebuilds the room menu
 * from players and slotFlags and shows it in the shared Menu. Seat entries are ActionItems
 * numbered 0 to 2; they come back to onEvent, which flags the seat and records it in pendingItems.
 * update makes the camera follow the local player unless the menu is open. paint draws one column
 * per player and the room title.
 */
package Nothing;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;
import unnamed.ActionItem;

/**
 * A room of a mini game: its players, and a menu on the centre key with the players (one's own
 * offers to leave), the three seats to ask for, and its close.
 */
public final class RoomScreen extends BaseScreen implements Command {
    private static RoomScreen instance;
    public Vector players = new Vector();
    /**
     * The popup is the shared Menu, so opening this room's menu replaces whatever that Menu showed
     * before.
     */
    public Menu popup = Menu.getInstance();
    public boolean menuOpen;
    public MenuItem menuCommand = new MenuItem(Texts.menuLabel, this);
    /**
     * One flag per seat, set by onEvent; a set flag shows as " *" after the seat's label.
     */
    public boolean[] slotFlags = new boolean[3];
    /** The seats asked for since the menu was last reset. */
    public Vector pendingItems = new Vector();
    public Point camera = new Point(0, 0);

    public static RoomScreen getInstance() {
        if (instance == null) {
            instance = new RoomScreen();
        }
        return instance;
    }

    public RoomScreen() {
        centerCommand = menuCommand;
    }

    /**
     * Centres the camera on the player, offset pixels to the right.
     */
    public static void follow(Point camera, Player player, int offset) {
        // Example: with centerX 120, height 320, a player at (300, 400) and offset 0, the camera
        // moves to (180, 240).
        camera.x = player.x - GameCanvas.centerX + offset;
        camera.y = player.y - GameCanvas.height / 2;
    }

    /**
     * Opens the room's menu.
     */
    public final void execute() {
        Vector items = new Vector();
        // The header shows the current roomId, so it reads -1 when there is no room.
        items.addElement(new MenuItem(Texts.roomLabel + Matchmaking.roomId, new IdleCommand()));
        items.addElement(new MenuItem(Texts.playersLabel, new NoOpCommand()));
        for (int i = 0; i < players.size(); ++i) {
            Player player = (Player) players.elementAt(i);
            items.addElement(new MenuItem(player.userName, new OpenPromptCommand(player)));
        }
        items.addElement(new MenuItem(Texts.seatsLabel, new IdleCommand()));
        for (int i = 0; i < slotFlags.length; ++i) {
            // Labels count seats from 1, while the action number is the index from 0: index 2
            // sends action 2 and shows seatLabel + "3".
            items.addElement(new ActionItem(Texts.seatLabel + (i + 1) + (slotFlags[i] ? " *" : ""), i, this));
        }
        items.addElement(new MenuItem("", new NoOpAction()));
        items.addElement(new MenuItem(Texts.closeLabel, new CommandWrapper(new ResetMenuAction(this))));
        // While menuOpen is set, update leaves the camera still; this class only ever sets it.
        menuOpen = true;
        popup.show(items, 0);
    }

    /**
     * Seat action asks for that seat.
     */
    public final void onEvent(int seat, int param) {
        // Asking twice for the same seat adds a second Integer to pendingItems; the flag simply
        // stays true.
        slotFlags[seat] = true;
        pendingItems.addElement(new Integer(seat));
    }

    public final void update() {
        // The camera is left alone while there is no local player or while the menu is open.
        if (!menuOpen && GameMidlet.player != null) {
            follow(camera, GameMidlet.player, 0);
        }
    }

    public final void paint(Graphics g) {
        GameCanvas.background.paint(g);
        for (int i = 0; i < players.size(); ++i) {
            Player player = (Player) players.elementAt(i);
            // Players stand 50 pixels apart starting at x 30, so the third is at 130.
            int x = 30 + i * 50;
            g.setColor(player.id == GameMidlet.player.id ? 0xe05a00 : 0x3060a0);
            g.fillRect(x - 6, 60, 12, 40);
            GameCanvas.font.drawString(g, player.userName, x, 44, 2);
        }
        // " ..." is added to the title while the mini game is running.
        GameCanvas.font.drawString(g, Texts.roomLabel + Matchmaking.roomId + (GameCanvas.miniGame.running ? " ..." : ""), 2, 2, 0);
        super.paint(g);
    }
}
