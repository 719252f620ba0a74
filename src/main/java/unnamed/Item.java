/*
 * Immutable message with an optional string at field 1 and an optional int32 at field 2. Presence
 * is tracked in bitField0, with bit 1 for the name and bit 2 for the count. Instances are filled
 * by ItemBuilder.buildPartial, which sets the package-private fields directly, or are the shared
 * default instance. The name is held as a String or a ByteString and switched lazily between the
 * two by its getters. The serialized size is computed once and cached for writeTo.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;

import java.io.IOException;

public final class Item extends GeneratedMessageLite {

    /**
     * Created through the byte constructor and given its values by the static block below, which
     * runs after this initializer because static initializers run in textual order.
     */
    private static final Item defaultInstance = new Item((byte) 0);

    // Used by the builder.
    Item(char marker) {
        this();
    }

    private Item() {
        super();
    }

    // Used for the default instance.
    private Item(byte marker) {
    }

    public static Item getDefaultInstance() {
        return defaultInstance;
    }

    static {
        defaultInstance.initFields();
    }

    int bitField0;

    Object name;

    public final boolean hasName() {
        return (this.bitField0 & 1) == 1;
    }

    /**
     * A ByteString read from the wire is decoded on each call until it proves valid UTF-8; only
     * then is the String cached, so invalid bytes are never replaced by their lossy decoding.
     */
    public final String getName() {
        Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString byteString = (ByteString) ref;
            String string = byteString.toStringUtf8();
            if (Internal.isValidUtf8(byteString)) {
                this.name = string;
            }
            return string;
        }
    }

    /**
     * Encodes a String once and keeps the bytes, so later size and write calls reuse them; getName
     * still works afterwards because it decodes the cached bytes.
     */
    private ByteString getNameBytes() {
        Object ref = this.name;
        if (ref instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String) ref);
            this.name = byteString;
            return byteString;
        } else {
            return (ByteString) ref;
        }
    }

    int count;

    public final boolean hasCount() {
        return (this.bitField0 & 2) == 2;
    }

    public final int getCount() {
        return this.count;
    }

    private void initFields() {
        this.name = "";
        this.count = 0;
    }

    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeBytes(1, getNameBytes());
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeInt32(2, this.count);
        }
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks a size not yet computed. Example: name "abc" and count 300 give 1 tag + 1
        // length + 3 bytes = 5, plus 1 tag + 2 varint bytes = 3, for 8 in all.
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, getNameBytes());
            }
            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.count);
            }
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    private int memoizedSerializedSize = -1;

    public static ItemBuilder newBuilder() {
        return ItemBuilder.create();
    }


    public final Item getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    public final ItemBuilder newBuilderForType() {
        return newBuilder();
    }

    public final ItemBuilder toBuilder() {
        return newBuilder().mergeFrom(this);
    }
}
