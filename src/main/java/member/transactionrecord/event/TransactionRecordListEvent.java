/*
 * Mutable carrier for the same eight values that the list contract's View exposes through getters:
 * title, remark, amount, balance, type, state, page index and page size. With no constructor, each
 * field starts at null or zero until set.
 */
package member.transactionrecord.event;

public class TransactionRecordListEvent {
    private String title;
    private String remark;
    /**
     * Amount and balance are long integers; this class applies no unit, scale or sign check to
     * them.
     */
    private long amount;
    private long balance;
    private int type;
    private int state;
    /**
     * Paging values are stored as given with no range check, so zero or negative numbers pass
     * through unchanged.
     */
    private int pageIndex;
    private int pageSize;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
