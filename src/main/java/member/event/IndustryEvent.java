package member.event;

/**
 * The industry chosen for a personal qualification: the first level (id, name), the comma-joined
 * second-level codes (code) and names (secondLevelName), and the comma-joined third-level codes
 * (title) and names (keyword). A stored record's industryIds holds it as JSON.
 */
public class IndustryEvent {
    private String id;
    private String code;
    private String title;
    private String keyword;
    private String firstLevelName;
    private String secondLevelName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getFirstLevelName() {
        return firstLevelName;
    }

    public void setFirstLevelName(String firstLevelName) {
        this.firstLevelName = firstLevelName;
    }

    public String getSecondLevelName() {
        return secondLevelName;
    }

    public void setSecondLevelName(String secondLevelName) {
        this.secondLevelName = secondLevelName;
    }
}
