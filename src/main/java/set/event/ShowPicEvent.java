package set.event;

public class ShowPicEvent {
    /**
     * Picture URL as a plain String; null until setPicUrl is called.
     */
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
