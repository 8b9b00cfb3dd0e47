/*
 * Carries a select-all flag and a count of checked items. The two are stored independently, so
 * nothing here keeps checkNum consistent with all.
 */
package soldafen.nginx.annularlight.event;

public class FavoritesCheckStatusEvent {
    private boolean all;
    private int checkNum;
    public FavoritesCheckStatusEvent(boolean all, int checkNum){
        this.all = all;
        this.checkNum = checkNum;
    }

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public int getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }
}
