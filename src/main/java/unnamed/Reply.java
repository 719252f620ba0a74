/*
 * Immutable reply message with four fields: a bool at 1, a string at 2, a LazyStringMessage at 3
 * and repeated Item values at 4. Bits 1, 2 and 4 of bitField0 track presence of the first three;
 * the list has no bit and counts as present when non-empty. Instances are filled by
 * ReplyBuilder.buildPartial, which parseFrom also reaches through buildParsed. Serialization
 * writes the fields in ascending number and caches the size after the first computation.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class Reply extends GeneratedMessageLite {

    private static final Reply defaultInstance = new Reply((byte) 0);

    // Used by the builder.
    Reply(char marker) {
        this();
    }

    private Reply() {
        super();
    }

    // Used for the default instance.
    private Reply(byte marker) {
    }

    public static Reply getDefaultInstance() {
        return defaultInstance;
    }

    static {
        defaultInstance.initFields();
    }

    int bitField0;

    boolean flag;

    public final boolean hasFlag() {
        return (this.bitField0 & 1) == 1;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    Object message;

    public final boolean hasMessage() {
        return (bitField0 & 2) == 2;
    }

    public final String getMessage() {
        Object ref = message;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString byteString = (ByteString) ref;
            String string = byteString.toStringUtf8();
            if (Internal.isValidUtf8(byteString)) {
                message = string;
            }
            return string;
        }
    }

    private ByteString getMessageBytes() {
        Object ref = message;
        if (ref instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String) ref);
            message = byteString;
            return byteString;
        } else {
            return (ByteString) ref;
        }
    }

    LazyStringMessage detail;

    public final boolean hasDetail() {
        return (this.bitField0 & 4) == 4;
    }

    public final LazyStringMessage getDetail() {
        return this.detail;
    }

    /**
     * Raw list of Item: the empty list on the default instance, otherwise whatever list the
     * builder held when buildPartial ran.
     */
    List items;

    public final int getItemsCount() {
        return this.items.size();
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty, so check getItemsCount first.
     */
    public final Item getFirstItem() {
        return (Item) this.items.get(0);
    }

    private void initFields() {
        this.flag = false;
        this.message = "";
        this.detail = LazyStringMessage.getDefaultInstance();
        this.items = Collections.emptyList();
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
        // Computing the size first caches it here and in nested messages, so writeMessage can
        // write each length prefix from the cached sizes.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeBool(1, this.flag);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeBytes(2, getMessageBytes());
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeMessage(3, this.detail);
        }
        // Each Item is written as its own length-delimited field 4, one after another in list
        // order.
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(4, (MessageLite) this.items.get(i));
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
            // A set flag costs 2 bytes: one tag byte and one value byte.
            size += CodedOutputStream.computeBoolSize(1, this.flag);
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getMessageBytes());
        }
        if ((this.bitField0 & 4) == 4) {
            // computeMessageSize counts the tag, the length varint and the nested message's own
            // size.
            size += CodedOutputStream.computeMessageSize(3, this.detail);
        }
        for (int i = 0; i < this.items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(4, (MessageLite) this.items.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Reply parseFrom(InputStream input) throws IOException {
        // Reads the stream into a new builder, then builds. Any initialization failure is reported
        // as InvalidProtocolBufferException.
        return ((ReplyBuilder) newBuilderInternal().mergeFrom(input)).buildParsed();
    }

    private static ReplyBuilder newBuilderInternal() {
        return ReplyBuilder.create();
    }


    public final Reply getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    public final ReplyBuilder newBuilderForType() {
        return newBuilderInternal();
    }

    public final ReplyBuilder toBuilder() {
        return newBuilderInternal().mergeFrom(this);
    }
}
