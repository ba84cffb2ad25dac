package Nothing;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.game.MathUtil;
import app.game.SplashScreen;
import unnamed.Static;

public final class MiniGameMenu extends BaseMenuScreen {
    public static MiniGameMenu instance;
    private MenuItem menu;
    int selectedIndex = 0;
    private int originX;
    private int originY;
    private int itemSize;
    private int columns;
    private SpriteSheet normalIcons;
    private SpriteSheet selectedIcons;
    private static String[] menuLabels;
    private static int scrollTarget;
    private static int scrollPos;
    private static int scrollVel;
    private static int scrollDelta;
    private static int maxScroll;
    private static Image menuBarImage;
    public static boolean ready;
    public static int counter;
    public static int state;
    private boolean touchActive = false;
    private int bounceStep = 2;
    private int bounceVel = 0;
    private int offsetY = -40;
    private int bounceDir = 1;
    
    public static MiniGameMenu getInstance() {
        if (instance == null) {
            instance = new MiniGameMenu();
        }

        return instance;
    }

    public final void enter() {
        ResourceArchive.open(Resources.menuPack);
        menuBarImage = ResourceArchive.loadImage("tileMenuBar1");
        ResourceArchive.open(Resources.iconPack);
        SpriteSheet.register("up", Screen.scale * 13, Screen.scale * 11);
        try {
            this.normalIcons = new SpriteSheet(Image.createImage("/on/6.on"), 40, 40);
            this.selectedIcons = new SpriteSheet(Image.createImage("/on/5.on"), 48, 48);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ResourceArchive.unload();
        layoutType = 2;
        Nothing.main.GameCanvas.chatBox.visible = false;
        this.centerCommand = this.menu;
        Nothing.main.GameCanvas.refresh();
        super.enter();
        this.originY = 90;
        this.itemSize = 55;
        if (Nothing.main.GameCanvas.largeScreen) {
            this.itemSize = 70;
        }

        if (Nothing.main.GameCanvas.width < 200) {
            this.originY = this.itemSize / 2 + 10;
        }

        this.columns = Nothing.main.GameCanvas.width / this.itemSize;
        this.originX = (Nothing.main.GameCanvas.width - this.columns * this.itemSize) / 2 + this.itemSize / 2;
        if ((maxScroll = (menuLabels.length / this.columns + 1) * (this.itemSize + this.itemSize / 5) - (Nothing.main.GameCanvas.height - Nothing.main.GameCanvas.softKeyHeight - this.originY)) < 0) {
            maxScroll = 0;
        }
        updateLayout();
        if (Nothing.main.GameCanvas.inputMode == 0) {
            Nothing.main.GameCanvas.inputMode = 1;
        }
    }

    public static void updateLayout() {
        Nothing.main.GameCanvas.softKeyHeight = Screen.scale * 24;
        Nothing.main.GameCanvas.height = Nothing.main.GameCanvas.canvas.getHeight();
        for (int i = 0; i < 3; i++) {
            Nothing.main.GameCanvas.softKeys[i].top = Nothing.main.GameCanvas.height - Nothing.main.GameCanvas.softKeyHeight;
        }
    }

    public MiniGameMenu() {
        this.menu = new MenuItem(Resources.selectLabel, new OpenMiniGameAction(this));
        this.rightItem = new MenuItem(Resources.sessionLabel, new ActivateSessionCommand());
    }

    public static void openGame(int id) {
        Nothing.main.GameCanvas.showWaiting();
        GameService.getInstance().requestLobby(3);
        LobbyScreen.selectedGame = (byte)id;
    }

    public final void update() {
        if (scrollPos != scrollTarget) {
            scrollDelta = scrollTarget - scrollPos << 2;
            scrollVel += scrollDelta;
            scrollPos += scrollVel >> 4;
            scrollVel &= 15;
        }

        if (this.bounceVel >= 0) {
            this.offsetY += this.bounceDir * this.bounceVel;
            this.bounceVel += this.bounceDir * this.bounceStep;
            if (this.bounceVel <= 0) {
                this.bounceDir = -this.bounceDir;
            }

            if (this.offsetY > 0) {
                this.bounceDir = -this.bounceDir;
                this.bounceVel -= 2 * this.bounceStep;
            }
        }

    }

    public final void handleInput() {
        super.handleInput();
        if (Nothing.main.GameCanvas.pointerPressed && Nothing.main.GameCanvas.isPointerIn(this.originX - this.itemSize / 2, this.originY - this.itemSize / 2 - scrollPos, this.columns * this.itemSize, (menuLabels.length / this.columns + 1) * (this.itemSize + this.itemSize / 5))) {
            this.touchActive = true;
            Nothing.main.GameCanvas.pointerPressed = false;
            int column = (Nothing.main.GameCanvas.pointerX - (this.originX - this.itemSize / 2)) / this.itemSize;
            int index = (Nothing.main.GameCanvas.pointerY + scrollPos - (this.originY - this.itemSize / 2)) / (this.itemSize + this.itemSize / 5) * this.columns + column;
            if (index < menuLabels.length) {
                this.selectedIndex = index;
            }
        }

        if (this.touchActive && Nothing.main.GameCanvas.pointerReleased) {
            Nothing.main.GameCanvas.pointerReleased = false;
            this.touchActive = false;
            // a release close to the press point counts as a tap
            if (MathUtil.abs(Nothing.main.GameCanvas.pointerX - Nothing.main.GameCanvas.pressX) < 10 && MathUtil.abs(Nothing.main.GameCanvas.pointerY - Nothing.main.GameCanvas.pressY) < 10) {
                this.centerCommand.command.execute();
            }
        }

        boolean moved = false;
        // keypad directions: 2 up, 4 left, 6 right, 8 down
        if (Nothing.main.GameCanvas.isKeyPressed(2)) {
            int index = this.selectedIndex - this.columns;
            if (index >= 0) {
                this.selectedIndex = index;
            }

            moved = true;
        } else if (Nothing.main.GameCanvas.isKeyPressed(4)) {
            if (this.selectedIndex > 0) {
                --this.selectedIndex;
            }

            moved = true;
        } else if (Nothing.main.GameCanvas.isKeyPressed(6)) {
            if (this.selectedIndex <= menuLabels.length - 2) {
                ++this.selectedIndex;
            }

            moved = true;
        } else if (Nothing.main.GameCanvas.isKeyPressed(8)) {
            int index = this.selectedIndex + this.columns;
            if (index < menuLabels.length) {
                this.selectedIndex = index;
            }

            moved = true;
        }

        if (moved) {
            if ((scrollTarget = this.selectedIndex / this.columns * (this.itemSize + this.itemSize / 5) - (Nothing.main.GameCanvas.height - Nothing.main.GameCanvas.softKeyHeight - this.originY) / 2) < 0) {
                scrollTarget = 0;
            }

            if (scrollTarget > maxScroll) {
                scrollTarget = maxScroll;
            }
        }

    }

    public final void drawMenu(Graphics g) {
        Nothing.main.GameCanvas.background.paint(g);
        if (Nothing.main.GameCanvas.height > 220) {
            Drawing.drawCentered(g, SplashScreen.logoImage, 33 + this.offsetY);
        }

        g.translate(this.originX, this.originY);
        g.translate(0, -scrollPos);
        BitmapFont font = Nothing.main.GameCanvas.font;
        if (Nothing.main.GameCanvas.fontType != 0) {
            font = Nothing.main.GameCanvas.altFont;
        }

        for (int i = 0; i < menuLabels.length; ++i) {
            if (i == this.selectedIndex) {
                this.selectedIcons.drawFrame(i, i % this.columns * this.itemSize, i / this.columns * (this.itemSize + this.itemSize / 5), 0, 3, g);
                font.drawString(g, menuLabels[i], i % this.columns * this.itemSize, i / this.columns * (this.itemSize + this.itemSize / 5) + this.selectedIcons.frameHeight / 2 + 5, 2);
            } else {
                this.normalIcons.drawFrame(i, i % this.columns * this.itemSize, i / this.columns * (this.itemSize + this.itemSize / 5), 0, 3, g);
                font.drawString(g, menuLabels[i], i % this.columns * this.itemSize, i / this.columns * (this.itemSize + this.itemSize / 5) + this.normalIcons.frameHeight / 2 + 5, 2);
            }
        }

        Nothing.main.GameCanvas.paintOverlay(g);
    }

    public static void drawBackground(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Nothing.main.GameCanvas.width, Nothing.main.GameCanvas.height);
        int tileCount = Nothing.main.GameCanvas.width / (Screen.scale * 12) + 1;
        for (int i = 0; i < tileCount; ++i) {
            g.drawImage(menuBarImage, i * (Screen.scale * 12), Nothing.main.GameCanvas.height - Nothing.main.GameCanvas.softKeyHeight, 0);
        }

    }

    public final void paint(Graphics g) {
        this.drawMenu(g);
        drawBackground(g);
        super.paint(g);
    }

    public static void clears() {
        MiniGameMenu.instance  = null;
        MiniGameMenu.menuLabels  = null;
        MiniGameMenu.scrollTarget  = 0;
        MiniGameMenu.scrollPos  = 0;
        MiniGameMenu.scrollVel  = 0;
        MiniGameMenu.scrollDelta  = 0;
        MiniGameMenu.maxScroll  = 0;
        MiniGameMenu.menuBarImage  = null;
        MiniGameMenu.ready  = false;
        MiniGameMenu.counter  = 0;
    }

    static {
        Static.regClass(42);
        MiniGameMenu.cinitclone();
    }

    public static void cinitclone() {
        MiniGameMenu.menuLabels  = new String[] {"Tiến Lên", "Phỏm", "Caro", "Cờ Tướng"};
        MiniGameMenu.ready  = false;
        MiniGameMenu.counter  = 0;
    }
}
