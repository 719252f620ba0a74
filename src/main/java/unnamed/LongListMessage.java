/*
 * Holds two optional scalars and two lists of longs, filled by LongListBuilder.buildPartial
 * through package-private fields and serialized by writeTo. The has* methods read presenceBits, so
 * a field counts as present only when the builder set it, even if its value equals the default.
 * getSerializedSize and writeTo walk the same fields in the same order, and the size is cached
 * after its first computation.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedOutputStream;

/**
 * Message with two repeated long fields.
 */
public final class LongListMessage extends GeneratedMessageLite {
    /**
     * Built with the byte constructor and given its values by setDefaults in the static block;
     * presenceBits stays 0, so both has* methods return false on it.
     */
    private static final LongListMessage DEFAULT_INSTANCE = new LongListMessage((byte) 0);
    static {
        DEFAULT_INSTANCE.setDefaults();
    }

    LongListMessage(char fromBuilder) {
        this();
    }

    private LongListMessage() {
        super();
    }

    // Used only for the default instance.
    private LongListMessage(byte noInit) {}

    public static LongListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    int presenceBits;

    /**
     * presenceBits covers only maxContentRating (0x1) and showUnmoderated (0x2); the two lists carry no presence bit.
     */
    int maxContentRating;
    public boolean hasMaxContentRating() { return (presenceBits & 0x00000001) == 0x00000001; }
    public int getMaxContentRating() { return maxContentRating; }

    boolean showUnmoderated;
    public boolean hasShowUnmoderated() { return (presenceBits & 0x00000002) == 0x00000002; }
    public boolean getShowUnmoderated() { return showUnmoderated; }

    java.util.List primaryValues;
    private java.util.List getPrimaryValuesList() {
          return primaryValues;
        }

    java.util.List secondaryValues;
    private java.util.List getSecondaryValuesList() {
          return secondaryValues;
        }

    private void setDefaults() {
    maxContentRating = 0;
    showUnmoderated = false;
    primaryValues = java.util.Collections.emptyList();
    secondaryValues = java.util.Collections.emptyList();
  }
    /**
     * -1 means not yet checked; the first call stores 1 and no path here stores 0, so this always
     * returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return true;
          if (isInitialized == 0) return false;
    
          memoizedIsInitialized = 1;
          return true;
        }

    private int memoizedSerializedSize = -1;
    @Override
    public final void writeTo(CodedOutputStream output) throws java.io.IOException {
          // Called only to fill memoizedSerializedSize; writeTo itself does not use the returned
          // value.
          getSerializedSize();
          if (((presenceBits & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, maxContentRating);
          }
          if (((presenceBits & 0x00000002) == 0x00000002)) {
            output.writeBool(2, showUnmoderated);
          }
          // Elements are written one tag per value, not packed, even though the builder also
          // accepts the packed form when reading.
          for (int i = 0; i < primaryValues.size(); i++) {
            output.writeInt64(3, ((Long) primaryValues.get(i)).longValue());
          }
          for (int i = 0; i < secondaryValues.size(); i++) {
            output.writeInt64(4, ((Long) secondaryValues.get(i)).longValue());
          }
        }
    @Override
    public final int getSerializedSize() {
          // The cached size assumes the fields do not change after the first call.
          int size = memoizedSerializedSize;
          if (size != -1) return size;
    
          size = 0;
          if (((presenceBits & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream.computeInt32Size(1, maxContentRating);
          }
          if (((presenceBits & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeBoolSize(2, showUnmoderated);
          }
          {
            // Each element costs its varint length plus a one-byte tag (24 for field 3, 32 for
            // field 4): [1, 300] gives dataSize 1 + 2 = 3 plus 2 tag bytes, 5 in total, and a
            // negative long takes 10 varint bytes.
            int dataSize = 0;
            for (int i = 0; i < primaryValues.size(); i++) {
              dataSize += CodedOutputStream.computeInt64SizeNoTag(((Long)primaryValues.get(i)).longValue());
            }
            size += dataSize;
            size += 1 * getPrimaryValuesList().size();
          }
        
          {
            int dataSize = 0;
            for (int i = 0; i < secondaryValues.size(); i++) {
              dataSize += CodedOutputStream.computeInt64SizeNoTag(((Long)secondaryValues.get(i)).longValue());
            }
            size += dataSize;
            size += 1 * getSecondaryValuesList().size();
          }
        
          memoizedSerializedSize = size;
          return size;
        }
    public static LongListBuilder newBuilder() { return LongListBuilder.create(); }
    /**
     * Copies other into a fresh builder; the lists are shared by reference until the builder adds
     * to them.
     */
    public static LongListBuilder newBuilderFrom(LongListMessage other) {
          return newBuilder().mergeFrom(other);
        }

    public final LongListMessage getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    public final LongListBuilder newBuilderForType() {
        return newBuilder();
    }

    public final LongListBuilder toBuilder() {
        return newBuilder().mergeFrom(this);
    }
}
