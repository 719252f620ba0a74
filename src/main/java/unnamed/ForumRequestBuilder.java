/*
 * Assembles ForumRequest messages from setter calls, from a coded stream, or by merging another
 * request. Public setters and the stream parser record presence in bitField; buildPartial shifts
 * those bits into the message's layout and hands over the values, freezing the items list if the
 * builder held a private copy. Location and filter merge into existing values when a field
 * repeats, while scalar and enum fields take the last value seen. build checks that type was set
 * and throws otherwise; buildPartial does not check.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder bits 0x01 to 0x08 match the message, 0x10 marks items as a private mutable copy, and
 * 0x20 to 0x100 are startIndex to reason, shifted one place up from the message's bits.
 */
public final class ForumRequestBuilder extends GeneratedMessageLite.Builder<ForumRequest, ForumRequestBuilder> {
	
	// Instance Fields:
	private int bitField;
	/**
	 * buildPartial copies the default LIST even when type was never set; only the bit shows that
	 * it is absent.
	 */
	private RequestType type = RequestType.LIST;
	private LazyStringMessage location = LazyStringMessage.getDefaultInstance();
	private SortOrder sortOrder = SortOrder.POPULAR;
	private LongListMessage filter = LongListMessage.getDefaultInstance();
	/**
	 * Stays the shared immutable empty list until ensureItemsMutable makes a private ArrayList and
	 * sets 0x10.
	 */
	private List items = Collections.emptyList();
	private int startIndex;
	private int limit;
	private int rating;
	private int reason;
	
	@Override
	public final ForumRequestBuilder mergeFrom(CodedInputStream stream, ExtensionRegistryLite extRegistry) throws IOException {
		return mergeFromStream(stream, extRegistry);
	}
	
	@Override
	public final ForumRequestBuilder clone() {
		return copyBuilder();
	}
	
	// Constructors:
	private ForumRequestBuilder() {
		// nothing
	}
	
	// Static Methods:
	static ForumRequestBuilder getDefaultInstance() {
		return new ForumRequestBuilder();
	}
	
	// Private Methods:
	private ForumRequestBuilder copyBuilder() {
		// Clones through a partial build, so both builders then share frozen lists and copy on
		// their next change.
		return getDefaultInstance().mergeFrom(buildPartial());
	}
	
	// Public Methods:
	public final ForumRequest build() {
		ForumRequest result;
		result = buildPartial();
		if (!result.isInitialized()) {
			// Thrown when type, the only required field, was never set.
			throw newUninitializedMessageException(result);
		}
		return result;
	}
	
	public final ForumRequest getDefaultInstanceForType() {
		return ForumRequest.getDefaultInstance();
	}
	
	public final boolean isInitialized() {
		// Checks only bit 0x01, matching ForumRequest.isInitialized.
		return (bitField & 0x00000001) == 0x00000001;
	}
	
	public final ForumRequest buildPartial() {
		ForumRequest result;
		int bitFieldToSet;
		
		result = new ForumRequest('\0');
		bitFieldToSet = 0;
		if ((bitField & 0x00000001) == 0x00000001) {
			bitFieldToSet |= 0x0001;
		}
		result.type = type;
		if ((bitField & 0x00000002) == 0x00000002) {
			bitFieldToSet |= 0x0002;
		}
		result.location = location;
		if ((bitField & 0x00000004) == 0x00000004) {
			bitFieldToSet |= 0x0004;
		}
		result.sortOrder = sortOrder;
		if ((bitField & 0x00000008) == 0x00000008) {
			bitFieldToSet |= 0x0008;
		}
		result.filter = filter;
		if ((bitField & 0x00000010) == 0x00000010) {
			// Freezes the private list and clears 0x10; a later addItem copies again, so the built
			// message keeps its items.
			items = Collections.unmodifiableList(items);
			bitField &= 0xFFFFFFEF;
		}
		result.items = items;
		if ((bitField & 0x00000020) == 0x00000020) {
			// Builder bits 0x20 to 0x100 map to message bits 0x10 to 0x80.
			bitFieldToSet |= 0x0010;
		}
		result.startIndex = startIndex;
		if ((bitField & 0x00000040) == 0x00000040) {
			bitFieldToSet |= 0x0020;
		}
		result.limit = limit;
		if ((bitField & 0x00000080) == 0x00000080) {
			bitFieldToSet |= 0x0040;
		}
		result.rating = rating;
		if ((bitField & 0x00000100) == 0x00000100) {
			bitFieldToSet |= 0x0080;
		}
		result.reason = reason;
		result.bitField = bitFieldToSet;
		return result;
	}
	
	public final ForumRequestBuilder mergeFrom(ForumRequest other) {
		if (other == ForumRequest.getDefaultInstance()) 
		return this;
		
		if (other.hasType()) {
			setType(other.getType());
		}
		if (other.hasLocation()) {
			// Merges into any non-default location already set instead of replacing it.
			mergeLocation(other.getLocation());
		}
		if (other.hasSortOrder()) {
			setSortOrder(other.getSortOrder());
		}
		if (other.hasFilter()) {
			mergeFilter(other.getFilter());
		}
		if (!other.items.isEmpty()) {
			// When the builder's list is empty, adopts other's list and clears 0x10 so the next
			// change copies it. Otherwise it copies if needed and then appends.
			if (items.isEmpty()) {
				items = other.items;
				bitField &= 0xFFFFFFEF;
			} else {
				ensureItemsMutable();
				items.addAll(other.items);
			}
		}
		if (other.hasStartIndex()) {
			setStartIndex(other.getStartIndex());
		}
		if (other.hasLimit()) {
			setLimit(other.getLimit());
		}
		if (other.hasRating()) {
			setRating(other.getRating());
		}
		if (other.hasReason()) {
			setReason(other.getReason());
		}
		return this;
	}
	
	private ForumRequestBuilder mergeFromStream(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
		int tag;
		int rawValue;
		RequestType toSet;
		SortOrder sortOrderValue;
		
		while (true) {
			tag = stream.readTag();
			switch (tag) {
				case 0:
					return this;
				case 8:
				// Unknown enum numbers are dropped: forNumber returns null, so the bit and the
				// previous type stay as they were. For example, a raw 12 leaves type unchanged.
				rawValue = stream.readEnum();
				toSet = RequestType.forNumber(rawValue);
				if (toSet != null) {
					bitField |= 0x00000001;
					type = toSet;
				}
				continue;
				case 18:
				{
					// A repeated field 2 is merged into the location read so far.
					UserInfoBuilder subBuilder = LazyStringMessage.newBuilder();
					if (hasLocationSet()) {
						subBuilder.mergeFrom(getLocationBuilt());
					}
					stream.readMessage(subBuilder, extensionRegistry);
					setLocation(subBuilder.buildPartial());
					continue;
				}
				case 24:
				rawValue = stream.readEnum();
				// Same drop rule as for type: numbers outside 0 to 3 are ignored.
				sortOrderValue = SortOrder.forNumber(rawValue);
				if (sortOrderValue != null) {
					bitField |= 0x00000004;
					sortOrder = sortOrderValue;
				}
				continue;
				case 34:
				{
					LongListBuilder filterBuilder = LongListMessage.newBuilder();
					// A repeated field 4 is merged into the filter read so far.
					if (hasFilterSet()) {
						filterBuilder.mergeFrom(getFilterBuilt());
					}
					stream.readMessage(filterBuilder, extensionRegistry);
					setFilter(filterBuilder.buildPartial());
					continue;
				}
				case 42:
				{
					// Each field 5 record appends one RecordMessage in wire order.
					RecordBuilder itemBuilder = RecordMessage.newBuilder();
					stream.readMessage(itemBuilder, extensionRegistry);
					addItem(itemBuilder.buildPartial());
					continue;
				}
				case 48:
				// The int32 fields 6 to 9 arrive as tags 48, 56, 64 and 72 (field times 8, varint
				// wire type 0); the last occurrence wins.
				bitField |= 0x00000020;
				startIndex = stream.readInt32();
				continue;
				case 56:
				bitField |= 0x00000040;
				limit = stream.readInt32();
				continue;
				case 64:
				bitField |= 0x00000080;
				rating = stream.readInt32();
				continue;
				case 72:
				bitField |= 0x00000100;
				reason = stream.readInt32();
				continue;
			}
			// Skips unknown fields and stops parsing on an end-group tag.
			if (!parseUnknownField(stream, extensionRegistry, tag)) 
			return this;
		}
	}
	
	public final ForumRequestBuilder setType(RequestType value) {
		if (value == null) 
		throw new NullPointerException();
		
		bitField |= 0x00000001;
		type = value;
		return this;
	}
	
	private boolean hasLocationSet() {
		return (bitField & 0x00000002) == 0x00000002;
	}
	
	private LazyStringMessage getLocationBuilt() {
		return location;
	}
	
	/**
	 * Replaces any existing location outright; mergeLocation is the merging form.
	 */
	public final ForumRequestBuilder setLocation(LazyStringMessage value) {
		if (value == null) 
		throw new NullPointerException();
		
		location = value;
		bitField |= 0x00000002;
		return this;
	}
	
	private ForumRequestBuilder mergeLocation(LazyStringMessage value) {
		// Merges through a LazyStringMessage builder only when a non-default value is already
		// present; otherwise it takes value as it is.
		if ((bitField & 0x00000002) == 0x00000002 && location != 
		LazyStringMessage.getDefaultInstance()) 
		location = 
		LazyStringMessage.newBuilder(location).mergeFrom(value).buildPartial();
		else 
		location = value;
		
		bitField |= 0x00000002;
		return this;
	}
	
	public final ForumRequestBuilder setSortOrder(SortOrder value) {
		if (value == null) 
		throw new NullPointerException();
		
		bitField |= 0x00000004;
		sortOrder = value;
		return this;
	}
	
	private boolean hasFilterSet() {
		return (bitField & 0x00000008) == 0x00000008;
	}
	
	private LongListMessage getFilterBuilt() {
		return filter;
	}
	
	public final ForumRequestBuilder setFilter(LongListMessage value) {
		if (value == null) 
		throw new NullPointerException();
		
		filter = value;
		bitField |= 0x00000008;
		return this;
	}
	
	private ForumRequestBuilder mergeFilter(LongListMessage value) {
		// Same rule as mergeLocation, going through LongListMessage.newBuilderFrom.
		if ((bitField & 0x00000008) == 0x00000008 && filter != 
		LongListMessage.getDefaultInstance()) 
		filter = 
		LongListMessage.newBuilderFrom(filter).mergeFrom(value).buildPartial();
		else 
		filter = value;
		
		bitField |= 0x00000008;
		return this;
	}
	
	private void ensureItemsMutable() {
		// Copies at most once until buildPartial clears 0x10 again.
		if ((bitField & 0x00000010) != 0x00000010) {
			items = new ArrayList(items);
			bitField |= 0x00000010;
		}
	}
	
	public final ForumRequestBuilder addItem(RecordMessage value) {
		if (value == null) 
		throw new NullPointerException();
		
		ensureItemsMutable();
		items.add(value);
		return this;
	}
	
	/**
	 * Accepts any int, including negatives; there is no range check.
	 */
	public final ForumRequestBuilder setStartIndex(int value) {
		bitField |= 0x00000020;
		startIndex = value;
		return this;
	}
	
	public final ForumRequestBuilder setLimit(int value) {
		bitField |= 0x00000040;
		limit = value;
		return this;
	}
	
	public final ForumRequestBuilder setRating(int value) {
		bitField |= 0x00000080;
		rating = value;
		return this;
	}
	
	public final ForumRequestBuilder setReason(int value) {
		bitField |= 0x00000100;
		reason = value;
		return this;
	}
}
