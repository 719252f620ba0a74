/*
 * Carries one library file's metadata between server messages, the local database and the UI.
 * localId is null until the row is inserted, while remoteId identifies the file on the server.
 * tags stays null when no tags are given, and storage code then leaves the existing tag links
 * alone.
 */
package unnamed;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class LibraryFile {
    public boolean abused;
    public int comments;
    public int contentRating;
    public Date created;
    public String creatorId;
    public String creatorName;
    public String description;
    public int downloads;
    public int fileSize;
    public String filePath;
    public String firstTag;
    public Long localId;
    public int myRating;
    public Set tags;
    public boolean stored;
    public boolean published;
    public String previewPath;
    public int ratingCount;
    public float rating;
    public long remoteId;
    public String thumbPath;
    public boolean verified;

    public LibraryFile() {
    }

    /**
     * Fills the server-side fields from the message; created treats the timestamp as epoch
     * milliseconds. localId, myRating and the abused and published flags keep their defaults, so a
     * file built here has no local row yet.
     */
    public LibraryFile(RecordMessage message) {
        remoteId = message.getSequence();
        description = message.getName();
        filePath = message.getLabel();
        thumbPath = message.getDescription();
        previewPath = message.getSource();
        created = new Date(message.getTimestamp());
        creatorId = message.getCategory();
        creatorName = message.getNote();
        downloads = message.getPriority();
        rating = message.getWeight();
        verified = message.getEnabled();
        fileSize = message.getRank();
        comments = message.getLevel();
        firstTag = message.getOwner();
        contentRating = message.getCount();
        // A message without a version gives a rating count of 0.
        ratingCount = message.hasVersion() ? message.getVersion() : 0;
        int tagCount = message.getEntryCount();
        // With no entries, tags stays null rather than empty, so storing this file leaves its tag
        // links untouched.
        if (tagCount > 0) {
            tags = new HashSet();
            int i = 0;
            while (i < tagCount) {
                tags.add(new Tag(message.getEntry(i)));
                i++;
            }
        }
    }

    /**
     * Copies server-side fields only. localId, myRating, abused, published, firstTag, comments and
     * stored keep their own values, and a null tag set keeps the current tags.
     */
    public final void copyFrom(LibraryFile other) {
        downloads = other.downloads;
        filePath = other.filePath;
        thumbPath = other.thumbPath;
        previewPath = other.previewPath;
        rating = other.rating;
        ratingCount = other.ratingCount;
        contentRating = other.contentRating;
        verified = other.verified;
        created = other.created;
        creatorName = other.creatorName;
        creatorId = other.creatorId;
        description = other.description;
        downloads = other.downloads;
        fileSize = other.fileSize;
        remoteId = other.remoteId;
        if (other.tags != null) {
            tags = other.tags;
        }
    }
}
