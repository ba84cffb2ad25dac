/*
 * Main in-game screen, created lazily as a singleton. Server handlers call addPlayer, applyEvent,
 * processNotice, setSkillInfo, showItemInfo and addEffect, which update the shared player list in
 * GameData, the counters and the floating texts. Each tick, update moves the Camera and the
 * escorts, and paint draws the players as bars with health and names, then the escorts, the status
 * line and the chat box. The 4 and 6 keys cycle GameSession.selected through the players, and the
 * right soft key builds a menu whose entries act on this screen.
 */
package Nothing;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;
import app.game.GameSession;
import unnamed.LogoutTask;

/**
 * The game screen: the players and escorts that the server's messages bring, seen through the
 * Camera. 4 and 6 select another player; the right key opens the screen's actions.
 */
public class GameScreen extends BaseScreen implements Command {
    private static GameScreen instance;
    /** The codes of the actions on the selected player: kiss, fight. */
    static final byte[] ACTION_CODES = {1, 2};
    /**
     * Static, so code outside the screen shares it; this class only iterates it to update and
     * paint.
     */
    public static Vector escorts = new Vector();
    /**
     * The latest count from processNotice, shown at the start of the status line in paint.
     */
    public static int notices;
    /**
     * Holds the values from setSkillInfo, which are appended after the notice count. It starts
     * empty so that paint needs no null check.
     */
    public int[] skillInfo = new int[0];

    public static GameScreen getInstance() {
        if (instance == null) {
            instance = new GameScreen();
        }
        return instance;
    }

    /**
     * The left soft key opens the main menu; the right one runs execute on this screen.
     */
    public GameScreen() {
        leftCommand = new MenuItem(Texts.menuLabel, new OpenMenuAction(MainMenu.getInstance()));
        rightItem = new MenuItem(Texts.actionsLabel, this);
    }


    /**
     * The number of notices waiting.
     */
    public static void processNotice(int count) {
        // The count replaces the previous one; it is not added to it.
        notices = count;
    }

    /**
     * An event that puts the player id into state value.
     */
    public static void applyEvent(int id, int value) {
        // Events for players not in the list are dropped.
        Player player = GameData.findPlayer(id);
        if (player != null) {
            player.state = value;
        }
    }

    /**
     * Adds the player, in place of one with the same id.
     */
    public final void addPlayer(Player player) {
        // Removing the old entry first keeps at most one player per id. The new one goes to the
        // end, which changes its place in the 4/6 cycling order.
        Player old = GameData.findPlayer(player.id);
        if (old != null) {
            GameData.players.removeElement(old);
        }
        GameData.players.addElement(player);
        // When the id is the local player's, GameMidlet.player is pointed at the new object, so
        // other code reading it sees the fresh data.
        if (GameMidlet.player != null && player.id == GameMidlet.player.id) {
            GameMidlet.player = player;
        }
    }

    public final void setSkillInfo(int[] values) {
        skillInfo = values;
    }

    /**
     * What the player gave the target: an item by name (template -1) or an amount of a template.
     */
    public final void showItemInfo(int playerId, int targetId, short templateId, String name, short amount) {
        // For example, template 5 with amount 3 gives Texts.itemLabel followed by "5 x3".
        String what = templateId == -1 ? name : Texts.itemLabel + templateId + " x" + amount;
        // nameOf falls back to the numeric id for players not in the list.
        GameCanvas.showMessage(nameOf(playerId) + " -> " + nameOf(targetId) + ": " + what);
    }

    /**
     * An effect on the target for time milliseconds, shown over it: the name, or the monster.
     */
    public final void addEffect(int playerId, int targetId, short monster, String name, int time, byte icon) {
        // Targets not in the list get no text.
        Player target = GameData.findPlayer(targetId);
        if (target != null) {
            String text = monster == -1 ? name : Texts.monsterLabel + monster;
            // The text sits 10 pixels above the target's head with speed 0, so it does not move.
            // time / 50 becomes its life: 1000 gives 20 ticks, while any time from 0 to 49 gives
            // 0, which ends at the first update.
            GameCanvas.addFlyText(text, target.x, target.y - target.height - 10, 0, time / 50);
        }
    }

    static String nameOf(int id) {
        Player player = GameData.findPlayer(id);
        return player == null ? String.valueOf(id) : player.userName;
    }

    /**
     * Drops the selection and the texts over the players, and looks at the local player again.
     */
    public final void reset() {
        GameSession.selected = null;
        GameCanvas.flyTexts.removeAllElements();
        Camera.setOffset(-1);
    }

    /**
     * Back to the game screen.
     */
    public final void goBack() {
        GameScreen.getInstance().enter();
    }

    /**
     * The player's panel: tab 0 the actions on the selected player, tab 1 the items to use.
     */
    public final void showPlayerMenu(Player player, Vector items) {
        // Tab 0 holds the fixed actions, each SelectItemCommand getting its index into
        // ACTION_CODES. Tab 1 holds one entry per item, in the given order.
        Vector actions = new Vector();
        actions.addElement(new MenuItem(Texts.kissLabel, new SelectItemCommand(0, ACTION_CODES)));
        actions.addElement(new MenuItem(Texts.fightLabel, new SelectItemCommand(1, ACTION_CODES)));
        Vector uses = new Vector();
        for (int i = 0; i < items.size(); ++i) {
            Item item = (Item) items.elementAt(i);
            uses.addElement(new MenuItem(item.name, new SelectCommand(item)));
        }
        // The actions vector is passed both as tab 0 and as the starting entries, so the panel
        // opens on the first tab.
        InfoPanel.getInstance().setTabs(new String[] {player.userName, Texts.bagTitle}, new Vector[] {actions, uses}, actions);
        InfoPanel.getInstance().show();
    }

    /**
     * Sends the action's code on the selected player.
     */
    public static void sendSelection(byte code) {
        // With no selection, the target id sent is -1.
        Service.getInstance().sendSelection(code, GameSession.selected == null ? -1 : GameSession.selected.id);
    }

    /**
     * Opens the screen's actions.
     */
    public void execute() {
        // The menu is rebuilt on every press and shown with its first entry at index 0.
        Vector items = new Vector();
        items.addElement(new MenuItem(Texts.escortLabel, new GameEntryAction()));
        items.addElement(new MenuItem(Texts.playerLabel, new ShowDialogCommand(this)));
        items.addElement(new MenuItem(Texts.infoLabel, new ConfirmCommand()));
        items.addElement(new MenuItem(Texts.partyLabel, Party.getInstance()));
        items.addElement(new MenuItem(Texts.shopLabel, new ShowShopCommand()));
        items.addElement(new MenuItem(Texts.refreshLabel, new RefreshViewAction()));
        items.addElement(new MenuItem(Texts.resetLabel, new ResetCommand(this)));
        items.addElement(new MenuItem(Texts.backLabel, new ReturnCommand(this)));
        items.addElement(new MenuItem(Texts.logoutLabel, new LogoutTask()));
        Menu.getInstance().show(items, 0);
    }

    /**
     * 4 and 6 select a player, fire opens the chat input.
     */
    public void handleInput() {
        // Fire takes priority: it opens the chat and returns before super.handleInput, so the base
        // keys are not handled in that frame.
        if (GameCanvas.isKeyPressed(5)) {
            GameCanvas.chatBox.open();
            return;
        }
        int step = GameCanvas.isKeyPressed(4) ? -1 : GameCanvas.isKeyPressed(6) ? 1 : 0;
        if (step != 0) {
            // The positions are the players, then none.
            int count = GameData.players.size();
            // No selection sits at position count. With 3 players, none (3) plus 6 gives
            // (3+1+3+1)%4=0, the first player, and the first player (0) with 4 gives
            // (0-1+3+1)%4=3, none. A selected player who has left the list gives -1 from indexOf,
            // so 6 lands on the first player and 4 on the last.
            int index = GameSession.selected == null ? count : GameData.players.indexOf(GameSession.selected);
            // Adding count+1 keeps the dividend non-negative, because Java's % keeps the sign of
            // the left operand.
            index = (index + step + count + 1) % (count + 1);
            GameSession.selected = index == count ? null : (Player) GameData.players.elementAt(index);
        }
        super.handleInput();
    }

    public void update() {
        // The Camera is moved before the escorts update, on every tick.
        Camera.follow();
        for (int i = 0; i < escorts.size(); ++i) {
            ((Escort) escorts.elementAt(i)).update();
        }
    }

    public void paint(Graphics g) {
        GameCanvas.background.paint(g);
        BitmapFont font = GameCanvas.font;
        for (int i = 0; i < GameData.players.size(); ++i) {
            Player player = (Player) GameData.players.elementAt(i);
            int x = player.x - Camera.x;
            int y = player.y - Camera.y;
            // The selected player is filled in a different colour from the others.
            g.setColor(player == GameSession.selected ? 0xe05a00 : 0x3060a0);
            // The body is a bar 12 pixels wide and player.height tall, standing on the player's
            // point.
            g.fillRect(x - 6, y - player.height, 12, player.height);
            g.setColor(0xc00000);
            // The health bar is 20 pixels wide at full health and sits 4 pixels above the body;
            // hpPercent 50 gives 10 pixels.
            g.fillRect(x - 10, y - player.height - 4, 20 * player.hpPercent / 100, 3);
            // Name and level are drawn one font row above the health bar.
            font.drawString(g, player.userName + " " + player.level, x, y - player.height - 6 - font.getHeight(), 2);
        }
        for (int i = 0; i < escorts.size(); ++i) {
            ((Escort) escorts.elementAt(i)).paint(g);
        }
        // Status line: the notice label, the count, then each skillInfo value after a space.
        StringBuffer status = new StringBuffer(Texts.noticeLabel).append(notices);
        for (int i = 0; i < skillInfo.length; ++i) {
            status.append(' ').append(skillInfo[i]);
        }
        font.drawString(g, status.toString(), 2, 2, 0);
        // The chat box and the base paint come last, so they draw over the scene.
        GameCanvas.chatBox.paint(g);
        super.paint(g);
    }
}
