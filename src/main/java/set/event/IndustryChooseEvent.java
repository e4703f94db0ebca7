/*
 * Holds an industry id and name as two Strings, both null until their setters run, and each one is
 * set on its own.
 */
package set.event;

/**
 * 行业选择【企业】,传输数据的类
 */


public class IndustryChooseEvent {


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
