/*
 * Holds one tag's ids, name and content rating; the second constructor fills them from a record.
 */
package unnamed;

public final class Tag {
    public int contentRating;
    public Long localId;
    public String name;
    public Long remoteId;

    public Tag() {
    }

    public Tag(ProtoRecord record) {
        remoteId = record.getTimestamp();
        name = record.getLabel();
        contentRating = record.getCount();
    }
}
