package set.event;

public class ShowFailViewEvent {
    /**
     * Message for the failure view; null unless setMessage was called.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
