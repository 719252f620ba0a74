/*
 * Mutable builder for Request, filled by setType, setPayload, addItems, mergeFrom(Request) or
 * parsing, and frozen by buildPartial. Its bitField0 differs from the message's: bit 4 records
 * that items is owned and mutable. The tag therefore uses bit 8 here, and buildPartial moves it to
 * bit 4 in the Request. build and isInitialized both require the type to be set.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.util.ArrayList;
import java.io.IOException;
import java.util.Collections;
import java.io.IOException;
import java.util.List;

public final class RequestBuilder extends GeneratedMessageLite.Builder<Request, RequestBuilder> {

    @Override
    public final RequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(input, extensionRegistry);
    }

    @Override
    public final RequestBuilder clone() {
        return copyBuilder();
    }

    private RequestBuilder() {
    }

    public final Request getDefaultInstanceForType() {
        return Request.getDefaultInstance();
    }

    public final boolean isInitialized() {
        // Checks the builder's own type bit, matching what Request.isInitialized will require of
        // the result.
        return (bitField0 & 1) == 1;
    }

    static RequestBuilder create() {
        return new RequestBuilder();
    }

    private RequestBuilder copyBuilder() {
        return create().mergeFrom(buildPartial());
    }

    public final Request build() {
        Request result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    public final Request buildPartial() {
        Request result = new Request('\0');
        int from_bitField0_ = this.bitField0;
        int toField = 0;
        if ((from_bitField0_ & 1) == 1) {
            toField |= 1;
        }
        result.type = this.type;
        if ((from_bitField0_ & 2) == 2) {
            toField |= 2;
        }
        result.payload = this.payload;
        // Bit 4 here is the items ownership flag, not tag presence; wrapping the list and clearing
        // the bit keeps later additions from changing the built Request's list.
        if ((this.bitField0 & 4) == 4) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0 &= ~4;
        }
        result.items = this.items;
        // Example: a builder with type and tag set has bits 1|8 = 9, and the Request gets 1|4 = 5.
        if ((from_bitField0_ & 8) == 8) {
            toField |= 4;
        }
        result.tag = this.tag;
        result.bitField0 = toField;
        return result;
    }

    private int bitField0;

    private OperationType type = OperationType.GET_BALANCE;

    public final RequestBuilder setType(OperationType value) {
        if (value != null) {
            bitField0 |= 1;
            type = value;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    private LazyStringMessage payload = LazyStringMessage.getDefaultInstance();

    private boolean hasPayload() {
        return (bitField0 & 2) == 2;
    }

    private LazyStringMessage getPayload() {
        return payload;
    }

    public final RequestBuilder setPayload(LazyStringMessage value) {
        if (value != null) {
            payload = value;
            bitField0 |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    private RequestBuilder mergePayload(LazyStringMessage value) {
        // A set, non-default payload is merged field by field with the incoming one; otherwise the
        // incoming payload replaces it. The bit is set either way.
        if ((bitField0 & 2) == 2 && payload != LazyStringMessage.getDefaultInstance()) {
            payload = LazyStringMessage.newBuilder(payload).mergeFrom(
                value).buildPartial();
        } else {
            payload = value;
        }

        bitField0 |= 2;
        return this;
    }

    private List items = Collections.emptyList();

    /**
     * Copy-on-write: a shared or empty list is copied into an ArrayList before the first add, and
     * bit 4 then lets later adds go straight in.
     */
    private void ensureItemsIsMutable() {
        if ((bitField0 & 4) != 4) {
            items = new ArrayList(items);
            bitField0 |= 4;
        }
    }

    public final RequestBuilder addItems(Item value) {
        if (value != null) {
            ensureItemsIsMutable();
            items.add(value);
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    private Object tag = "";

    private RequestBuilder setTag(String value) {
        if (value != null) {
            bitField0 |= 8;
            tag = value;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public final RequestBuilder mergeFrom(Request other) {
        if (other != Request.getDefaultInstance()) {
            if (other.hasType()) {
                setType(other.getType());
            }
            if (other.hasPayload()) {
                mergePayload(other.getPayload());
            }
            // Adopting the other list while this one is empty avoids a copy; clearing bit 4 makes
            // a later addItems copy before appending.
            if (!other.items.isEmpty()) {
                if (items.isEmpty()) {
                    items = other.items;
                    bitField0 &= ~4;
                } else {
                    ensureItemsIsMutable();
                    items.addAll(other.items);
                }
            }
            if (other.hasTag()) {
                setTag(other.getTag());
            }
        }
        return this;
    }

    private RequestBuilder parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                default: {
                    // parseUnknownField skips fields this builder does not know and returns false
                    // on an end-group tag, which stops parsing.
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // An enum number that forNumber does not know, such as 5, is read and dropped.
                    // The type and its bit stay as they were, so a request carrying only such a
                    // value is left without a type.
                    int rawValue = input.readEnum();
                    OperationType value = OperationType.forNumber(rawValue);
                    if (value != null) {
                        bitField0 |= 1;
                        type = value;
                    }
                    break;
                }
                case 18: {
                    // Seeding with the current payload makes repeated field 2 occurrences merge
                    // rather than replace.
                    UserInfoBuilder subBuilder = LazyStringMessage.newBuilder();
                    if (hasPayload()) {
                        subBuilder.mergeFrom(getPayload());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setPayload(subBuilder.buildPartial());
                    break;
                }
                case 26: {
                    ItemBuilder subBuilder = Item.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    addItems(subBuilder.buildPartial());
                    break;
                }
                case 34: {
                    // Tag 34 is field 4, length-delimited; its presence goes into builder bit 8
                    // because bit 4 belongs to items.
                    bitField0 |= 8;
                    this.tag = input.readBytes();
                    break;
                }
            }
        }
    }

}
