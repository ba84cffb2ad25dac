package Nothing;

public class BotPlayer extends Walker {
    public int targetId = 0;
    public byte team;

    public BotPlayer(int ownerId, byte kind) {
        super(0, ownerId, kind);
    }

    public void initialize() {
        super.initialize();
    }

    public final void update() {
        super.update();
        if (!super.collecting && ((Actor)this).id == this.targetId && super.idleTicks > 150) {
            super.idleTicks = 150;
        }
    }

    public FarmItem pickItem() {
        int index = MathUtil.random(FarmScreen.itemLists[this.team].size());
        return (FarmItem)FarmScreen.itemLists[this.team].elementAt(index);
    }

    public final void chooseTarget() {
        if (!super.collecting && this.targetId == ((Actor)this).id) {
            this.idle();
        } else {
            Point point = new Point();
            MapObject item;
            if (super.collecting && FarmScreen.itemLists[this.team].size() > 0) {
                if ((item = this.pickItem()) != null) {
                    point.x = item.x;
                    point.y = item.y;
                    this.state = 2;
                    this.target = point;
                } else {
                    this.idle();
                }
            } else {
                int i = 0;

                for (int size = World.actors.size(); i < size; ++i) {
                    Actor actor;
                    if ((actor = (Actor)World.actors.elementAt(i)) instanceof BotPlayer && actor.id == this.targetId) {
                        point = new Point(actor.x, actor.y);
                        break;
                    }
                }

                if (this.team != 1 && !World.isWalkable(this.x, this.y)) {
                    this.idle();
                } else {
                    this.walkTo(point);
                }
            }
        }
    }

    public void walkTo(Point point) {
    }

    public final void move() {
        int size = FarmScreen.itemLists[this.team].size();
        if (canCollect && super.collecting && size > 0) {
            for (int i = 0; i < size; ++i) {
                FarmItem item;
                if (MathUtil.abs((item = (FarmItem)FarmScreen.itemLists[this.team].elementAt(i)).x - this.x) <= 2 && MathUtil.abs(item.y - this.y) <= 2) {
                    FarmScreen.itemLists[this.team].removeElement(item);
                    World.objects.removeElement(item);
                    canCollect = false;
                    super.collecting = false;
                    this.state = 1;
                    FarmScreen.getInstance();
                    FarmScreen.collectItem(item.kind, ((Actor)this).id);
                    break;
                }
            }
        }

        super.move();
        super.speed = 100 - (this.targetId != ((Actor)this).id ? this.team * MathUtil.random(70) : 0);
    }

    public final void checkCollecting() {
        if (FarmScreen.itemLists[this.team].size() == 0) {
            super.collecting = false;
        } else {
            if (canCollect && !super.collecting) {
                super.collecting = true;
            }
        }
    }
}
