/*
 * The effect reference stays fixed for the row, while setCollectStatus moves the row between its
 * states in place, so a state change needs no new item.
 */
package unnamed;

/**
 * A row of the DMX effect lists: the stored effect and its state in the list (0 idle, 1
 * downloading, 2 sharing).
 */
public class DMXEffectItem {
    private final UserLightEffect effect;
    private int collectStatus;

    public DMXEffectItem(UserLightEffect effect, int collectStatus) {
        this.effect = effect;
        this.collectStatus = collectStatus;
    }

    public UserLightEffect getEffect() {
        return effect;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }
}
