/*
 * Holds the same id and name pair as IndustryChooseEvent but is a separate type, so receivers can
 * tell the two apart by class.
 */
package set.event;

/**
 * 行业选择【个人】,传输数据的类
 */
public class IndustryChoosePerEvent {
    /**
     * 行业id
     */
    private String industryId;

    /**
     * 行业name
     */
    private String industryName;

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }
}
