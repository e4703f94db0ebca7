package member.event;

/**
 * Posted by CollectionActivity when its edit button switches the collection lists into or out
 * of edit (multi-select) mode.
 */
public class CollectEvent {
    private final boolean editing;

    public CollectEvent(boolean editing) {
        this.editing = editing;
    }

    public boolean isEditing() {
        return editing;
    }
}
