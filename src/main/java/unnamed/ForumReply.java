/*
 * Holds one immutable reply message in protobuf-lite form and turns it into wire bytes. The
 * parseFrom methods run bytes through a fresh ForumReplyBuilder, whose buildPartial writes these
 * package-private fields directly and sets bitField to mark which singular fields were present.
 * Getters read those fields, and writeTo and getSerializedSize walk them in field-number order;
 * getSerializedSize memoizes its result, and writeTo calls it first. String fields hold either a
 * String or a ByteString and switch to whichever form is requested, so one decode or encode is
 * reused. Fields must not change after the first size computation, because the cached size is
 * never reset.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class ForumReply extends GeneratedMessageLite {
	
	// Instance Fields:
	int bitField;
	boolean success;
	/**
	 * Holds a String or a ByteString; getMessageText and getMessageTextBytes each replace it with
	 * the form they produce.
	 */
	Object messageText;
	LazyStringMessage location;
	/**
	 * Elements are cast to RecordMessage by getFirstEntry and to MessageLite when written. There
	 * is no presence bit, so an empty list means the field is absent.
	 */
	List entries;
	/**
	 * Written as field 5 and read here only by the serialization methods.
	 */
	List extras;
	Object uploadUrl;
	/**
	 * The three string lists are written as fields 17, 18 and 19, one length-delimited record per
	 * element.
	 */
	LazyStringList fileFieldList;
	LazyStringList thumbFieldList;
	LazyStringList previewFieldList;
	
	// Memoized State:
	private byte memoizedIsInitialized = -1;
	/**
	 * -1 means not computed yet; getSerializedSize returns any other value as it stands.
	 */
	private int memoizedSerializedSize = -1;
	
	// Final Fields:
	private static final ForumReply DEFAULT_INSTANCE;
	
	// Static Initialization:
	static {
		// Built with the byte constructor, which sets nothing, and then given empty defaults by
		// initFields; builder-made instances skip initFields because buildPartial assigns every
		// field.
		DEFAULT_INSTANCE = new ForumReply((byte) 0);
		DEFAULT_INSTANCE.initFields();
	}
	
	// Constructors:
	// used by the builder
	ForumReply(char unused) {
		this();
	}
	
	private ForumReply() {
		super();
	}
	
	// used for the default instance
	private ForumReply(byte unused) {
	}
	
	// Static Methods:
	public static ForumReply getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	// Public Methods:
	public final boolean hasSuccess() {
		// Presence bits: 0x1 success, 0x2 messageText, 0x4 location, 0x8 uploadUrl.
		return (bitField & 0x0001) == 0x0001;
	}
	public final boolean getSuccess() {
		return success;
	}
	public final boolean hasMessageText() {
		return (bitField & 0x0002) == 0x0002;
	}
	public final String getMessageText() {
		Object ref;
		ref = messageText;
		if(ref instanceof java.lang.String)
			return ((java.lang.String)ref);
		else {
			ByteString bs = 
			((ByteString)ref);
			java.lang.String s = bs.toStringUtf8();
			// The decoded String replaces the bytes only when they are valid UTF-8. Otherwise
			// every call decodes again, and the original bytes are kept for writing.
			if (Internal.isValidUtf8(bs)) {
				messageText = s;
			}
			return s;
		}
	}
	private ByteString getMessageTextBytes() {
		Object ref;
		ref = messageText;
		if(ref instanceof java.lang.String) {
			// Encodes once and caches the ByteString, so size computation and writing reuse the
			// same bytes.
			ByteString b = 
			ByteString.copyFromUtf8((java.lang.String)ref);
			messageText = b;
			return b;
		} else {
			return (ByteString)ref;
		}
	}
	public final boolean hasLocation() {
		return (bitField & 0x0004) == 0x0004;
	}
	public final LazyStringMessage getLocation() {
		return location;
	}
	public final List getEntries() {
		return entries;
	}
	public final int getEntryCount() {
		return entries.size();
	}
	/**
	 * Casts the first element to RecordMessage; on an empty list the get call throws
	 * IndexOutOfBoundsException.
	 */
	public final RecordMessage getFirstEntry() {
		return (RecordMessage)entries.get(0);
	}
	public final boolean hasUploadUrl() {
		return (bitField & 0x0008) == 0x0008;
	}
	/**
	 * Uses the same lazy decode and cache as getMessageText, applied to field 16.
	 */
	public final String getUploadUrl() {
		Object ref;
		ref = uploadUrl;
		if(ref instanceof java.lang.String)
			return ((java.lang.String)ref);
		else {
			ByteString bs = 
			((ByteString)ref);
			java.lang.String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs)) {
				uploadUrl = s;
			}
			return s;
		}
	}
	private ByteString getUploadUrlBytes() {
		Object ref;
		ref = uploadUrl;
		if(ref instanceof java.lang.String) {
			ByteString b = 
			ByteString.copyFromUtf8((java.lang.String)ref);
			uploadUrl = b;
			return b;
		} else {
			return (ByteString)ref;
		}
	}
	public final List getFileFieldList() {
		return fileFieldList;
	}
	public final List getThumbFieldList() {
		return thumbFieldList;
	}
	public final List getPreviewFieldList() {
		return previewFieldList;
	}
	
	/**
	 * Used only for DEFAULT_INSTANCE; every list starts as a shared immutable empty list.
	 */
	private void initFields() {
		success = false;
		messageText = "";
		location = LazyStringMessage.getDefaultInstance();
		entries = Collections.emptyList();
		extras = Collections.emptyList();
		uploadUrl = "";
		fileFieldList = LazyStringArrayList.EMPTY;
		thumbFieldList = LazyStringArrayList.EMPTY;
		previewFieldList = LazyStringArrayList.EMPTY;
	}
	
	/**
	 * No field is required, so the first call stores 1 and returns true. The byte -1 widens to int
	 * -1, which equals 0xFFFFFFFF, so the comparison detects the unset state.
	 */
	public final boolean isInitialized() {
		byte memoizedIsInitialized;
		memoizedIsInitialized = this.memoizedIsInitialized;
		if (memoizedIsInitialized != 0xFFFFFFFF) 
		return (memoizedIsInitialized == 0x0001);
		
		this.memoizedIsInitialized = 0x0001;
		return true;
	}
	
	@Override
	public final void writeTo(CodedOutputStream output) throws IOException {
		int i;
		
		// Called for its side effects: it fills the size cache and converts messageText and
		// uploadUrl to cached ByteStrings before any bytes go out.
		getSerializedSize();
		if ((bitField & 0x0001) == 0x0001) {
			output.writeBool(1, success);
		}
		if ((bitField & 0x0002) == 0x0002) {
			output.writeBytes(2, getMessageTextBytes());
		}
		if ((bitField & 0x0004) == 0x0004) {
			output.writeMessage(3, location);
		}
		for (i = 0; i < entries.size(); i++) {
			output.writeMessage(4, (MessageLite)entries.get(i));
		}
		for (i = 0; i < extras.size(); i++) {
			output.writeMessage(5, (MessageLite)extras.get(i));
		}
		if ((bitField & 0x0008) == 0x0008) {
			// Field 16 follows field 5, which keeps the output in ascending field-number order.
			output.writeBytes(16, getUploadUrlBytes());
		}
		for (i = 0; i < fileFieldList.size(); i++) {
			output.writeBytes(17, fileFieldList.getByteString(i));
		}
		for (i = 0; i < thumbFieldList.size(); i++) {
			output.writeBytes(18, thumbFieldList.getByteString(i));
		}
		for (i = 0; i < previewFieldList.size(); i++) {
			output.writeBytes(19, previewFieldList.getByteString(i));
		}
	}
	
	@Override
	public final int getSerializedSize() {
		int i;
		int thisMessageSize;
		thisMessageSize = this.memoizedSerializedSize;
		// Any value other than -1 is an earlier result and is returned without recomputing.
		if (thisMessageSize != 0xFFFFFFFF) 
		return thisMessageSize;
		
		thisMessageSize = 0;
		if ((bitField & 0x0001) == 0x0001) {
			// computeBoolSize counts one tag byte and one value byte, 2 in all.
			thisMessageSize += CodedOutputStream.computeBoolSize(1, success);
		}
		if ((bitField & 0x0002) == 0x0002) {
			thisMessageSize += CodedOutputStream.computeBytesSize(2, getMessageTextBytes());
		}
		if ((bitField & 0x0004) == 0x0004) {
			thisMessageSize += CodedOutputStream.computeMessageSize(3, location);
		}
		for (i = 0; i < entries.size(); i++) {
			thisMessageSize += CodedOutputStream.computeMessageSize(4, (MessageLite)entries.get(i));
		}
		for (i = 0; i < extras.size(); i++) {
			thisMessageSize += CodedOutputStream.computeMessageSize(5, (MessageLite)extras.get(i));
		}
		if ((bitField & 0x0008) == 0x0008) {
			thisMessageSize += CodedOutputStream.computeBytesSize(16, getUploadUrlBytes());
		}
		int dataSize;
		dataSize = 0;
		// Each element adds its length prefix plus its content through computeBytesSizeNoTag; the
		// tag bytes are added separately below.
		for (i = 0; i < fileFieldList.size(); i++) {
			dataSize += CodedOutputStream.computeBytesSizeNoTag(fileFieldList.getByteString(i));
		}
		thisMessageSize += dataSize;
		// The tags for fields 17 to 19 are 138, 146 and 154, each above 127 and so two varint
		// bytes. For example, one element "ab" adds 1 length byte, 2 content bytes and 2 tag
		// bytes, 5 in all.
		thisMessageSize += 2 * getFileFieldList().size();
		dataSize = 0;
		for (i = 0; i < thumbFieldList.size(); i++) {
			dataSize += CodedOutputStream.computeBytesSizeNoTag(thumbFieldList.getByteString(i));
		}
		thisMessageSize += dataSize;
		thisMessageSize += 2 * getThumbFieldList().size();
		dataSize = 0;
		for (i = 0; i < previewFieldList.size(); i++) {
			dataSize += CodedOutputStream.computeBytesSizeNoTag(previewFieldList.getByteString(i));
		}
		thisMessageSize += dataSize;
		thisMessageSize += 2 * getPreviewFieldList().size();
		// Stored so that later calls, including the one at the start of writeTo, return at once.
		memoizedSerializedSize = thisMessageSize;
		return thisMessageSize;
	}
	
	public static ForumReply parseFrom(byte[] b) throws InvalidProtocolBufferException {
		// Throws InvalidProtocolBufferException on malformed bytes or when build fails.
		return ((ForumReplyBuilder) newBuilderInternal().mergeFrom(b)).buildParsed();
	}
	
	/**
	 * Reads the stream to its end through a fresh builder. ForumReply has no required fields, so
	 * buildParsed does not reject the result for missing fields.
	 */
	public static ForumReply parseFrom(InputStream input) throws IOException {
		return ((ForumReplyBuilder) newBuilderInternal().mergeFrom(input)).buildParsed();
	}
	
	/**
	 * ForumReplyBuilder.getDefaultInstance constructs a new empty builder on every call, so
	 * callers never share one.
	 */
	private static ForumReplyBuilder newBuilderInternal() {
		return ForumReplyBuilder.getDefaultInstance();
	}

	public final ForumReply getDefaultInstanceForType() {
		return getDefaultInstance();
	}

	public final ForumReplyBuilder newBuilderForType() {
		return newBuilderInternal();
	}

	/**
	 * The builder adopts this message's lists by reference and copies a list only when it first
	 * changes it, so edits made through the builder leave this message untouched.
	 */
	public final ForumReplyBuilder toBuilder() {
		return newBuilderInternal().mergeFrom(this);
	}
}
