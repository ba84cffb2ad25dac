/*
 * Draws the arena reward panel. The reward's shop icon is centred horizontally 30 pixels above the
 * middle of the selection area, and the reward name sits below it. Between them is a countdown
 * built from Shop.secondsLeft, which is replaced by the ready text once the count reaches zero.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Navigator;

public final class CountdownItem extends ActionItem {
    CountdownItem(String actionIndex, Dimens pPage) {
        super(actionIndex, 2, pPage);
    }

    public final void draw(Graphics g, int cx, int cy) {
        Reward ArenaRecord = Assets.reward(Shop.arenaRewardId);
        ShopEntry shop = Shop.entry(ArenaRecord.entryId);
        Assets.drawIcon(g, shop.iconId, Navigator.canvas.width / 2, (Selection.height / 2) - 30, 3);
        Navigator.normalFont.drawString(g, ArenaRecord.name, Navigator.canvas.width / 2, ((Selection.height / 2) - 30) + 5 + (Assets.icon(shop.iconId).height / 2) + Dimens.lineHeight + 2, 2);
        // remaining time as h:m:s, leading parts omitted while zero
        String strCountdown = "";
        int h = Shop.secondsLeft / 3600;
        Task font = Navigator.alertFont;
        if (h > 0) {
            strCountdown = new StringBuffer(String.valueOf(h)).append(":").toString();
        }
        // Minutes are shown whenever hours are, even when they are zero, so 3605 seconds reads
        // 1:0:5 and not 1:5.
        int m = (Shop.secondsLeft - (h * 3600)) / 60;
        if (m > 0 || h > 0) {
            strCountdown = new StringBuffer(String.valueOf(strCountdown)).append(m).append(":").toString();
        }
        int s = Shop.secondsLeft - (h * 3600) - (m * 60);

        String str = new StringBuffer(String.valueOf(strCountdown)).append(s).toString();
        // At zero the ready text replaces the digits, and the normal font replaces the alert font
        // used while time is running.
        if (Shop.secondsLeft == 0) {
            str = Texts.readyText;
            font = Navigator.normalFont;
        }

        font.drawString(g, str, Navigator.canvas.width / 2, ((Selection.height / 2) - 30) + 5 + (Assets.icon(shop.iconId).height / 2), 2);
    }
}
