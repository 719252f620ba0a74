/*
 * Accumulates values for a LongListMessage and turns them into a message through build or
 * buildPartial. Values arrive through the two setters, through mergeFrom of another message, or
 * through mergeFromStream, which decodes wire-format tags from a CodedInputStream. All of these
 * share builderBits. Bits 0x1 and 0x2 mark the scalars as set and become the message's presence
 * bits. Bits 0x4 and 0x8 only mean that primaryValues or secondaryValues is a private ArrayList
 * this builder may change in place.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.util.List;

/**
 * Builder for {@link LongListMessage}.
 */
public final class LongListBuilder extends GeneratedMessageLite.Builder<LongListMessage, LongListBuilder> {
    private LongListBuilder() {}

    static LongListBuilder create() {
    return new LongListBuilder();
  }
    private LongListBuilder cloneImpl() {
    // buildPartial freezes this builder's lists and clears their mutable bits, so the clone and
    // this builder share those lists until either one adds a value and copies first.
    return create().mergeFrom(this.buildPartial());
      }
    @Override
    public final LongListBuilder clone() {
          return cloneImpl();
        }

    @Override
    public final LongListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
          return mergeFromStream(input);
        }

    public final LongListMessage getDefaultInstanceForType() {
    return LongListMessage.getDefaultInstance();
  }
    public final boolean isInitialized() {
    return true;
  }
    public LongListMessage build() {
    LongListMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
    public LongListMessage buildPartial() {
          LongListMessage result = new LongListMessage('\0');
          int from_bitField0_ = builderBits;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          // Copied even when unset, so an absent field carries the builder's 0 while has* on the
          // message reports false.
          result.maxContentRating = maxContentRating;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.showUnmoderated = showUnmoderated;
          // Freezing the list and clearing bit 0x4 lets the message and the builder share it: a
          // later add sees the bit clear and copies into a new ArrayList, so the built message
          // keeps its values.
          if (((builderBits & 0x00000004) == 0x00000004)) {
            primaryValues = java.util.Collections.unmodifiableList(primaryValues);
            builderBits = (builderBits & ~0x00000004);
          }
          result.primaryValues = primaryValues;
          if (((builderBits & 0x00000008) == 0x00000008)) {
            secondaryValues = java.util.Collections.unmodifiableList(secondaryValues);
            builderBits = (builderBits & ~0x00000008);
          }
          result.secondaryValues = secondaryValues;
          result.presenceBits = to_bitField0_;
          return result;
        }
    public LongListBuilder mergeFrom(LongListMessage other) {
          if (other == LongListMessage.getDefaultInstance()) return this;
          if (other.hasMaxContentRating()) {
            setMaxContentRating(other.getMaxContentRating());
          }
          if (other.hasShowUnmoderated()) {
            setShowUnmoderated(other.getShowUnmoderated());
          }
          // Appends other's values after this builder's, so [1, 2] merged with [3] gives [1, 2,
          // 3]; if this builder has none, it adopts other's list by reference and clears bit 0x4
          // so that a later add copies it first.
          if (!other.primaryValues.isEmpty()) {
          if (primaryValues.isEmpty()) {
            primaryValues = other.primaryValues;
            builderBits = (builderBits & ~0x00000004);
          } else {
            ensurePrimaryValuesMutable();
            primaryValues.addAll(other.primaryValues);
          }
          
          }
          if (!other.secondaryValues.isEmpty()) {
          if (secondaryValues.isEmpty()) {
            secondaryValues = other.secondaryValues;
            builderBits = (builderBits & ~0x00000008);
          } else {
            ensureSecondaryValuesMutable();
            secondaryValues.addAll(other.secondaryValues);
          }
          
          }
          return this;
        }
    private LongListBuilder mergeFromStream(CodedInputStream input) throws java.io.IOException {
          // A tag is (field << 3) | wire type: 8 and 16 are varint fields 1 and 2, 24 and 32 are
          // single elements of fields 3 and 4, and 26 and 34 are the same fields as a
          // length-delimited packed run, so both encodings are accepted.
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                return this;
              default: {
                if (!parseUnknownField(input, ExtensionRegistryLite.getEmptyRegistry(), tag)) {
                  return this;
                }
                break;
              }
              case 8: {
                builderBits |= 0x00000001;
                maxContentRating = input.readInt32();
                break;
              }
              case 16: {
                builderBits |= 0x00000002;
                showUnmoderated = input.readBool();
                break;
              }
              case 24: {
                ensurePrimaryValuesMutable();
                primaryValues.add(input.readInt64());
                break;
              }
              case 26: {
                // packed encoding
                int length = input.pushLimit(input.readRawVarint32());
                while (input.getBytesUntilLimit() > 0) {
                  addPrimaryValue(input.readInt64());
                }
                input.popLimit(length);
                break;
              }
              case 32: {
                ensureSecondaryValuesMutable();
                secondaryValues.add(input.readInt64());
                break;
              }
              case 34: {
                // packed encoding
                int length = input.pushLimit(input.readRawVarint32());
                while (input.getBytesUntilLimit() > 0) {
                  addSecondaryValue(input.readInt64());
                }
                input.popLimit(length);
                break;
              }
            }
          }
        }

    private int builderBits;

    private int maxContentRating ;
    public LongListBuilder setMaxContentRating(int value) {
      builderBits |= 0x00000001;
      maxContentRating = value;
      return this;
    }

    private boolean showUnmoderated ;
    public LongListBuilder setShowUnmoderated(boolean value) {
      builderBits |= 0x00000002;
      showUnmoderated = value;
      return this;
    }

    private List primaryValues = java.util.Collections.emptyList();
    /**
     * Copies only while bit 0x4 is clear, so repeated adds reuse one private copy and a shared or
     * empty list is never changed in place.
     */
    private void ensurePrimaryValuesMutable() {
          if (!((builderBits & 0x00000004) == 0x00000004)) {
            primaryValues = new java.util.ArrayList(primaryValues);
            builderBits |= 0x00000004;
          }
        }
    private LongListBuilder addPrimaryValue(long value) {
          ensurePrimaryValuesMutable();
          primaryValues.add(value);
          return this;
        }

    private List secondaryValues = java.util.Collections.emptyList();
    private void ensureSecondaryValuesMutable() {
          if (!((builderBits & 0x00000008) == 0x00000008)) {
            secondaryValues = new java.util.ArrayList(secondaryValues);
            builderBits |= 0x00000008;
          }
        }
    private LongListBuilder addSecondaryValue(long value) {
          ensureSecondaryValuesMutable();
          secondaryValues.add(value);
          return this;
        }

}
