package set.event;

/**
 * 显示认证状态
 */
public class ShowAuthStateEvent {

    /**
     * Auth state as an int code; 0 until setState is called.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
