/*
 * A mutable holder for an int status set at construction and a boolean active flag that stays
 * false until setActive is called.
 */
package unnamed;

public class StatusHolder {

    private int status;
    private boolean active;

    public StatusHolder(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
