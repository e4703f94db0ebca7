/*
 * Carries one loggedOut flag, which stays false until setLoggedOut is called.
 */
package set.event;

public class OutLoginEvent {
    private boolean loggedOut;

    public boolean getLoggedOut() {
        return loggedOut;
    }

    public void setLoggedOut(boolean loggedOut) {
        this.loggedOut = loggedOut;
    }
}
