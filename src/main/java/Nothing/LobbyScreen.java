/*
 * Lobby singleton that owns three sub-screens: a ranking list, a rules list and a news Updater.
 * Its constructor wires their left keys back to this screen through an ActionItem that calls
 * onEvent with 0, and builds the lists menu that onEvent 1 opens. The centre key asks for
 * confirmation before quick play, and paint shows list kind 2 from ListService.
 */
package Nothing;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import Nothing.main.GameCanvas;
import unnamed.ActionItem;

/**
 * The lobby of the mini games: its news, a quick play on the centre key and its lists on the
 * right. While auto is on it sends PeriodicTaskAction's lobby messages.
 */
public final class LobbyScreen extends BaseScreen implements Command {
    public static LobbyScreen instance;
    /** The mini game chosen in the mini-game menu. */
    public static byte selectedGame;
    /**
     * Public so that ItemListScreen can reuse it as its own back key.
     */
    public MenuItem backCommand;
    private final ListView ranking = new ListView(0);
    private final InfoScreen rules = new InfoScreen(1);
    private final Updater news = new Updater();
    private final Vector lists = new Vector();

    public static LobbyScreen getInstance() {
        if (instance == null) {
            instance = new LobbyScreen();
        }
        return instance;
    }

    public LobbyScreen() {
        backCommand = new MenuItem(Texts.backLabel, new ReturnCommand(GameScreen.getInstance()));
        leftCommand = backCommand;
        centerCommand = new MenuItem(Texts.playLabel, this);
        // One ActionItem with action 0 serves as the left key of both list screens.
        MenuItem back = new ActionItem(Texts.backLabel, 0, this);
        MenuItem clear = new MenuItem(Texts.clearLabel, new ClearSelectionAction(ranking));
        ranking.leftCommand = back;
        ranking.centerCommand = clear;
        ranking.rightItem = new MenuItem(Texts.refreshLabel, new RefreshCommand(ranking));
        rules.leftCommand = back;
        rules.rightItem = new MenuItem(Texts.refreshLabel, new RefreshAction(rules));
        lists.addElement(new MenuItem(Texts.rankingLabel, new RefreshCommand(ranking)));
        lists.addElement(new MenuItem(Texts.rulesLabel, new RefreshAction(rules)));
        lists.addElement(new MenuItem(Texts.newsLabel, new UpdateAction(news)));
        // The right key is action 1, which opens the lists menu.
        rightItem = new ActionItem(Texts.listsLabel, 1, this);
    }

    /**
     * 0: back to the lobby from a list; 1: the menu of the lists.
     */
    public final void onEvent(int action, int param) {
        if (action == 0) {
            enter();
        } else {
            Menu.getInstance().show(lists, 0);
        }
    }

    /**
     * Quick play: asks first.
     */
    public final void execute() {
        GameCanvas.confirm(Texts.quickPlayPrompt, new ConditionalCloseCommand());
    }

    public final void update() {
        // While MainMenu.auto is set, every update tick calls sendNextTick.
        if (MainMenu.auto) {
            PeriodicTaskAction.sendNextTick();
        }
    }

    public final void paint(Graphics g) {
        GameCanvas.background.paint(g);
        // Kind 2 is read every frame; its lines are not wrapped and each takes one font row,
        // starting 4 pixels from the top.
        Vector lines = ListService.lines(2);
        for (int i = 0; i < lines.size(); ++i) {
            GameCanvas.font.drawString(g, (String) lines.elementAt(i), 4, 4 + i * GameCanvas.font.getHeight(), 0);
        }
        super.paint(g);
    }
}
