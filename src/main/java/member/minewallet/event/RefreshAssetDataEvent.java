/*
 * Mutable event holding an asset type and a start and end time, filled through setters after the
 * no-argument constructor.
 */
package member.minewallet.event;

public class RefreshAssetDataEvent {

    private int type;
    private long startTime;
    private long endTime;


    /**
     * Leaves type, startTime and endTime at their default of 0 until set.
     */
    public RefreshAssetDataEvent(){

    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
