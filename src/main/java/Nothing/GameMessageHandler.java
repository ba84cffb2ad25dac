/*
 * Decodes game packets from the server and applies them to shared screen state. handlePacket picks
 * a handler from the message's command code, and each handler reads its fields from request.reader
 * in a fixed order before changing GameScreen, EscortScreen, Party or GameCanvas. Escort objects
 * live in the shared GameScreen.escorts vector and are found again by owner id. init must run
 * before packets arrive, so that Controller routes them here.
 */
package Nothing;

import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import app.game.MathUtil;
import unnamed.Static;

public final class GameMessageHandler extends PacketWriter
    implements MessageHandler
{

    /**
     * Creates the single instance on first call and registers it with Controller every time.
     */
    public static void init()
    {
        if(instance == null)
            instance = new GameMessageHandler();
        Controller.getInstance().gameHandler = instance;
    }

    /**
     * Any exception from a handler, such as a short read, is printed and dropped, so one bad
     * packet does not stop later ones.
     */
    public final void handlePacket(Message request)
    {
        try
        {
            switch(request.command)
            {
            case 51:
                readPlayer(request);
                break;

            case 53:
                int i = request.reader.readInt();
                GameScreen.getInstance();
                GameScreen.processNotice(i);
                break;

            case 82:
                handlePlayerSpawn(request);
                break;

            case 55:
                Controller.handleUpdate(request);
                break;

            case 54:
                Controller.handleNotice(request);
                break;

            case 57:
                handleUtility(request);
                break;

            case 60:
                handleItemSkillInfo(request);
                break;

            case 59:
                handleGameInventoryInfo(request);
                break;

            case 86:
                handleQuestResponse(request);
                break;

            case 84:
                handlePlayerDead(request);
                break;

            case 88:
                handleDamagingPlayerHit(request);
                break;

            case 91:
                handleUpdateHuyenTrang(request);
                break;

            case 85:
                handleRemovePlayer(request);
                break;

            case 58:
                handlePlayerAffect(request);
                break;

            case -38: 
                handleMonsterContact(request);
                break;

            case 87:
                handlePlayerCrystal(request);
                break;

            default:
                // Codes not matched above are checked once more; 78 and any unknown code return
                // without reading the message.
                switch(request.command)
                {
                case -68:
                    handleMonsterRunAway(request);
                    break;

                case -69:
                    GameCanvas.showMessage(Texts.serverNotice, new AlertCloseCommand());
                    break;

                case 78:
                default:
                    return;
                }
                break;
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a Player from the packet and adds it to GameScreen; the field order must match the
     * server's layout exactly.
     */
    public static void readPlayer(Message e) throws IOException
    {
        Player p = new Player();
        p.id = e.reader.readInt();
        p.setName(e.reader.readUTF());
        // The part count is a signed byte, so a negative count adds no parts.
        int amountOfParts = e.reader.readByte();
        for(int i = 0; i < amountOfParts; i++)
            p.addPart(new Part(e.reader.readShort()));

        p.x = e.reader.readShort();
        p.y = e.reader.readShort();
        p.facing = e.reader.readByte();
        // The wire byte is subtracted from 100; for example, 30 becomes hpPercent 70.
        p.hpPercent = (byte)(100 - e.reader.readByte());
        p.level = e.reader.readShort();
        GameScreen.getInstance().addPlayer(p);
    }

    /**
     * Places a fresh escort for a known player: it drops any old escort for that id, then attaches
     * the new one or marks it detached.
     */
    public static void handlePlayerSpawn(Message e) throws IOException
    {
        int id = e.reader.readInt();
        EscortScreen screen = EscortScreen.getInstance();
        Player p;
        if((p = GameData.findPlayer(id)) == null)
            return;
        Escort escort;
        // Removing the old escort first keeps at most one escort per owner from this path.
        if((escort = EscortScreen.findEscort(p.id)) != null)
            GameScreen.escorts.removeElement(escort);
        escort = new Escort();
        if(p.id == GameMidlet.player.id)
        {
            GameCanvas.hideWaitDialog();
            screen.myEscort = escort;
        } else
        {
            escort = new Escort();
        }
        GameScreen.escorts.addElement(escort);
        // Only state 2 attaches the escort; in any other state, an escort for another player just
        // records its owner and is flagged detached.
        if(p.state != 2)
        {
            if(p.id != GameMidlet.player.id)
            {
                escort.owner = p;
                escort.detached = true;
            }
            return;
        } else
        {
            escort.attach(p);
            return;
        }
    }

    /**
     * Reads a player id and an event type and passes them to GameScreen.applyEvent.
     */
    public static void handleUtility(Message e) throws IOException
    {
        int id = e.reader.readInt();
        byte type = e.reader.readByte();
        GameScreen.getInstance();
        GameScreen.applyEvent(id, type);
    }

    /**
     * Reads the hit record, then shows it in InfoPanel as a one-tab list when the victim is found.
     */
    public static void handleDamagingPlayerHit(Message e) throws IOException
    {
        int victimId = e.reader.readInt();
        byte hitDir = e.reader.readByte();
        byte pid = e.reader.readByte();
        int atk = e.reader.readInt();
        short hit = e.reader.readShort();
        EscortScreen.getInstance();
        Player victim = GameData.findPlayer(victimId);
        Player candidate;
        // Falls back to party members when the id is not on the map; if several members match, the
        // last one wins.
        if(victim == null && Party.members != null)
        {
            for(int i = 0; i < Party.members.size(); i++)
            {
                candidate = (Player)Party.members.elementAt(i);
                if(candidate.id == victimId)
                    victim = candidate;
            }

        }
        if(victim != null)
        {
            Vector v = new Vector();
            v.addElement(new PlayerEntry(new DetailCommand(), victim, hitDir, pid, atk, hit));
            InfoPanel.getInstance().setTabs(new String[] {
                Texts.hitListTitle
            }, new Vector[1], v);
            InfoPanel.getInstance().show();
        }
        // The wait dialog is hidden even when no victim is found.
        GameCanvas.hideWaitDialog();
    }

    /**
     * Starts the transform effect for one escort; every image payload is read before any check, so
     * the stream is fully consumed even when the packet is then ignored.
     */
    public static void handleUpdateHuyenTrang(Message e) throws IOException
    {
        int id = e.reader.readInt();
        short width = e.reader.readShort();
        short height = e.reader.readShort();
        byte[][] imgTmp = new byte[e.reader.readByte()][];
        for(int i = 0; i < imgTmp.length; i++)
        {
            imgTmp[i] = new byte[e.reader.readShort()];
            e.reader.read(imgTmp[i]);
        }

        EscortScreen screen = EscortScreen.getInstance();
        Escort escort = EscortScreen.findEscort(id);
        // Acts only on an escort that has a horizontal direction set, whose owner is in state 2 or
        // 13, and which is not yet transformed.
        if(escort != null && escort.dirX != 0)
        {
            if(escort.owner.state != 13 && escort.owner.state != 2 || escort.transformed)
                return;
            escort.transformed = true;
            escort.setAction(0);
            escort.owner.state = 2;
            // The first short read is stored as the escort's timer, and the second short becomes
            // imageDelay below.
            escort.timer = width;
            GameCanvas.addFlyText(Texts.transformText, escort.owner.x, escort.owner.y - 60, 1, -1);
            if(id == GameMidlet.player.id)
            {
                screen.startTime = System.currentTimeMillis();
                screen.frameIndex = 0;
                screen.mode = 2;
                screen.images = new Image[imgTmp.length];
                screen.imageStates = new byte[imgTmp.length];
                for(int imgId = 0; imgId < screen.images.length; imgId++)
                {
                    screen.images[imgId] = Utils.createImage(imgTmp[imgId]);
                }

                screen.imageDelay = height;
                // The images sit at the second-to-last trail point, 30 pixels higher; this needs
                // pathLength of at least 2.
                screen.imageX = screen.myEscort.trail[screen.myEscort.pathLength - 2].x;
                screen.imageY = (screen.myEscort.trail[screen.myEscort.pathLength - 2].y - 30);
            }
        }
    }

    /**
     * Removes an escort and, for the local player, restores the menu and back soft keys.
     */
    public static void handleRemovePlayer(Message e) throws IOException
    {
        int id = e.reader.readInt();
        EscortScreen screen = EscortScreen.getInstance();
        Escort escort = EscortScreen.findEscort(id);
        if(id == GameMidlet.player.id)
        {
            screen.leftCommand = screen.menuItem;
            screen.rightItem = screen.backItem;
            GameCanvas.hideWaitDialog();
        }
        if(escort != null)
        {
            // A positive timer is taken as a template id; its frame is cut from the sheet, scaled
            // by BaseScreen.scale, and flown up from the owner.
            if(escort.timer > 0)
            {
                Template template;
                if((template = (ItemTemplate)ResourceManager.getTemplate((short)escort.timer)) != null)
                {
                    Frame frame = ResourceManager.frames[template.frameIndex];
                    Image head = Image.createImage(ResourceManager.getSheet(frame.sheetId).image, frame.x * BaseScreen.scale, frame.y * BaseScreen.scale, frame.width * BaseScreen.scale, frame.height * BaseScreen.scale, 0);
                    GameCanvas.addFlyImage(1, escort.owner.x, escort.owner.y + escort.owner.height - 50, head, -1);
                }
            }
            GameScreen.escorts.removeElement(escort);
        }
    }

    /**
     * Starts a new escort run for a player in state 2 or 13, moving right and up from the player.
     */
    public static void handlePlayerCrystal(Message e) throws IOException
    {
        int id = e.reader.readInt();
        byte type = e.reader.readByte();
        EscortScreen.getInstance();
        Player player;
        if((player = GameData.findPlayer(id)) == null)
            return;
        if(player.state != 2 && player.state != 13)
            return;
        Escort escort = new Escort();
        GameScreen.escorts.addElement(escort);
        escort.attach(player);
        // initPath must run first, so that the last path point exists before it is overwritten
        // below.
        escort.initPath();
        // The end point lies right of the player: 70, plus 35 per zoom step above 1, plus
        // MathUtil.random(25). For example, zoom 2 gives 105 plus the random part.
        escort.path[escort.pathLength - 1].x = (player.x + 70 + (BaseScreen.scale - 1) * 35) + MathUtil.random(25);
        escort.path[escort.pathLength - 1].y = player.y;
        escort.dirX = 1;
        escort.dirY = -1;
        escort.setAction(1);
        // Type 2 starts transformed; type 3 also starts stopped in mode 2; any other type leaves
        // the plain run.
        if(type == 2)
        {
            escort.transformed = true;
            return;
        }
        if(type == 3)
        {
            escort.transformed = true;
            escort.stopped = true;
            escort.mode = 2;
        }
    }

    /**
     * An id of -1 carries no value, so applyEvent gets 0; any other id is followed by an int.
     */
    public static void handleMonsterContact(Message e) throws IOException
    {
        short id = e.reader.readShort();
        int value = 0;
        if(id != -1)
            value = e.reader.readInt();
        GameScreen.getInstance();
        GameScreen.applyEvent(id, value);
    }

    /**
     * The byte type comes before the int id on the wire, and they are passed to applyEvent in that
     * order.
     */
    public static void handleMonsterRunAway(Message e) throws IOException
    {
        byte type = e.reader.readByte();
        int id = e.reader.readInt();
        GameScreen.getInstance();
        GameScreen.applyEvent(type, id);
    }

    /**
     * A byte count, then that many bytes, each widened to int; a negative count throws and is
     * caught in handlePacket.
     */
    public static void handleItemSkillInfo(Message e) throws IOException
    {
        int[] values = new int[e.reader.readByte()];
        for(int i = 0; i < values.length; i++)
            values[i] = e.reader.readByte();

        GameScreen.getInstance().setSkillInfo(values);
        GameCanvas.hideWaitDialog();
    }

    /**
     * Template id -1 means a name string follows; any other id is followed by a short amount.
     */
    public static void handleGameInventoryInfo(Message e) throws IOException
    {
        int playerId = e.reader.readInt();
        int targetId = e.reader.readInt();
        short templateId = e.reader.readShort();
        String name = "";
        short amount = 0;
        if(templateId == -1)
            name = e.reader.readUTF();
        else
            amount = e.reader.readShort();
        GameScreen.getInstance().showItemInfo(playerId, targetId, templateId, name, amount);
    }

    /**
     * A name string follows only when the monster id is -1; the time and the icon come after it in
     * both cases.
     */
    public static void handlePlayerAffect(Message e) throws IOException
    {
        int playerId = e.reader.readInt();
        int targetId = e.reader.readInt();
        short monster = e.reader.readShort();
        String name = "";
        if(monster == -1)
            name = e.reader.readUTF();
        int time = e.reader.readInt();
        byte icon = e.reader.readByte();
        GameScreen.getInstance().addEffect(playerId, targetId, monster, name, time, icon);
    }

    /**
     * Ends an escort run: an owner outside states 2 and 13 has the escort removed; otherwise it
     * stops with the given time as its timer.
     */
    public static void handlePlayerDead(Message request) throws IOException
    {
        int npcId = request.reader.readInt();
        short time = request.reader.readShort();
        EscortScreen screen = EscortScreen.getInstance();
        Escort escort;
        if((escort = EscortScreen.findEscort(npcId)) != null)
        {
            if(escort.owner.state != 2 && escort.owner.state != 13)
            {
                GameScreen.escorts.removeElement(escort);
                return;
            }
            // A negative time shows the failure text before it is stored.
            if(time < 0)
                GameCanvas.addFlyText(Texts.escortFailedText, escort.owner.x, escort.owner.y - 60, 1, -1);
            escort.timer = time;
            escort.stopped = true;
            escort.setAction(0);
            // For the local player, the right soft key becomes close.
            if(escort.owner.id == GameMidlet.player.id)
            {
                screen.rightItem = screen.closeItem;
                GameCanvas.hideWaitDialog();
            }
        }
    }

    /**
     * A rejection carries a reason string, shown with a retry command; an acceptance starts the
     * local escort and moves the camera offset to a third of the screen width.
     */
    public static void handleQuestResponse(Message request) throws IOException
    {
        boolean accept = request.reader.readBoolean();
        String content = "";
        if(!accept)
            content = request.reader.readUTF();
        EscortScreen screen = EscortScreen.getInstance();
        if(accept)
        {
            // myEscort must already be set by a spawn packet for this player.
            screen.myEscort.execute();
            screen.leftCommand = screen.menuItem;
            screen.refresh();
            Camera.setOffset(GameCanvas.width / 3);
            GameCanvas.hideWaitDialog();
            return;
        } else
        {
            GameCanvas.showMessage(content, new EscortRetryCommand(screen));
            return;
        }
    }

    public static void cinitclone()
    {
    }

    /**
     * Drops the instance, so the next init creates a new one.
     */
    public static void clears()
    {
        instance = null;
    }

    private static GameMessageHandler instance;

    /**
     * Registers the class with Static under slot 5 when the class loads.
     */
    static 
    {
        Static.regClass(5);
        cinitclone();
    }
}
