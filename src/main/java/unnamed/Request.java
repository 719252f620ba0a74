/*
 * Immutable request message with an OperationType at field 1, a LazyStringMessage payload at 2,
 * repeated Item values at 3 and a string tag at 4. Bits 1, 2 and 4 of bitField0 record whether the
 * type, payload and tag are present; items is present when non-empty. Only the type is required:
 * isInitialized reports false without it, and RequestBuilder.build throws in that case. The size
 * is computed once and reused by writeTo.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Request extends GeneratedMessageLite {

    private static final Request defaultInstance = new Request((byte) 0);

    // Used by the builder.
    Request(char marker) {
        this();
    }

    private Request() {
        super();
    }

    // Used for the default instance.
    private Request(byte marker) {
    }

    public static Request getDefaultInstance() {
        return defaultInstance;
    }

    static {
        defaultInstance.initFields();
    }

    int bitField0;

    OperationType type;

    public final boolean hasType() {
        return (this.bitField0 & 1) == 1;
    }

    public final OperationType getType() {
        return this.type;
    }

    LazyStringMessage payload;

    public final boolean hasPayload() {
        return (this.bitField0 & 2) == 2;
    }

    public final LazyStringMessage getPayload() {
        return this.payload;
    }

    List items;

    /**
     * Holds a String or a ByteString; getTag and getTagBytes convert between them on demand and
     * cache the result.
     */
    Object tag;

    public final boolean hasTag() {
        return (this.bitField0 & 4) == 4;
    }

    /**
     * Decoded bytes are cached only if they are valid UTF-8, so invalid input is decoded again on
     * each call.
     */
    public final String getTag() {
        Object ref = this.tag;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString byteString = (ByteString) ref;
            String string = byteString.toStringUtf8();
            if (Internal.isValidUtf8(byteString)) {
                this.tag = string;
            }
            return string;
        }
    }

    private ByteString getTagBytes() {
        Object ref = this.tag;
        if (ref instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String) ref);
            this.tag = byteString;
            return byteString;
        } else {
            return (ByteString) ref;
        }
    }

    private void initFields() {
        // GET_BALANCE is the number-0 constant, so an unset type reads as GET_BALANCE and only
        // hasType tells it apart from a set one.
        this.type = OperationType.GET_BALANCE;
        this.payload = LazyStringMessage.getDefaultInstance();
        this.items = Collections.emptyList();
        this.tag = "";
    }

    private byte memoizedIsInitialized = -1;

    /**
     * Memoized: -1 means not yet checked, 0 means the type is missing and 1 means complete. The
     * first answer is returned on every later call.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else if (!hasType()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            // The enum goes out as its number, so USE_CURRENCY writes tag 8 and then varint 1.
            output.writeEnum(1, this.type.getNumber());
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeMessage(2, this.payload);
        }
        // Items are written between payload and tag so the output stays in field-number order.
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(3, (MessageLite) this.items.get(i));
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeBytes(4, getTagBytes());
        }
    }

    private int memoizedSerializedSize = -1;

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeEnumSize(1, this.type.getNumber());
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, this.payload);
        }
        for (int i = 0; i < this.items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3, (MessageLite) this.items.get(i));
        }
        if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(4, getTagBytes());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static RequestBuilder newBuilder() {
        return RequestBuilder.create();
    }


    public final Request getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    public final RequestBuilder newBuilderForType() {
        return newBuilder();
    }

    public final RequestBuilder toBuilder() {
        return newBuilder().mergeFrom(this);
    }
}
