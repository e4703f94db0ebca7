/*
 * Carries one added flag, which stays false until setAdded is called.
 */
package set.event;

public class AddAddressEvent {
    private boolean added;

    public boolean getAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }
}
