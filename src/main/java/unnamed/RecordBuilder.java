/*
 * Collects the values of a RecordMessage, namely a repeated list of ProtoRecord entries plus
 * optional scalar and string fields, and produces the message through buildPartial. Values come
 * from the setters, from mergeFrom(RecordMessage), which copies only the fields the other message
 * marks present, and from mergeFromStream, which decodes wire-format tags. builderBits records
 * which fields were set. Bit 0x4 instead marks entries as a private ArrayList, so every field
 * after entries sits one bit higher here than in the message's presenceBits. String fields hold a
 * String from a setter or a ByteString from the stream, and that object passes unchanged to the
 * message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;

import java.util.List;

/**
 * Builder for {@link RecordMessage}.
 */
public final class RecordBuilder extends GeneratedMessageLite.Builder<RecordMessage, RecordBuilder> {
    private RecordBuilder() {}

    static RecordBuilder create() {
    return new RecordBuilder();
  }
    private RecordBuilder cloneImpl() {
    // buildPartial freezes entries and clears bit 0x4, so the clone and this builder share that
    // list until either one adds an entry and copies it.
    return create().mergeFrom(this.buildPartial());
      }
    @Override
    public final RecordBuilder clone() {
          return cloneImpl();
        }

    @Override
    public final RecordBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
          // The registry is passed on both to parseUnknownField and to readMessage for nested
          // entries.
          return mergeFromStream(input, extensionRegistry);
        }

    public final RecordMessage getDefaultInstanceForType() {
    return RecordMessage.getDefaultInstance();
  }
    public final boolean isInitialized() {
    return true;
  }
    public RecordMessage build() {
    RecordMessage result = buildPartial();
    // isInitialized always returns true for this message, so this never throws here.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
    public RecordMessage buildPartial() {
          RecordMessage result = new RecordMessage('\0');
          // from_bitField0_ is read before bit 0x4 is cleared below; the later tests look only at
          // other bits, so the clearing does not affect them.
          int from_bitField0_ = builderBits;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.sequence = sequence;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.count = count;
          // Freezing the list and clearing the mutable bit means a later addEntry copies first, so
          // the built message keeps its entries.
          if (((builderBits & 0x00000004) == 0x00000004)) {
            entries = java.util.Collections.unmodifiableList(entries);
            builderBits = (builderBits & ~0x00000004);
          }
          result.entries = entries;
          // From here on each builder bit maps one position lower: name's builder bit 0x8 becomes
          // presence bit 0x4 and note's 0x10000 becomes 0x8000, because the message keeps no bit
          // for entries.
          if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000004;
          }
          // The Object is shared as is, so the message may receive either a String from setName or
          // a ByteString read from the stream.
          result.name = name;
          if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000008;
          }
          result.label = label;
          if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
            to_bitField0_ |= 0x00000010;
          }
          result.description = description;
          if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
            to_bitField0_ |= 0x00000020;
          }
          result.weight = weight;
          if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
            to_bitField0_ |= 0x00000040;
          }
          result.timestamp = timestamp;
          if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
            to_bitField0_ |= 0x00000080;
          }
          result.priority = priority;
          if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
            to_bitField0_ |= 0x00000100;
          }
          result.rank = rank;
          if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
            to_bitField0_ |= 0x00000200;
          }
          result.category = category;
          if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
            to_bitField0_ |= 0x00000400;
          }
          result.source = source;
          if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
            to_bitField0_ |= 0x00000800;
          }
          result.enabled = enabled;
          if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
            to_bitField0_ |= 0x00001000;
          }
          result.level = level;
          if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
            to_bitField0_ |= 0x00002000;
          }
          result.owner = owner;
          if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
            to_bitField0_ |= 0x00004000;
          }
          result.version = version;
          if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
            to_bitField0_ |= 0x00008000;
          }
          result.note = note;
          result.presenceBits = to_bitField0_;
          return result;
        }
    public RecordBuilder mergeFrom(RecordMessage other) {
          // Only fields that other marks present are copied, so an absent field in other never
          // overwrites a value already set here.
          if (other == RecordMessage.getDefaultInstance()) return this;
          if (other.hasSequence()) {
            setSequence(other.getSequence());
          }
          if (other.hasCount()) {
            setCount(other.getCount());
          }
          // Entries are appended after existing ones; if this builder has none, it adopts other's
          // list by reference and clears bit 0x4 so that a later add copies it first.
          if (!other.entries.isEmpty()) {
          if (entries.isEmpty()) {
            entries = other.entries;
            builderBits = (builderBits & ~0x00000004);
          } else {
            ensureEntriesMutable();
            entries.addAll(other.entries);
          }
          
          }
          if (other.hasName()) {
            // getName decodes a ByteString before setName stores it, so a string field merged from
            // a parsed message reaches this builder as a String.
            setName(other.getName());
          }
          if (other.hasLabel()) {
            setLabel(other.getLabel());
          }
          if (other.hasDescription()) {
            setDescription(other.getDescription());
          }
          if (other.hasWeight()) {
            setWeight(other.getWeight());
          }
          if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
          }
          if (other.hasPriority()) {
            setPriority(other.getPriority());
          }
          if (other.hasRank()) {
            setRank(other.getRank());
          }
          if (other.hasCategory()) {
            setCategory(other.getCategory());
          }
          if (other.hasSource()) {
            setSource(other.getSource());
          }
          if (other.hasEnabled()) {
            setEnabled(other.getEnabled());
          }
          if (other.hasLevel()) {
            setLevel(other.getLevel());
          }
          if (other.hasOwner()) {
            setOwner(other.getOwner());
          }
          if (other.hasVersion()) {
            setVersion(other.getVersion());
          }
          if (other.hasNote()) {
            setNote(other.getNote());
          }
          return this;
        }
    /**
     * Tag 0 means end of input. Unknown tags go to parseUnknownField, and a false result also stops
     * the merge.
     */
    private RecordBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
          // Tags combine field number and wire type as (field << 3) | type: 8 is field 1 varint,
          // 26 is field 3 length-delimited, 61 is field 7 as a fixed 32-bit float (7 << 3 | 5),
          // 128 is field 16 varint and 138 is field 17 length-delimited.
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                return this;
              default: {
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  return this;
                }
                break;
              }
              case 8: {
                builderBits |= 0x00000001;
                sequence = input.readInt64();
                break;
              }
              case 16: {
                builderBits |= 0x00000002;
                count = input.readInt32();
                break;
              }
              case 26: {
                // Each tag-26 occurrence is one nested message: readMessage reads its
                // length-prefixed bytes into a fresh builder and the built result is appended, so
                // repeated occurrences accumulate in stream order.
                ProtoRecordBuilder subBuilder = ProtoRecord.newBuilder();
                input.readMessage(subBuilder, extensionRegistry);
                addEntry(subBuilder.build());
                break;
              }
              case 34: {
                builderBits |= 0x00000008;
                // readBytes keeps the raw bytes without UTF-8 checking; decoding happens later in
                // the message's getters.
                name = input.readBytes();
                break;
              }
              case 42: {
                builderBits |= 0x00000010;
                label = input.readBytes();
                break;
              }
              case 50: {
                builderBits |= 0x00000020;
                description = input.readBytes();
                break;
              }
              // Wire type 5: readFloat consumes exactly four little-endian bytes.
              case 61: {
                builderBits |= 0x00000040;
                weight = input.readFloat();
                break;
              }
              case 64: {
                builderBits |= 0x00000080;
                timestamp = input.readInt64();
                break;
              }
              case 72: {
                builderBits |= 0x00000100;
                priority = input.readInt32();
                break;
              }
              case 80: {
                builderBits |= 0x00000200;
                rank = input.readInt32();
                break;
              }
              case 90: {
                builderBits |= 0x00000400;
                category = input.readBytes();
                break;
              }
              case 98: {
                builderBits |= 0x00000800;
                source = input.readBytes();
                break;
              }
              case 104: {
                builderBits |= 0x00001000;
                enabled = input.readBool();
                break;
              }
              case 112: {
                builderBits |= 0x00002000;
                level = input.readInt32();
                break;
              }
              case 122: {
                builderBits |= 0x00004000;
                owner = input.readBytes();
                break;
              }
              // Field 16 is the first whose tag, 128, needs two varint bytes; readTag returns the
              // decoded value, so the case label is the full number.
              case 128: {
                builderBits |= 0x00008000;
                version = input.readInt32();
                break;
              }
              case 138: {
                builderBits |= 0x00010000;
                note = input.readBytes();
                break;
              }
            }
          }
        }

    /**
     * Bit layout: 0x1 sequence, 0x2 count, 0x4 entries mutable, then 0x8 through 0x10000 for name
     * through note in declaration order.
     */
    private int builderBits;

    private long sequence ;
    public RecordBuilder setSequence(long value) {
      builderBits |= 0x00000001;
      sequence = value;
      return this;
    }

    private int count ;
    public RecordBuilder setCount(int value) {
      builderBits |= 0x00000002;
      count = value;
      return this;
    }

    private List entries = java.util.Collections.emptyList();
    /**
     * Copies only while bit 0x4 is clear, so the empty default, a list adopted from a merge, or
     * one already handed to a built message is never changed in place.
     */
    private void ensureEntriesMutable() {
          if (!((builderBits & 0x00000004) == 0x00000004)) {
            entries = new java.util.ArrayList(entries);
            builderBits |= 0x00000004;
          }
        }
    private RecordBuilder addEntry(ProtoRecord value) {
          // The null check runs before the list is touched, so a rejected add leaves entries and
          // builderBits unchanged.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEntriesMutable();
          entries.add(value);
          return this;
        }

    /**
     * When setName is never called, buildPartial passes this empty default with the presence bit
     * clear.
     */
    private Object name = "";
    public RecordBuilder setName(String value) {
      // Null is rejected before the bit is set, so a failed call leaves the builder unchanged; the
      // other string setters follow the same order.
      if (value == null) {
        throw new NullPointerException();
      }
      builderBits |= 0x00000008;
      name = value;
      return this;
    }

    private Object label = "";
    /**
     * Private, so it is reachable only from inside this class, where mergeFrom calls it.
     */
    private RecordBuilder setLabel(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      builderBits |= 0x00000010;
      label = value;
      return this;
    }

    private Object description = "";
    private RecordBuilder setDescription(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      builderBits |= 0x00000020;
      description = value;
      return this;
    }

    private float weight ;
    private RecordBuilder setWeight(float value) {
      builderBits |= 0x00000040;
      weight = value;
      return this;
    }

    private long timestamp ;
    private RecordBuilder setTimestamp(long value) {
      builderBits |= 0x00000080;
      timestamp = value;
      return this;
    }

    private int priority ;
    private RecordBuilder setPriority(int value) {
      builderBits |= 0x00000100;
      priority = value;
      return this;
    }

    private int rank ;
    public RecordBuilder setRank(int value) {
      builderBits |= 0x00000200;
      rank = value;
      return this;
    }

    private Object category = "";
    private RecordBuilder setCategory(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      builderBits |= 0x00000400;
      category = value;
      return this;
    }

    private Object source = "";
    private RecordBuilder setSource(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      builderBits |= 0x00000800;
      source = value;
      return this;
    }

    private boolean enabled ;
    private RecordBuilder setEnabled(boolean value) {
      builderBits |= 0x00001000;
      enabled = value;
      return this;
    }

    private int level ;
    private RecordBuilder setLevel(int value) {
      builderBits |= 0x00002000;
      level = value;
      return this;
    }

    private Object owner = "";
    public RecordBuilder setOwner(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      builderBits |= 0x00004000;
      owner = value;
      return this;
    }

    private int version ;
    private RecordBuilder setVersion(int value) {
      builderBits |= 0x00008000;
      version = value;
      return this;
    }

    private Object note = "";
    private RecordBuilder setNote(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      builderBits |= 0x00010000;
      note = value;
      return this;
    }

}
