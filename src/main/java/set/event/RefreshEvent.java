/*
 * Carries one int refresh type, set at construction, with three TYPE_ constants, 1 to 3, defined
 * alongside.
 */
package set.event;

public class RefreshEvent {
    // 刷新类型
    public  static  final int  TYPE_1=1;
    public  static  final int TYPE_2=2;
    public  static  final int TYPE_3=3;

    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    private int refreshType;

    /**
     * The value is stored as given, without checking it against the constants.
     */
    public RefreshEvent(int refreshType) {
        this.refreshType = refreshType;
    }
}
