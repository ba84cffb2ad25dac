/*
 * Action item for an exchange reward that draws the reward's shop icon in its cell. When it is the
 * selected item, it also draws the reward's ingredient row across the panel, each ingredient with
 * its required count and a plus sign between neighbours. onSelect fills the info lines with the
 * name, the cost, a price and an exchange hint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Navigator;

public final class RewardPreviewItem extends ActionItem {
    private final Reward reward;
    private final int mode;

    RewardPreviewItem(String actionIndex, Task action, Reward record, int mode) {
        super(actionIndex, action);
        this.reward = record;
        this.mode = mode;
    }

    public final void draw(Graphics g, int cx, int cy) {
        Assets.drawIcon(g, Shop.entry(this.reward.entryId).iconId, (Selection.cellSize / 2) + cx, (Selection.cellSize / 2) + cy, 3);
        // The ingredient row is drawn in panel coordinates, with the scroll offset added back and
        // the clip widened to the full selection height. Afterwards the translate is undone and
        // the clip is reset to the rows area minus the footer.
        g.translate(0, ScrollView.offset);
        g.setClip(0, 0, Selection.cellSize * 5, Selection.height);
        if (this.mode == Selection.selected) {
            // Slots are 30 * scale wide and the row is centred. For 3 items at scale 1 on a
            // 240-wide selection, the first x is 120 - 45 = 75, followed by 105 and 135.
            for (int i = 0; i < this.reward.items.length; i++) {
                ShopItem card;
                Task font = Navigator.normalFont;
                // Ids below 50 are drawn as sprites and looked up with findItem. Ids from 50 to 99
                // are drawn as registry icons and also looked up with findItem. Ids of 100 and
                // above are drawn as shop entries and looked up with findCard.
                if (this.reward.items[i] < 50) {
                    card = Shop.findItem(this.reward.items[i]);
                    Assets.sprite((int) this.reward.items[i]).draw(g, 7, ((Selection.width / 2) - (((this.reward.items.length * 30) * Dimens.scale) / 2)) + (i * 30 * Dimens.scale) + (15 * (Dimens.scale - 1)), (Selection.cellSize * 2) + (25 * Dimens.scale) + (Dimens.margin * 4) + (10 * (Dimens.scale - 1)), 3);
                } else if (this.reward.items[i] < 100) {
                    card = Shop.findItem(this.reward.items[i]);
                    ItemRegistry.drawIcon(g, Assets.info(this.reward.items[i]).iconId, ((Selection.width / 2) - (((this.reward.items.length * 30) * Dimens.scale) / 2)) + (i * 30 * Dimens.scale) + (15 * (Dimens.scale - 1)), (Selection.cellSize * 2) + (25 * Dimens.scale) + (Dimens.margin * 4) + (10 * (Dimens.scale - 1)), 3);
                } else {
                    card = Shop.findCard(this.reward.items[i]);
                    Assets.drawIcon(g, Shop.entry(this.reward.items[i]).iconId, ((Selection.width / 2) - (((this.reward.items.length * 30) * Dimens.scale) / 2)) + (i * 30 * Dimens.scale) + (15 * (Dimens.scale - 1)), (Selection.cellSize * 2) + (25 * Dimens.scale) + (Dimens.margin * 4) + (10 * (Dimens.scale - 1)), 3);
                }
                // missing or insufficient items are shown in the alert font
                if (card == null || card.quantity < this.reward.counts[i]) {
                    font = Navigator.alertFont;
                }
                // The count is drawn 8 * scale below the icon point and 1 pixel to its left.
                font.drawString(g, new StringBuffer(String.valueOf(this.reward.counts[i])).toString(), (((Selection.width / 2) - (((this.reward.items.length * 30) * Dimens.scale) / 2)) + (i * 30 * Dimens.scale)) - 1 + (15 * (Dimens.scale - 1)), (Selection.cellSize * 2) + (25 * Dimens.scale) + (Dimens.margin * 4) + (8 * Dimens.scale) + (10 * (Dimens.scale - 1)), 2);
                // A plus sign sits halfway to the next slot, 15 * scale to the right, and none
                // follows the last item.
                if (i != this.reward.items.length - 1) {
                    Navigator.normalFont.drawString(g, "+", (((Selection.width / 2) - (((this.reward.items.length * 30) * Dimens.scale) / 2)) + (i * 30 * Dimens.scale)) + (15 * Dimens.scale) + (15 * (Dimens.scale - 1)), (Selection.cellSize * 2) + (25 * Dimens.scale) + (Dimens.margin * 4) + (10 * (Dimens.scale - 1)), 2);
                }
            }
        }
        g.setClip(0, 0, Selection.cellSize * 5, (Selection.rows * Selection.cellSize) - Selection.footer);
        g.translate(0, -ScrollView.offset);
    }

    public final void onSelect() {
        if (this.mode == Selection.selected) {
            Selection.clearInfo();
            Selection.addInfo(this.reward.name);
            Selection.addInfo(Texts.costLabel + this.reward.cost + "p");
            ShopEntry shop = Shop.entry(this.reward.entryId);
            // The money price takes precedence. The gem price appears only when the money price is
            // not positive, and no price line appears when neither is positive.
            if (shop.price > 0) {
                Selection.addInfo(Texts.priceLabel + Navigator.formatMoney(shop.price) + Texts.currency);
            } else if (shop.gemPrice > 0) {
                Selection.addInfo(Texts.priceLabel + Navigator.formatMoney(shop.gemPrice) + Texts.currency);
            }
            Selection.addInfo(Texts.exchangeHint);
        }
    }
}
