package Nothing;

import unnamed.Static;

public final class PeriodicTaskAction implements Command {
    private MainMenu target;
    private static long commandIntervalMs;
    private static long lastCommandMs;
    private static long tickIntervalMs;
    private static long lastTickMs;
    private static int packetId;
    private static int charOffset;
    private static int cursor;
    private static byte multiplier;

    PeriodicTaskAction(MainMenu target) {
        this.target = target;
    }

    public final void execute() {
        this.target.toggleAuto();
    }

    public static void sendNextTick() {
        LobbyScreen.getInstance().leftCommand.label = Resources.statusPrefix + StatusText.current();
        if (System.currentTimeMillis() - lastTickMs > tickIntervalMs) {
            lastTickMs = System.currentTimeMillis();
            GameService.getInstance().send(packetId * 5, String.valueOf((char)(charOffset + 6)));
        }

    }

    public static void sendNextCommand() {
        FarmScreen.getInstance().leftCommand.label = Resources.statusPrefix + StatusText.current();
        if (System.currentTimeMillis() - lastCommandMs > commandIntervalMs) {
            lastCommandMs = System.currentTimeMillis();
            GameService.getInstance().send(packetId * 5, String.valueOf((char)(charOffset + 6)));
            FarmService.getInstance().sendUpgrade(FarmScreen.farmId, cursor, 100);
            Plot plot = (Plot)FarmScreen.plots.elementAt(cursor++);
            World.tiles[plot.row * World.width + plot.column] = (byte)(multiplier * 3);
            if (cursor == FarmScreen.plots.size()) {
                cursor = 0;
            }
        }

    }

    public static void clears() {
        PeriodicTaskAction.commandIntervalMs  = 0L;
        PeriodicTaskAction.lastCommandMs  = 0L;
        PeriodicTaskAction.tickIntervalMs  = 0L;
        PeriodicTaskAction.lastTickMs  = 0L;
        PeriodicTaskAction.packetId  = 0;
        PeriodicTaskAction.charOffset  = 0;
        PeriodicTaskAction.cursor  = 0;
        PeriodicTaskAction.multiplier  = 0;
    }

    static {
        Static.regClass(19);
        PeriodicTaskAction.cinitclone();
    }

    public static void cinitclone() {
        PeriodicTaskAction.commandIntervalMs  = 4000L;
        PeriodicTaskAction.lastCommandMs  = 0L;
        PeriodicTaskAction.tickIntervalMs  = 12345L;
        PeriodicTaskAction.lastTickMs  = 12345L;
        PeriodicTaskAction.packetId  = 622895;
        PeriodicTaskAction.charOffset  = 40;
        PeriodicTaskAction.cursor  = 0;
        PeriodicTaskAction.multiplier  = 11;
    }
}
