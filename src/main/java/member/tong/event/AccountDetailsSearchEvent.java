/*
 * Mutable carrier of four strings: keyword, start date, end date and type. Setters store values as
 * given with no parsing or checks, and each field stays null until its setter runs.
 */
package member.tong.event;

public class AccountDetailsSearchEvent {
    private String keyword;
    private String startDate;
    private String endDate;
    private String type;


    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
