/*
 * Immutable message with two int64 fields, id at 1 and amount at 4, and two strings, account at 2
 * and currency at 3. Each field has its own presence bit in bitField0: 1, 2, 4 and 8.
 * TransactionBuilder fills the package-private fields, and the shared default instance gets zeros
 * and empty strings from initFields. Strings switch lazily between String and ByteString form, the
 * serialized size is cached after its first computation, and no field is required.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;

import java.io.IOException;

public final class Transaction extends GeneratedMessageLite {

    /**
     * Created through the byte constructor and filled by the static block, which runs after this
     * initializer because static initializers run in textual order.
     */
    private static final Transaction defaultInstance = new Transaction((byte) 0);

    // Used by the builder.
    Transaction(char marker) {
        this();
    }

    private Transaction() {
        super();
    }

    // Used for the default instance.
    private Transaction(byte marker) {
    }

    public static Transaction getDefaultInstance() {
        return defaultInstance;
    }

    static {
        defaultInstance.initFields();
    }

    int bitField0;

    long id;

    public final boolean hasId() {
        return (this.bitField0 & 1) == 1;
    }

    public final long getId() {
        return this.id;
    }

    Object account;

    public final boolean hasAccount() {
        return (this.bitField0 & 2) == 2;
    }

    /**
     * Caches the decoded String only if the stored bytes are valid UTF-8; otherwise every call
     * decodes again.
     */
    public final String getAccount() {
        Object ref = this.account;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString byteString = (ByteString) ref;
            String string = byteString.toStringUtf8();
            if (Internal.isValidUtf8(byteString)) {
                this.account = string;
            }
            return string;
        }
    }

    /**
     * Caches the UTF-8 bytes of a String, so size computation and writeTo encode it only once.
     */
    private ByteString getAccountBytes() {
        Object ref = this.account;
        if (ref instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String) ref);
            this.account = byteString;
            return byteString;
        } else {
            return (ByteString) ref;
        }
    }

    Object currency;

    public final boolean hasCurrency() {
        return (this.bitField0 & 4) == 4;
    }

    public final String getCurrency() {
        Object ref = this.currency;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString byteString = (ByteString) ref;
            String string = byteString.toStringUtf8();
            if (Internal.isValidUtf8(byteString)) {
                this.currency = string;
            }
            return string;
        }
    }

    private ByteString getCurrencyBytes() {
        Object ref = this.currency;
        if (ref instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String) ref);
            this.currency = byteString;
            return byteString;
        } else {
            return (ByteString) ref;
        }
    }

    long amount;

    public final boolean hasAmount() {
        return (this.bitField0 & 8) == 8;
    }

    public final long getAmount() {
        return this.amount;
    }

    private void initFields() {
        this.id = 0L;
        this.account = "";
        this.currency = "";
        this.amount = 0L;
    }

    /**
     * Stays -1 until isInitialized first runs; with no required fields it then holds 1.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeInt64(1, this.id);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeBytes(2, getAccountBytes());
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeBytes(3, getCurrencyBytes());
        }
        if ((this.bitField0 & 8) == 8) {
            output.writeInt64(4, this.amount);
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
        // int64 is a plain varint: an id of 1 costs 2 bytes, while a negative id is sign-extended
        // to a 10-byte varint and costs 11.
        if ((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeInt64Size(1, this.id);
        }
        if ((this.bitField0 & 2) == 2) {
            // A string field costs the tag, the length varint and the bytes, so account "ab" gives
            // 1 + 1 + 2 = 4.
            size += CodedOutputStream.computeBytesSize(2, getAccountBytes());
        }
        if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, getCurrencyBytes());
        }
        if ((this.bitField0 & 8) == 8) {
            size += CodedOutputStream.computeInt64Size(4, this.amount);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static TransactionBuilder newBuilder() {
        return TransactionBuilder.create();
    }


    /**
     * Always true once computed, since Transaction has no required fields.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public final Transaction getDefaultInstanceForType() {
        return getDefaultInstance();
    }

    public final TransactionBuilder newBuilderForType() {
        return newBuilder();
    }

    public final TransactionBuilder toBuilder() {
        return newBuilder().mergeFrom(this);
    }
}
