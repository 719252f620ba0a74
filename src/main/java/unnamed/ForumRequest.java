/*
 * Holds one immutable request message in protobuf-lite form and writes it as protobuf wire bytes.
 * A ForumRequestBuilder fills the package-private fields in buildPartial and sets bitField for
 * each singular field that was given. hasX methods read those bits, and writeTo and
 * getSerializedSize emit only the present fields plus every items element, in field order 1 to 9.
 * The type field is required: isInitialized reports false without it, and the builder's build
 * refuses such a message. The size and the initialization check are memoized on first call and
 * never reset.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ForumRequest extends GeneratedMessageLite {
	
	// Instance Fields:
	int bitField;
	/**
	 * Field 1, and the only required field.
	 */
	RequestType type;
	LazyStringMessage location;
	SortOrder sortOrder;
	LongListMessage filter;
	/**
	 * Has no presence bit; written as one field 5 record per element, each cast to MessageLite.
	 */
	List items;
	int startIndex;
	int limit;
	int rating;
	int reason;
	
	// Memoized State:
	private byte memoizedIsInitialized = -1;
	/**
	 * Stays -1 until getSerializedSize first runs.
	 */
	private int memoizedSerializedSize = -1;
	
	// Final Fields:
	private static final ForumRequest DEFAULT_INSTANCE;
	
	// Static Initialization:
	static {
		DEFAULT_INSTANCE = new ForumRequest((byte) 0);
		DEFAULT_INSTANCE.initFields();
	}
	
	// Constructors:
	// used by the builder
	ForumRequest(char unused) {
		this();
	}
	
	private ForumRequest() {
		super();
	}
	
	// used for the default instance
	private ForumRequest(byte unused) {
	}
	
	// Static Methods:
	public static ForumRequest getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	// Public Methods:
	public final boolean hasType() {
		// Presence bits: 0x1 type, 0x2 location, 0x4 sortOrder, 0x8 filter, 0x10 startIndex, 0x20
		// limit, 0x40 rating, 0x80 reason.
		return (bitField & 0x0001) == 0x0001;
	}
	public final RequestType getType() {
		return type;
	}
	public final boolean hasLocation() {
		return (bitField & 0x0002) == 0x0002;
	}
	public final LazyStringMessage getLocation() {
		return location;
	}
	public final boolean hasSortOrder() {
		return (bitField & 0x0004) == 0x0004;
	}
	public final SortOrder getSortOrder() {
		return sortOrder;
	}
	public final boolean hasFilter() {
		return (bitField & 0x0008) == 0x0008;
	}
	public final LongListMessage getFilter() {
		return filter;
	}
	public final boolean hasStartIndex() {
		return (bitField & 0x0010) == 0x0010;
	}
	public final int getStartIndex() {
		return startIndex;
	}
	public final boolean hasLimit() {
		return (bitField & 0x0020) == 0x0020;
	}
	public final int getLimit() {
		return limit;
	}
	public final boolean hasRating() {
		return (bitField & 0x0040) == 0x0040;
	}
	public final int getRating() {
		return rating;
	}
	public final boolean hasReason() {
		return (bitField & 0x0080) == 0x0080;
	}
	public final int getReason() {
		return reason;
	}
	
	/**
	 * Gives DEFAULT_INSTANCE the enum constants numbered 0 and shared empty defaults; getType on
	 * it returns LIST even though hasType is false.
	 */
	private void initFields() {
		type = RequestType.LIST;
		location = LazyStringMessage.getDefaultInstance();
		sortOrder = SortOrder.POPULAR;
		filter = LongListMessage.getDefaultInstance();
		items = Collections.emptyList();
		startIndex = 0;
		limit = 0;
		rating = 0;
		reason = 0;
	}
	
	public final boolean isInitialized() {
		byte memoizedIsInitialized;
		memoizedIsInitialized = this.memoizedIsInitialized;
		if (memoizedIsInitialized != 0xFFFFFFFF) 
		return (memoizedIsInitialized == 0x0001);
		
		// type is the one required field. The false result is cached as 0, so later calls return
		// false without checking again.
		if (!hasType()) {
			this.memoizedIsInitialized = 0x0000;
			return false;
		}
		
		this.memoizedIsInitialized = 0x0001;
		return true;
	}
	
	@Override
	public final void writeTo(CodedOutputStream output) throws IOException {
		// Fills the size cache before writing, so later size queries return the cached value.
		getSerializedSize();
		if ((bitField & 0x0001) == 0x0001) {
			// Enums go out as their getNumber value; for example, ADD_COMMENT is written as 2.
			output.writeEnum(1, type.getNumber());
		}
		if ((bitField & 0x0002) == 0x0002) {
			output.writeMessage(2, location);
		}
		if ((bitField & 0x0004) == 0x0004) {
			output.writeEnum(3, sortOrder.getNumber());
		}
		if ((bitField & 0x0008) == 0x0008) {
			output.writeMessage(4, filter);
		}
		for (int i = 0; i < items.size(); i++) {
			output.writeMessage(5, (MessageLite)items.get(i));
		}
		if ((bitField & 0x0010) == 0x0010) {
			// writeInt32 uses a plain varint, so negative values take ten bytes.
			output.writeInt32(6, startIndex);
		}
		if ((bitField & 0x0020) == 0x0020) {
			output.writeInt32(7, limit);
		}
		if ((bitField & 0x0040) == 0x0040) {
			output.writeInt32(8, rating);
		}
		if ((bitField & 0x0080) == 0x0080) {
			output.writeInt32(9, reason);
		}
	}
	
	@Override
	public final int getSerializedSize() {
		int thisMessageSize;
		thisMessageSize = this.memoizedSerializedSize;
		if (thisMessageSize != 0xFFFFFFFF) 
		return thisMessageSize;
		
		thisMessageSize = 0;
		if ((bitField & 0x0001) == 0x0001) {
			thisMessageSize += CodedOutputStream.computeEnumSize(1, type.getNumber());
		}
		if ((bitField & 0x0002) == 0x0002) {
			thisMessageSize += CodedOutputStream.computeMessageSize(2, location);
		}
		if ((bitField & 0x0004) == 0x0004) {
			thisMessageSize += CodedOutputStream.computeEnumSize(3, sortOrder.getNumber());
		}
		if ((bitField & 0x0008) == 0x0008) {
			thisMessageSize += CodedOutputStream.computeMessageSize(4, filter);
		}
		for (int i = 0; i < items.size(); i++) {
			thisMessageSize += CodedOutputStream.computeMessageSize(5, (MessageLite)items.get(i));
		}
		if ((bitField & 0x0010) == 0x0010) {
			// startIndex 5 costs 2 bytes (tag 48 plus value 5). -1 costs 11, since a negative
			// int32 is sign-extended to a ten-byte varint.
			thisMessageSize += CodedOutputStream.computeInt32Size(6, startIndex);
		}
		if ((bitField & 0x0020) == 0x0020) {
			thisMessageSize += CodedOutputStream.computeInt32Size(7, limit);
		}
		if ((bitField & 0x0040) == 0x0040) {
			thisMessageSize += CodedOutputStream.computeInt32Size(8, rating);
		}
		if ((bitField & 0x0080) == 0x0080) {
			thisMessageSize += CodedOutputStream.computeInt32Size(9, reason);
		}
		memoizedSerializedSize = thisMessageSize;
		return thisMessageSize;
	}
	
	/**
	 * Returns a new empty builder on each call.
	 */
	public static ForumRequestBuilder newBuilder() {
		return ForumRequestBuilder.getDefaultInstance();
	}

	public final ForumRequest getDefaultInstanceForType() {
		return getDefaultInstance();
	}

	public final ForumRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	public final ForumRequestBuilder toBuilder() {
		// The builder adopts items by reference and copies the list before its first change.
		return newBuilder().mergeFrom(this);
	}
}
