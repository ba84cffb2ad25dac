/*
 * Reads each server message by its command code. The login, lobby, room, list, page, item, shop,
 * unit, party and phone codes are parsed here into the static state of the screens and services;
 * every other code goes to gameHandler. Every field is read from message.reader in the order the
 * server wrote it, so one misplaced read shifts all the reads after it. Java evaluates arguments
 * and string concatenation left to right, which keeps calls that read several fields inline, such
 * as new Plot(readByte, readByte), in that order.
 */
package Nothing;

import java.io.IOException;

import java.util.Hashtable;
import java.util.Vector;

import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;
import app.game.Card;
import app.game.IconPainter;
import app.game.TextPage;
import app.game.Unit;
import app.game.UnitEntry;
import unnamed.Shop;
import unnamed.ShopEntry;
import unnamed.Target;

/**
 * Takes each message from the server: the login's answers here, the game's codes to the
 * registered game handler.
 */
public final class Controller {
    private static Controller instance;
    /**
     * Receives every code the switch does not handle; while it is null, those messages are
     * dropped.
     */
    public MessageHandler gameHandler;

    public static Controller getInstance() {
        if (instance == null) {
            instance = new Controller();
        }
        return instance;
    }

    /**
     * A message that cannot be read is printed and dropped.
     */
    public final void onMessage(Message message) {
        try {
            // Only IOException is caught; other exceptions thrown by handle leave onMessage.
            handle(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void handle(Message message) throws IOException {
        switch (message.command) {
            case -30:
                // The login was accepted: the local player's id and name.
                GameMidlet.player = new Player();
                // The new Player replaces any earlier local player, and loggedIn is set before the
                // game screen is entered.
                GameMidlet.player.id = message.reader.readInt();
                GameMidlet.player.setName(message.reader.readUTF());
                LoginState.getInstance().loggedIn = true;
                GameScreen.getInstance().enter();
                break;
            case 106:
                // A chat line: the player who said it and the text.
                GameCanvas.chatBox.add(GameScreen.nameOf(message.reader.readInt()) + ": " + message.reader.readUTF());
                break;
            case 107:
                // The farm: its id, its tiles' width and rows, and its plots' rows and columns.
                FarmScreen.farmId = message.reader.readInt();
                World.width = message.reader.readByte();
                // The second byte is the row count and is used only to size the array: 10 wide and
                // 8 rows give 80 tiles.
                World.tiles = new byte[World.width * message.reader.readByte()];
                // Plots are replaced, not appended, so each farm message holds only its own plots.
                FarmScreen.plots = new Vector();
                // Every count loop runs from a read byte down to 1; a count of 0 or below reads no
                // entries.
                for (int i = message.reader.readByte(); i > 0; --i) {
                    FarmScreen.plots.addElement(new Plot(message.reader.readByte(), message.reader.readByte()));
                }
                break;
            case 110:
                // The lobby is open; no room is.
                Matchmaking.roomId = -1;
                // The room's game is marked stopped as the lobby opens.
                GameCanvas.miniGame.running = false;
                GameCanvas.hideWaitDialog();
                LobbyScreen.getInstance().enter();
                break;
            case 114:
                // A list: its kind and lines.
                Vector lines = new Vector();
                // Hashtable.put replaces any earlier list of the same kind.
                Integer kind = new Integer(message.reader.readByte());
                for (int i = message.reader.readByte(); i > 0; --i) {
                    lines.addElement(message.reader.readUTF());
                }
                ListService.lists.put(kind, lines);
                break;
            case 115:
                // A room: its id and players.
                Matchmaking.roomId = message.reader.readInt();
                RoomScreen room = RoomScreen.getInstance();
                // The old players are cleared first, so the room holds only this message's
                // players.
                room.players.removeAllElements();
                for (int i = message.reader.readByte(); i > 0; --i) {
                    Player player = new Player();
                    player.id = message.reader.readInt();
                    player.setName(message.reader.readUTF());
                    room.players.addElement(player);
                }
                room.enter();
                break;
            case 116:
                // The room's game starts.
                GameCanvas.miniGame.running = true;
                break;
            case 112:
                // A page: its images (id, PNG bytes), title, markup and mode.
                Hashtable images = new Hashtable();
                for (int i = message.reader.readByte(); i > 0; --i) {
                    // Images are keyed by the string of their short id, so the markup refers to
                    // them as text.
                    String id = String.valueOf(message.reader.readShort());
                    // The length short sizes the buffer, and readFully reads exactly that many
                    // bytes.
                    byte[] png = new byte[message.reader.readShort()];
                    message.reader.readFully(png);
                    images.put(id, Utils.createImage(png));
                }
                TextPage page = TextPage.getInstance();
                // setContent only shrinks the panel, so each page starts from the full size.
                page.layout();
                // The title, the markup and the mode byte are read in that argument order.
                page.setContent(images, message.reader.readUTF(), message.reader.readUTF(), message.reader.readByte());
                GameCanvas.activeDialog = page;
                break;
            case 96:
                // A profile: the player's id and name, and its listed items' ids, templates, names.
                Player owner = new Player();
                owner.id = message.reader.readInt();
                owner.setName(message.reader.readUTF());
                Vector listed = new Vector();
                for (int i = message.reader.readByte(); i > 0; --i) {
                    listed.addElement(readItem(new ListedItem(), message));
                }
                ProfileScreen.show(owner, listed);
                break;
            case 97:
                // The bag: per slot its place, code, item and amount.
                Vector slots = new Vector();
                for (int i = message.reader.readByte(); i > 0; --i) {
                    InventorySlot slot = new InventorySlot();
                    slot.index = message.reader.readByte();
                    // The index, the code and the amount are read before the item's own fields,
                    // which readItem reads last.
                    slot.code = message.reader.readShort();
                    slot.amount = message.reader.readByte();
                    slots.addElement(readItem(slot, message));
                }
                ItemGrid.getInstance().slots = slots;
                GameCanvas.hideWaitDialog();
                break;
            case 98:
                // An item list (0) or the storage (1): per entry its code, item id and name; the
                // items go to the catalog.
                ItemListScreen list = message.reader.readByte() == 0 ? ItemListScreen.getInstance() : Storage.getInstance();
                Vector entries = new Vector();
                for (int i = message.reader.readByte(); i > 0; --i) {
                    ItemEntry entry = new ItemEntry();
                    entry.code = message.reader.readShort();
                    entry.id = message.reader.readInt();
                    entry.name = message.reader.readUTF();
                    entries.addElement(entry);
                    Item item = new Item();
                    item.id = (short) entry.id;
                    item.name = entry.name;
                    // Each entry is also entered in the catalog under its id, as a short, with its
                    // name.
                    ItemCatalog.add(item);
                }
                list.setEntries(entries);
                GameCanvas.hideWaitDialog();
                break;
            case 99:
                // The card shop: its id, cards, entries, targets and page.
                Shop.current = message.reader.readInt();
                // Shop.reset runs before the cards and entries are added; the targets are then
                // cleared separately.
                Shop.reset();
                for (int i = message.reader.readByte(); i > 0; --i) {
                    Card card = new Card();
                    card.id = message.reader.readShort();
                    card.category = message.reader.readByte();
                    card.name = message.reader.readUTF();
                    Shop.cards.addElement(card);
                }
                for (int i = message.reader.readByte(); i > 0; --i) {
                    ShopEntry entry = new ShopEntry();
                    entry.id = message.reader.readInt();
                    entry.name = message.reader.readUTF();
                    Shop.entries.addElement(entry);
                }
                Shop.targets.removeAllElements();
                for (int i = message.reader.readByte(); i > 0; --i) {
                    Shop.targets.addElement(new Target(message.reader.readInt(), message.reader.readUTF()));
                }
                Shop.link = message.reader.readUTF();
                Shop.getInstance().enter();
                break;
            case 100:
                // A unit to choose for a player: the player, the mode, the kinds of unit (id, type,
                // name), the restricted types, the player's units.
                int playerId = message.reader.readInt();
                int mode = message.reader.readByte();
                for (int i = message.reader.readByte(); i > 0; --i) {
                    Unit unit = new Unit();
                    unit.id = message.reader.readShort();
                    unit.type = message.reader.readByte();
                    unit.name = message.reader.readUTF();
                    // Units are keyed by their Short id, so a repeated id replaces the earlier
                    // unit.
                    IconPainter.units.put(new Short(unit.id), unit);
                }
                // The restricted types are replaced each time, while the unit kinds above
                // accumulate.
                IconPainter.restricted.removeAllElements();
                for (int i = message.reader.readByte(); i > 0; --i) {
                    IconPainter.restricted.addElement(new Integer(message.reader.readByte()));
                }
                Vector units = new Vector();
                for (int i = message.reader.readByte(); i > 0; --i) {
                    units.addElement(new UnitEntry(message.reader.readShort()));
                }
                // This is the app.game GameCanvas, not the one imported from Nothing.main.
                app.game.GameCanvas.getInstance().show(units, mode, playerId);
                break;
            case 92:
                // The party: its members' ids.
                Party.members = new Vector();
                for (int i = message.reader.readByte(); i > 0; --i) {
                    // Ids that GameData does not know are skipped, so the party can be shorter
                    // than the count sent.
                    Player member = GameData.findPlayer(message.reader.readInt());
                    if (member != null) {
                        Party.members.addElement(member);
                    }
                }
                break;
            case 95:
                // The local player's bag: per item its id, template and name.
                GameMidlet.playerInfo = new Vector();
                for (int i = message.reader.readByte(); i > 0; --i) {
                    Item item = new Item();
                    item.id = message.reader.readShort();
                    item.templateId = message.reader.readShort();
                    item.name = message.reader.readUTF();
                    GameMidlet.playerInfo.addElement(item);
                }
                break;
            case 5:
                // The support phone that request 5 asked for; the call goes out now, if there is one.
                AccountScreen screen = AccountScreen.getInstance();
                screen.supportPhone = message.reader.readUTF();
                GameCanvas.hideWaitDialog();
                // An empty phone number hides the wait dialog and places no call.
                if (!screen.supportPhone.equals("")) {
                    new CallCommand(screen).execute();
                }
                break;
            default:
                if (gameHandler != null) {
                    gameHandler.handlePacket(message);
                }
        }
    }

    /**
     * An item's id, template and name, kept in the catalog.
     */
    private static Item readItem(Item item, Message message) throws IOException {
        item.id = message.reader.readShort();
        item.templateId = message.reader.readShort();
        item.name = message.reader.readUTF();
        ItemCatalog.add(item);
        return item;
    }

    /**
     * A player moved: its id and new position.
     */
    public static void handleUpdate(Message message) throws IOException {
        Player player = GameData.findPlayer(message.reader.readInt());
        short x = message.reader.readShort();
        // x and y are read before the null check, so a move for an unknown id still consumes them
        // and is then ignored.
        short y = message.reader.readShort();
        if (player != null) {
            player.x = x;
            player.y = y;
        }
    }

    /**
     * A notice from the server, shown as a message.
     */
    public static void handleNotice(Message message) throws IOException {
        GameCanvas.showMessage(message.reader.readUTF());
    }
}
