/*
 * Protobuf lite message with three optional fields: an int64 timestamp (field 1), an int32 count
 * (field 2) and a string label (field 3). Bits 0x1, 0x2 and 0x4 of bitField record which fields
 * are present, and only present fields are sized and written. The label is held as either a String
 * or a ByteString and converted lazily in each direction, with the result cached. Records come
 * from ProtoRecordBuilder.buildPartial or the shared default instance. getSerializedSize caches
 * its result, so fields must be final before the first size or write call.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;

import java.io.IOException;

// CHECKSTYLE:OFF
public final class ProtoRecord extends GeneratedMessageLite  {
  // Use ProtoRecord.newBuilder() to construct.
  ProtoRecord(char unused) {
    this();
  }
  private ProtoRecord() {
    super();
  }
  /**
   * Used only for the default instance, whose field values initFields then sets.
   */
  private ProtoRecord(byte noInit) {}
  
  private static final ProtoRecord defaultInstance;
  public static ProtoRecord getDefaultInstance() {
    return defaultInstance;
  }
  
  static {
    // The default instance has no presence bits, so every has method returns false and it
    // serialises to zero bytes.
    defaultInstance = new ProtoRecord((byte) 0);
    defaultInstance.initFields();
  }
  
  int bitField;
  // field number 1
  long timestamp;
  public final boolean hasTimestamp() {
    return (bitField & 0x00000001) == 0x00000001;
  }
  public final long getTimestamp() {
    return timestamp;
  }
  
  // field number 2
  int count;
  public final boolean hasCount() {
    return (bitField & 0x00000002) == 0x00000002;
  }
  public final int getCount() {
    return count;
  }
  
  // field number 3, held as String or ByteString
  Object label;
  public final boolean hasLabel() {
    return (bitField & 0x00000004) == 0x00000004;
  }
  /**
   * A ByteString label is decoded as UTF-8; the String is cached only when the bytes are valid, so
   * invalid bytes stay intact for re-serialisation.
   */
  public final String getLabel() {
    Object ref = label;
    
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        this.label = s;
      }
      return s;
    }
  }
  private ByteString getLabelBytes() {
    // A String label is encoded to UTF-8 once and stored, so later size and write calls reuse the
    // same ByteString.
    Object ref = label;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      label = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  
  private void initFields() {
    timestamp = 0L;
    count = 0;
    label = "";
  }
  private byte memoizedIsInitialized = -1;
  @Override
  public final void writeTo(CodedOutputStream output)
  throws IOException {
    // Called for its side effects: it memoizes the size and, on the first call, turns a String
    // label into bytes.
    getSerializedSize();
    if ((bitField & 0x00000001) == 0x00000001) {
      output.writeInt64(1, timestamp);
    }
    if ((bitField & 0x00000002) == 0x00000002) {
      output.writeInt32(2, count);
    }
    if ((bitField & 0x00000004) == 0x00000004) {
      output.writeBytes(3, getLabelBytes());
    }
  }
  
  private int memoizedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSize;
    // -1 means not yet computed. Example: only timestamp 5 present gives a one-byte tag plus a
    // one-byte varint, so 2 is cached.
    if (size != -1) return size;
    
    size = 0;
    if ((bitField & 0x00000001) == 0x00000001) {
      size += CodedOutputStream.computeInt64Size(1, timestamp);
    }
    if ((bitField & 0x00000002) == 0x00000002) {
      size += CodedOutputStream.computeInt32Size(2, count);
    }
    if ((bitField & 0x00000004) == 0x00000004) {
      size += CodedOutputStream.computeBytesSize(3, getLabelBytes());
    }
    memoizedSize = size;
    return size;
  }
  
  public static ProtoRecordBuilder newBuilder() { return ProtoRecordBuilder.create(); }
  

  /**
   * There are no required fields, so this caches 1 and always returns true.
   */
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public final ProtoRecord getDefaultInstanceForType() {
    return getDefaultInstance();
  }

  public final ProtoRecordBuilder newBuilderForType() {
    return newBuilder();
  }

  public final ProtoRecordBuilder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
}
// CHECKSTYLE:ON
