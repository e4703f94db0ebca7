/*
 * Carries one changed flag, which stays false until setChanged is called.
 */
package set.event;

public class OutLoginChangePassWordEvent {

    private boolean changed;

    public boolean getChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
