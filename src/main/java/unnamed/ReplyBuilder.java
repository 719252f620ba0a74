/*
 * Mutable builder for Reply, filled by parsing, by mergeFrom(Reply) or by its private setters,
 * then frozen into a Reply by buildPartial. bitField0 uses bits 1, 2 and 4 for the flag, message
 * and detail, the same bits the message uses. Bit 8 records that items is a list this builder owns
 * and may add to. buildParsed is the build path used by Reply.parseFrom.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.io.IOException;
import java.util.Collections;
import java.io.IOException;
import java.util.List;

public final class ReplyBuilder extends GeneratedMessageLite.Builder<Reply, ReplyBuilder> {

    @Override
    public final ReplyBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // The caller's registry is passed on to parseUnknownField and to the nested message reads.
        return parseFrom(input, extensionRegistry);
    }

    @Override
    public final ReplyBuilder clone() {
        return copyBuilder();
    }

    private ReplyBuilder() {
    }

    public final Reply getDefaultInstanceForType() {
        return Reply.getDefaultInstance();
    }

    public final boolean isInitialized() {
        return true;
    }

    static ReplyBuilder create() {
        return new ReplyBuilder();
    }

    private ReplyBuilder copyBuilder() {
        return create().mergeFrom(buildPartial());
    }

    /**
     * Reply.isInitialized always returns true, so build returns the buildPartial result.
     */
    public final Reply build() {
        Reply result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    final Reply buildParsed() throws InvalidProtocolBufferException {
        Reply result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }

    public final Reply buildPartial() {
        Reply result = new Reply('\0');
        int from_bitField0_ = this.bitField0;
        int toField = 0;
        if ((from_bitField0_ & 1) == 1) {
            toField |= 1;
        }
        result.flag = this.flag;
        if ((from_bitField0_ & 2) == 2) {
            toField |= 2;
        }
        result.message = this.message;
        if ((from_bitField0_ & 4) == 4) {
            toField |= 4;
        }
        result.detail = this.detail;
        // Wrapping the list and clearing bit 8 hands it to the message read-only; a later addItems
        // on this builder copies it first instead of changing the built Reply.
        if ((this.bitField0 & 8) == 8) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0 &= ~8;
        }
        result.items = this.items;
        result.bitField0 = toField;
        return result;
    }

    private int bitField0;

    private boolean flag;

    private ReplyBuilder setFlag(boolean value) {
        bitField0 |= 1;
        flag = value;
        return this;
    }

    private Object message = "";

    private ReplyBuilder setMessage(String value) {
        if (value != null) {
            bitField0 |= 2;
            message = value;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    private LazyStringMessage detail = LazyStringMessage.getDefaultInstance();

    private boolean hasDetail() {
        return (bitField0 & 4) == 4;
    }

    private LazyStringMessage getDetail() {
        return detail;
    }

    private ReplyBuilder setDetail(LazyStringMessage value) {
        if (value != null) {
            detail = value;
            bitField0 |= 4;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    private ReplyBuilder mergeDetail(LazyStringMessage value) {
        // Merges into an existing non-default detail field by field; otherwise the incoming value
        // simply replaces it. Either way the detail bit ends up set.
        if ((bitField0 & 4) == 4 && detail != LazyStringMessage.getDefaultInstance()) {
            detail = LazyStringMessage.newBuilder(detail).mergeFrom(
                value).buildPartial();
        } else {
            detail = value;
        }

        bitField0 |= 4;
        return this;
    }

    private List items = Collections.emptyList();

    /**
     * Copy-on-write: bit 8 clear means items may be shared (the empty list or another Reply's
     * list), so the first addition copies it into an ArrayList. Example: after mergeFrom shares a
     * Reply's two items, addItems copies them and then appends a third.
     */
    private void ensureItemsIsMutable() {
        if ((bitField0 & 8) != 8) {
            items = new ArrayList(items);
            bitField0 |= 8;
        }
    }

    private ReplyBuilder addItems(Item value) {
        if (value != null) {
            ensureItemsIsMutable();
            items.add(value);
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public final ReplyBuilder mergeFrom(Reply other) {
        if (other != Reply.getDefaultInstance()) {
            if (other.hasFlag()) {
                setFlag(other.getFlag());
            }
            if (other.hasMessage()) {
                setMessage(other.getMessage());
            }
            if (other.hasDetail()) {
                mergeDetail(other.getDetail());
            }
            // An empty builder list adopts the other Reply's list without copying and clears bit
            // 8, so that shared list is copied before any later addition; a non-empty one gets the
            // items appended.
            if (!other.items.isEmpty()) {
                if (items.isEmpty()) {
                    items = other.items;
                    bitField0 &= ~8;
                } else {
                    ensureItemsIsMutable();
                    items.addAll(other.items);
                }
            }
        }
        return this;
    }

    private ReplyBuilder parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                default: {
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    bitField0 |= 1;
                    flag = input.readBool();
                    break;
                }
                case 18: {
                    bitField0 |= 2;
                    message = input.readBytes();
                    break;
                }
                // Seeding the sub-builder with the current detail makes a repeated field 3 on the
                // wire merge into the earlier value instead of replacing it.
                case 26: {
                    UserInfoBuilder subBuilder = LazyStringMessage.newBuilder();
                    if (hasDetail()) {
                        subBuilder.mergeFrom(getDetail());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    setDetail(subBuilder.buildPartial());
                    break;
                }
                // Each field 4 occurrence parses a fresh Item and appends it. Tag 8 is field 1
                // varint; tags 18, 26 and 34 are fields 2 to 4, length-delimited.
                case 34: {
                    ItemBuilder subBuilder = Item.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    addItems(subBuilder.buildPartial());
                    break;
                }
            }
        }
    }

}
