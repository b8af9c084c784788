package unnamed;

/**
 * Posted when the user confirms deleting one of their recordings.
 */
public class DeleteRecordEvent {

    private final int recordId;

    public DeleteRecordEvent(int recordId) {
        this.recordId = recordId;
    }

    public int getRecordId() {
        return recordId;
    }
}
