/*
 * Mutable builder for Transaction. Parsing and mergeFrom(Transaction) set values together with
 * bitField0 bits 1, 2, 4 and 8. buildPartial copies those bits unchanged into the message, along
 * with every value. The per-field setters are private, so parsing, mergeFrom and toBuilder are the
 * ways values come in from outside.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public final class TransactionBuilder extends GeneratedMessageLite.Builder<Transaction, TransactionBuilder> {

    @Override
    public final TransactionBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // The registry argument is not passed on; parseFrom uses the empty registry for unknown
        // fields.
        return parseFrom(input);
    }

    @Override
    public final TransactionBuilder clone() {
        return copyBuilder();
    }

    private TransactionBuilder() {
    }

    public final Transaction getDefaultInstanceForType() {
        return Transaction.getDefaultInstance();
    }

    public final boolean isInitialized() {
        return true;
    }

    static TransactionBuilder create() {
        return new TransactionBuilder();
    }

    private TransactionBuilder copyBuilder() {
        return create().mergeFrom(buildPartial());
    }

    public final Transaction build() {
        // Transaction.isInitialized always yields true, so build returns the buildPartial result.
        Transaction result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public final Transaction buildPartial() {
        // Values are copied even when unset, so an unset string carries its default "" and an
        // unset number carries 0.
        Transaction result = new Transaction('\0');
        int from_bitField0_ = this.bitField0;
        int toField = 0;
        if ((from_bitField0_ & 1) == 1) {
            toField |= 1;
        }
        result.id = this.id;
        if ((from_bitField0_ & 2) == 2) {
            toField |= 2;
        }
        result.account = this.account;
        if ((from_bitField0_ & 4) == 4) {
            toField |= 4;
        }
        result.currency = this.currency;
        if ((from_bitField0_ & 8) == 8) {
            toField |= 8;
        }
        result.amount = this.amount;
        result.bitField0 = toField;
        return result;
    }

    private int bitField0;

    private long id;

    private TransactionBuilder setId(long value) {
        bitField0 |= 1;
        id = value;
        return this;
    }

    private Object account = "";

    private TransactionBuilder setAccount(String value) {
        if (value != null) {
            bitField0 |= 2;
            account = value;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    private Object currency = "";

    private TransactionBuilder setCurrency(String value) {
        if (value != null) {
            bitField0 |= 4;
            currency = value;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    private long amount;

    private TransactionBuilder setAmount(long value) {
        bitField0 |= 8;
        amount = value;
        return this;
    }

    public final TransactionBuilder mergeFrom(Transaction other) {
        // Only fields the other message marks as present are copied; identity with the default
        // instance short-circuits the merge.
        if (other != Transaction.getDefaultInstance()) {
            if (other.hasId()) {
                setId(other.getId());
            }
            if (other.hasAccount()) {
                // getAccount decodes any wire bytes to a String, so the builder holds a String
                // after merging.
                setAccount(other.getAccount());
            }
            if (other.hasCurrency()) {
                setCurrency(other.getCurrency());
            }
            if (other.hasAmount()) {
                setAmount(other.getAmount());
            }
        }
        return this;
    }

    private TransactionBuilder parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            // Tags are the field number shifted left 3 plus the wire type: 8 and 32 are varints
            // for fields 1 and 4, and 18 and 26 are length-delimited fields 2 and 3. Tag 0 is end
            // of input.
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                default: {
                    if (!parseUnknownField(input, ExtensionRegistryLite.getEmptyRegistry(), tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    bitField0 |= 1;
                    id = input.readInt64();
                    break;
                }
                case 18: {
                    bitField0 |= 2;
                    // The raw bytes are stored undecoded; Transaction.getAccount decodes them when
                    // first read.
                    account = input.readBytes();
                    break;
                }
                case 26: {
                    bitField0 |= 4;
                    currency = input.readBytes();
                    break;
                }
                case 32: {
                    bitField0 |= 8;
                    // readInt64 reads the varint into a full long, so negative amounts read back
                    // unchanged.
                    amount = input.readInt64();
                    break;
                }
            }
        }
    }

}
