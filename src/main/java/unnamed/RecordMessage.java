/*
 * Holds a record filled by RecordBuilder.buildPartial through package-private fields, read back
 * through has/get pairs or serialized with writeTo. presenceBits decides both what has* reports
 * and which fields writeTo and getSerializedSize emit. Entries carry no bit and are written
 * whenever the list is non-empty. Each string field holds either a String or a ByteString and
 * switches form lazily: the String getter may replace bytes with a String, and the private *Bytes
 * getter replaces a String with its UTF-8 bytes.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.util.List;

/**
 * Compound message with mixed field types and repeated nested messages.
 */
public final class RecordMessage extends GeneratedMessageLite {
    /**
     * Built with the byte constructor and then given empty strings, zeros and an empty list by
     * setDefaults; presenceBits stays 0, so no has* method reports a field.
     */
    private static final RecordMessage DEFAULT_INSTANCE = new RecordMessage((byte) 0);
    static {
        DEFAULT_INSTANCE.setDefaults();
    }

    /**
     * The char argument is not read; it keeps this constructor apart from the byte one used for
     * the default instance.
     */
    RecordMessage(char fromBuilder) {
        this();
    }

    private RecordMessage() {
        super();
    }

    // Used only for the default instance.
    private RecordMessage(byte noInit) {}

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Bit 0x1 is sequence and 0x2 is count, then 0x4 through 0x8000 cover name through note in
     * declaration order, with no bit for entries.
     */
    int presenceBits;

    long sequence;
    public boolean hasSequence() { return (presenceBits & 0x00000001) == 0x00000001; }
    public long getSequence() { return sequence; }

    int count;
    public boolean hasCount() { return (presenceBits & 0x00000002) == 0x00000002; }
    public int getCount() { return count; }

    List entries;
    /**
     * setDefaults and buildPartial both assign a list, so entries is non-null on these paths;
     * getEntry leaves index checks to the list.
     */
    public int getEntryCount() {
          return entries.size();
        }
    public ProtoRecord getEntry(int index) {
          return (ProtoRecord) entries.get(index);
        }

    Object name;
    public boolean hasName() { return (presenceBits & 0x00000004) == 0x00000004; }
    /**
     * A ByteString is decoded on every call, but the String is cached only when Internal.isValidUtf8
     * accepts the bytes. Otherwise the next call decodes again.
     */
    public String getName() {
          Object ref = name;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            // Bytes here come from the parser's readBytes or from an earlier getNameBytes call.
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
              name = s;
            }
            return s;
          }
        }
    /**
     * Encodes a String once with copyFromUtf8 and stores the ByteString back, so later size and
     * write calls reuse it; a following getName then takes the ByteString branch again.
     */
    private ByteString getNameBytes() {
          Object ref = name;
          if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

    Object label;
    public boolean hasLabel() { return (presenceBits & 0x00000008) == 0x00000008; }
    public String getLabel() {
          Object ref = label;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
              label = s;
            }
            return s;
          }
        }
    private ByteString getLabelBytes() {
          Object ref = label;
          if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.label = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

    Object description;
    public boolean hasDescription() { return (presenceBits & 0x00000010) == 0x00000010; }
    public String getDescription() {
          Object ref = description;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
              description = s;
            }
            return s;
          }
        }
    private ByteString getDescriptionBytes() {
          Object ref = description;
          if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.description = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

    float weight;
    public boolean hasWeight() { return (presenceBits & 0x00000020) == 0x00000020; }
    public float getWeight() { return weight; }

    long timestamp;
    public boolean hasTimestamp() { return (presenceBits & 0x00000040) == 0x00000040; }
    public long getTimestamp() { return timestamp; }

    int priority;
    public boolean hasPriority() { return (presenceBits & 0x00000080) == 0x00000080; }
    public int getPriority() { return priority; }

    int rank;
    public boolean hasRank() { return (presenceBits & 0x00000100) == 0x00000100; }
    public int getRank() { return rank; }

    Object category;
    public boolean hasCategory() { return (presenceBits & 0x00000200) == 0x00000200; }
    public String getCategory() {
          Object ref = category;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
              category = s;
            }
            return s;
          }
        }
    private ByteString getCategoryBytes() {
          Object ref = category;
          if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.category = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

    Object source;
    public boolean hasSource() { return (presenceBits & 0x00000400) == 0x00000400; }
    public String getSource() {
          Object ref = source;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
              source = s;
            }
            return s;
          }
        }
    private ByteString getSourceBytes() {
          Object ref = source;
          if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.source = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

    boolean enabled;
    public boolean hasEnabled() { return (presenceBits & 0x00000800) == 0x00000800; }
    public boolean getEnabled() { return enabled; }

    int level;
    public boolean hasLevel() { return (presenceBits & 0x00001000) == 0x00001000; }
    public int getLevel() { return level; }

    Object owner;
    public boolean hasOwner() { return (presenceBits & 0x00002000) == 0x00002000; }
    public String getOwner() {
          Object ref = owner;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
              owner = s;
            }
            return s;
          }
        }
    private ByteString getOwnerBytes() {
          Object ref = owner;
          if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.owner = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

    int version;
    public boolean hasVersion() { return (presenceBits & 0x00004000) == 0x00004000; }
    public int getVersion() { return version; }

    Object note;
    public boolean hasNote() { return (presenceBits & 0x00008000) == 0x00008000; }
    public String getNote() {
          Object ref = note;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
              note = s;
            }
            return s;
          }
        }
    private ByteString getNoteBytes() {
          Object ref = note;
          if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.note = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

    /**
     * Private and called only from the static block, so only the default instance runs it;
     * builder-made messages get every field from buildPartial.
     */
    private void setDefaults() {
    sequence = 0L;
    count = 0;
    entries = java.util.Collections.emptyList();
    name = "";
    label = "";
    description = "";
    weight = 0F;
    timestamp = 0L;
    priority = 0;
    rank = 0;
    category = "";
    source = "";
    enabled = false;
    level = 0;
    owner = "";
    version = 0;
    note = "";
  }
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet checked; the first call stores 1 and no path here stores 0, so this always
     * returns true.
     */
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
          // Filling the size cache first also runs the *Bytes getter of every present string
          // field, so the writes below reuse those ByteStrings instead of encoding again.
          getSerializedSize();
          if (((presenceBits & 0x00000001) == 0x00000001)) {
            output.writeInt64(1, sequence);
          }
          if (((presenceBits & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, count);
          }
          // Each entry is written as field 3 with a length prefix, which writeMessage takes from
          // the entry's own serialized size.
          for (int i = 0; i < entries.size(); i++) {
            output.writeMessage(3, (MessageLite) entries.get(i));
          }
          // Fields are written in field-number order from 1 to 17, the same order in which
          // getSerializedSize sums them.
          if (((presenceBits & 0x00000004) == 0x00000004)) {
            output.writeBytes(4, getNameBytes());
          }
          if (((presenceBits & 0x00000008) == 0x00000008)) {
            output.writeBytes(5, getLabelBytes());
          }
          if (((presenceBits & 0x00000010) == 0x00000010)) {
            output.writeBytes(6, getDescriptionBytes());
          }
          if (((presenceBits & 0x00000020) == 0x00000020)) {
            // writes field 7
            output.writeFloat(7, weight);
          }
          if (((presenceBits & 0x00000040) == 0x00000040)) {
            output.writeInt64(8, timestamp);
          }
          if (((presenceBits & 0x00000080) == 0x00000080)) {
            output.writeInt32(9, priority);
          }
          if (((presenceBits & 0x00000100) == 0x00000100)) {
            output.writeInt32(10, rank);
          }
          if (((presenceBits & 0x00000200) == 0x00000200)) {
            output.writeBytes(11, getCategoryBytes());
          }
          if (((presenceBits & 0x00000400) == 0x00000400)) {
            output.writeBytes(12, getSourceBytes());
          }
          if (((presenceBits & 0x00000800) == 0x00000800)) {
            output.writeBool(13, enabled);
          }
          if (((presenceBits & 0x00001000) == 0x00001000)) {
            output.writeInt32(14, level);
          }
          if (((presenceBits & 0x00002000) == 0x00002000)) {
            output.writeBytes(15, getOwnerBytes());
          }
          // Fields 16 and 17 have tags of 128 and above, which take two varint bytes; the write
          // methods encode the longer tag themselves.
          if (((presenceBits & 0x00004000) == 0x00004000)) {
            output.writeInt32(16, version);
          }
          if (((presenceBits & 0x00008000) == 0x00008000)) {
            output.writeBytes(17, getNoteBytes());
          }
        }
    @Override
    public final int getSerializedSize() {
          int size = memoizedSerializedSize;
          if (size != -1) return size;
    
          // With only sequence = 1 and note = "abc" present, this gives 1 tag byte + 1 value byte
          // for field 1, then 2 tag bytes (tag 138) + 1 length byte + 3 data bytes for field 17, 8
          // in total.
          size = 0;
          if (((presenceBits & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream.computeInt64Size(1, sequence);
          }
          if (((presenceBits & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeInt32Size(2, count);
          }
          // Each entry adds its tag, a varint length and its own serialized size; an empty list
          // adds nothing.
          for (int i = 0; i < entries.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3, (MessageLite) entries.get(i));
          }
          if (((presenceBits & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream.computeBytesSize(4, getNameBytes());
          }
          if (((presenceBits & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream.computeBytesSize(5, getLabelBytes());
          }
          if (((presenceBits & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream.computeBytesSize(6, getDescriptionBytes());
          }
          if (((presenceBits & 0x00000020) == 0x00000020)) {
            // the float field's size does not depend on its value
            size += CodedOutputStream.computeFloatSize(7, weight);
          }
          if (((presenceBits & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream.computeInt64Size(8, timestamp);
          }
          if (((presenceBits & 0x00000080) == 0x00000080)) {
            size += CodedOutputStream.computeInt32Size(9, priority);
          }
          if (((presenceBits & 0x00000100) == 0x00000100)) {
            size += CodedOutputStream.computeInt32Size(10, rank);
          }
          if (((presenceBits & 0x00000200) == 0x00000200)) {
            size += CodedOutputStream.computeBytesSize(11, getCategoryBytes());
          }
          if (((presenceBits & 0x00000400) == 0x00000400)) {
            size += CodedOutputStream.computeBytesSize(12, getSourceBytes());
          }
          if (((presenceBits & 0x00000800) == 0x00000800)) {
            size += CodedOutputStream.computeBoolSize(13, enabled);
          }
          if (((presenceBits & 0x00001000) == 0x00001000)) {
            size += CodedOutputStream.computeInt32Size(14, level);
          }
          if (((presenceBits & 0x00002000) == 0x00002000)) {
            size += CodedOutputStream.computeBytesSize(15, getOwnerBytes());
          }
          if (((presenceBits & 0x00004000) == 0x00004000)) {
            size += CodedOutputStream.computeInt32Size(16, version);
          }
          if (((presenceBits & 0x00008000) == 0x00008000)) {
            size += CodedOutputStream.computeBytesSize(17, getNoteBytes());
          }
          // Once stored, later calls skip the whole computation, so fields changed afterwards
          // would not be reflected in the size.
          memoizedSerializedSize = size;
          return size;
        }
    public static RecordBuilder newBuilder() { return RecordBuilder.create(); }

    public final RecordMessage getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    public final RecordBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies only present fields into a new builder; string fields go through the getters and
     * arrive as Strings, and entries are shared by reference until the builder adds to them.
     */
    public final RecordBuilder toBuilder() {
        return newBuilder().mergeFrom(this);
    }
}
