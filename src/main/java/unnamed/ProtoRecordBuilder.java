/*
 * Collects field values and presence bits for a ProtoRecord, either by merging another record or
 * by parsing protobuf wire format from a CodedInputStream. buildPartial then produces the record.
 * The setters are private, so the merge paths are the only outside way to set fields. Presence
 * bits are copied into the record as they are, while values are copied even when their bit is
 * clear.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public final class ProtoRecordBuilder extends GeneratedMessageLite.Builder<ProtoRecord, ProtoRecordBuilder> {
  private ProtoRecordBuilder() {}
  
  static ProtoRecordBuilder create() {
    ProtoRecordBuilder builder = new ProtoRecordBuilder();
    return builder;
  }
  
  @Override
  public ProtoRecordBuilder clone() {
    // Snapshots the current state and merges it into a fresh builder, so only present fields carry
    // over.
    return ProtoRecordBuilder.create().mergeFrom(buildPartial());
  }
  
  public final ProtoRecord getDefaultInstanceForType() {
    return ProtoRecord.getDefaultInstance();
  }

  public final boolean isInitialized() {
    return true;
  }

  public final ProtoRecord build() {
    ProtoRecord result = buildPartial();
    // ProtoRecord.isInitialized always returns true, so build never throws here.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public ProtoRecord buildPartial() {
    ProtoRecord result = new ProtoRecord('\0');
    int fromBits = bitField;
    int toBits = 0;
    if ((fromBits & 0x00000001) == 0x00000001) {
      toBits |= 0x00000001;
    }
    // The value is copied regardless of presence; an absent field keeps the builder default (0, 0
    // or an empty label).
    result.timestamp = timestamp;
    if ((fromBits & 0x00000002) == 0x00000002) {
      toBits |= 0x00000002;
    }
    result.count = count;
    if ((fromBits & 0x00000004) == 0x00000004) {
      toBits |= 0x00000004;
    }
    result.label = label;
    result.bitField = toBits;
    return result;
  }
  
  public final ProtoRecordBuilder mergeFrom(ProtoRecord other) {
    // Merging the shared default changes nothing, because it has no presence bits.
    if (other == ProtoRecord.getDefaultInstance()) return this;
    if (other.hasTimestamp()) {
      setTimestamp(other.getTimestamp());
    }
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    if (other.hasLabel()) {
      // getLabel may turn the other record's ByteString into a String, which setLabel then stores.
      setLabel(other.getLabel());
    }
    return this;
  }
  
  @Override
  public final ProtoRecordBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return mergeFrom(input);
  }
  
  public final ProtoRecordBuilder mergeFrom(CodedInputStream input) throws IOException {
    while (true) {
      // A tag is the field number shifted left three bits plus the wire type: 8 is field 1 varint,
      // 16 is field 2 varint, 26 is field 3 length-delimited. Tag 0 marks end of input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          bitField |= 0x00000001;
          timestamp = input.readInt64();
          break;
        }
        case 16: {
          bitField |= 0x00000002;
          count = input.readInt32();
          break;
        }
        case 26: {
          bitField |= 0x00000004;
          // Raw bytes are stored; UTF-8 decoding is left to ProtoRecord.getLabel.
          label = input.readBytes();
          break;
        }
        default: {
          // Unknown fields are skipped, and parsing stops when parseUnknownField returns false.
          if (!parseUnknownField(input, ExtensionRegistryLite.getEmptyRegistry(), tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
  
  
  private int bitField;
  
  // field number 1
  private long timestamp ;
  private ProtoRecordBuilder setTimestamp(long value) {
    bitField |= 0x00000001;
    timestamp = value;
    return this;
  }
  
  // field number 2
  private int count ;
  private ProtoRecordBuilder setCount(int value) {
    bitField |= 0x00000002;
    count = value;
    return this;
  }
  
  // field number 3
  private Object label = "";
  private ProtoRecordBuilder setLabel(String value) {
    // A null value is rejected before the presence bit is set, so a failed call leaves the builder
    // unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000004;
    label = value;
    return this;
  }
  
}
