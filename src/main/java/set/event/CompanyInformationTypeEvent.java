/*
 * Carries a company information type as an id and a name, both Strings that stay null until their
 * setters are called.
 */
package set.event;

public class CompanyInformationTypeEvent {
    private String typeId;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    private String typeName;
}
