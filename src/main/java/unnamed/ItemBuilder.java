/*
 * Mutable builder for Item, filled through setCount, mergeFrom(Item) or parsing. Each setter also
 * sets the matching bit in bitField0. buildPartial copies the values and the set bits into a new
 * Item, and the bits mean the same fields in builder and message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public final class ItemBuilder extends GeneratedMessageLite.Builder<Item, ItemBuilder> {

    @Override
    public final ItemBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // The registry passed in is not used here; parseFrom works with the empty registry.
        return parseFrom(input);
    }

    @Override
    public final ItemBuilder clone() {
        return copyBuilder();
    }

    private ItemBuilder() {
    }

    public final Item getDefaultInstanceForType() {
        return Item.getDefaultInstance();
    }

    public final boolean isInitialized() {
        return true;
    }

    static ItemBuilder create() {
        return new ItemBuilder();
    }

    private ItemBuilder copyBuilder() {
        // Copies by building a snapshot and merging it into a fresh builder, so only fields whose
        // bits are set carry over.
        return create().mergeFrom(buildPartial());
    }

    public final Item build() {
        Item result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedMessageException(result);
    }

    public final Item buildPartial() {
        // Values are copied whether or not their bits are set; only the bits decide what the Item
        // reports as present and writes out.
        Item result = new Item('\0');
        int from_bitField0_ = this.bitField0;
        int toField = 0;
        if ((from_bitField0_ & 1) == 1) {
            toField |= 1;
        }
        result.name = this.name;
        if ((from_bitField0_ & 2) == 2) {
            toField |= 2;
        }
        result.count = this.count;
        result.bitField0 = toField;
        return result;
    }

    private int bitField0;

    private Object name = "";

    private ItemBuilder setName(String value) {
        if (value != null) {
            bitField0 |= 1;
            name = value;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    private int count;

    public final ItemBuilder setCount(int value) {
        bitField0 |= 2;
        count = value;
        return this;
    }

    public final ItemBuilder mergeFrom(Item other) {
        // Merging the shared default instance would change nothing, so it is skipped by identity.
        if (other != Item.getDefaultInstance()) {
            if (other.hasName()) {
                setName(other.getName());
            }
            if (other.hasCount()) {
                setCount(other.getCount());
            }
        }
        return this;
    }

    private ItemBuilder parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            // Tag 0 means end of input. Each tag is the field number shifted left 3 plus the wire
            // type, so 10 is field 1 length-delimited and 16 is field 2 varint. Other tags go to
            // parseUnknownField, which returns false when the tag ends a group.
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
                case 10: {
                    bitField0 |= 1;
                    name = input.readBytes();
                    break;
                }
                case 16: {
                    bitField0 |= 2;
                    count = input.readInt32();
                    break;
                }
            }
        }
    }

}
