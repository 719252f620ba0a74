/*
 * Collects reply fields from a coded stream or from another ForumReply and produces immutable
 * ForumReply instances. mergeFromStream dispatches on each wire tag to private setters and adders
 * that set builder bits; buildPartial then translates those bits into the message's presence bits
 * and hands over the field values. Lists are copy-on-write: the builder may share a list with a
 * message until an ensure...Mutable call makes a private ArrayList or LazyStringArrayList, and
 * buildPartial freezes a private list before sharing it. Singular sub-messages are merged, not
 * replaced, when a field arrives more than once.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.UnmodifiableLazyStringList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder bits: 0x01 to 0x04 match the message, 0x08 and 0x10 mark entries and extras as private
 * copies, 0x20 is uploadUrl (message bit 0x08), and 0x40 to 0x100 mark the three string lists as
 * private copies.
 */
public final class ForumReplyBuilder extends GeneratedMessageLite.Builder<ForumReply, ForumReplyBuilder> {
	
	// Instance Fields:
	private int bitField;
	private boolean success;
	/**
	 * Like ForumReply.messageText, holds either a String from setMessageText or a ByteString read
	 * straight from the wire.
	 */
	private Object messageText = "";
	private LazyStringMessage location = LazyStringMessage.getDefaultInstance();
	/**
	 * Starts as the shared immutable empty list; the 0x08 bit shows whether it has become a
	 * private ArrayList.
	 */
	private List entries = Collections.emptyList();
	private List extras = Collections.emptyList();
	private Object uploadUrl = "";
	private LazyStringList fileFieldList = LazyStringArrayList.EMPTY;
	private LazyStringList thumbFieldList = LazyStringArrayList.EMPTY;
	private LazyStringList previewFieldList = LazyStringArrayList.EMPTY;
	
	@Override
	public final ForumReplyBuilder mergeFrom(CodedInputStream stream, ExtensionRegistryLite extRegistry) throws IOException {
		// Entry point used by the library's byte-array and stream mergeFrom overloads, which the
		// parseFrom methods call.
		return mergeFromStream(stream, extRegistry);
	}
	
	@Override
	public final ForumReplyBuilder clone() {
		return copyBuilder();
	}
	
	// Constructors:
	private ForumReplyBuilder() {
		// nothing
	}
	
	// Static Methods:
	static ForumReplyBuilder getDefaultInstance() {
		return new ForumReplyBuilder();
	}
	
	// Private Methods:
	private ForumReplyBuilder copyBuilder() {
		// Clones by building a partial message and merging it into a new builder. buildPartial
		// freezes this builder's private lists, so the next change on either builder copies first.
		return getDefaultInstance().mergeFrom(buildPartial());
	}
	
	public final ForumReply getDefaultInstanceForType() {
		return ForumReply.getDefaultInstance();
	}
	
	public final boolean isInitialized() {
		// Returns true in every case, since no reply field is required.
		return true;
	}
	
	public final ForumReply build() {
		ForumReply result;
		result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}
	
	final ForumReply buildParsed() throws InvalidProtocolBufferException{
		ForumReply result;
		result = buildPartial();
		if (!result.isInitialized()) {
			// Wraps the failure as InvalidProtocolBufferException, so parse callers see a single
			// exception type.
			throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
		}
		return result;
	}
	
	public final ForumReply buildPartial() {
		ForumReply result;
		int bitFieldToSet;
		
		// The char constructor gives a bare instance; every field is assigned below, so initFields
		// is not needed.
		result = new ForumReply('\0');
		bitFieldToSet = 0;
		if ((bitField & 0x00000001) == 0x00000001) {
			bitFieldToSet |= 0x0001;
		}
		// Values are copied whether or not their bit is set; the bits only decide what hasX
		// reports and what gets written.
		result.success = success;
		if ((bitField & 0x00000002) == 0x00000002) {
			bitFieldToSet |= 0x0002;
		}
		result.messageText = messageText;
		if ((bitField & 0x00000004) == 0x00000004) {
			bitFieldToSet |= 0x0004;
		}
		result.location = location;
		if ((bitField & 0x00000008) == 0x00000008) {
			// Freezes the private list and clears 0x08, so the builder and the message share one
			// read-only list. A later addEntry sees the bit clear and copies again, leaving this
			// message unchanged. For example, after add a, build, add b, the message holds [a] and
			// the builder [a, b].
			entries = Collections.unmodifiableList(entries);
			bitField &= 0xFFFFFFF7;
		}
		result.entries = entries;
		if ((bitField & 0x00000010) == 0x00000010) {
			extras = Collections.unmodifiableList(extras);
			bitField &= 0xFFFFFFEF;
		}
		result.extras = extras;
		// Builder bit 0x20 becomes message bit 0x08 for uploadUrl.
		if ((bitField & 0x00000020) == 0x00000020) {
			bitFieldToSet |= 0x0008;
		}
		result.uploadUrl = uploadUrl;
		if ((bitField & 0x00000040) == 0x00000040) {
			// Same freeze-and-share step as for entries, using UnmodifiableLazyStringList.
			fileFieldList = new UnmodifiableLazyStringList(fileFieldList);
			bitField &= 0xFFFFFFBF;
		}
		result.fileFieldList = fileFieldList;
		if ((bitField & 0x00000080) == 0x00000080) {
			thumbFieldList = new UnmodifiableLazyStringList(thumbFieldList);
			bitField &= 0xFFFFFF7F;
		}
		result.thumbFieldList = thumbFieldList;
		if ((bitField & 0x00000100) == 0x00000100) {
			previewFieldList = new UnmodifiableLazyStringList(previewFieldList);
			bitField &= 0xFFFFFEFF;
		}
		result.previewFieldList = previewFieldList;
		result.bitField = bitFieldToSet;
		return result;
	}
	
	public final ForumReplyBuilder mergeFrom(ForumReply other) {
		// Merging the default instance changes nothing, and that case is caught by identity.
		if (other == ForumReply.getDefaultInstance()) 
		return this;
		
		if (other.hasSuccess()) {
			setSuccess(other.getSuccess());
		}
		if (other.hasMessageText()) {
			// Passes the decoded String form, not the raw bytes held by other.
			setMessageText(other.getMessageText());
		}
		if (other.hasLocation()) {
			// Merges into any location already set instead of replacing it.
			mergeLocation(other.getLocation());
		}
		if (!other.entries.isEmpty()) {
			// With nothing here yet, adopts other's list by reference and clears 0x08 so that the
			// next change copies it. Otherwise it appends; for example, [a] merged with [b, c]
			// gives [a, b, c].
			if (entries.isEmpty()) {
				entries = other.entries;
				bitField &= 0xFFFFFFF7;
			} else {
				ensureEntriesMutable();
				entries.addAll(other.entries);
			}
		}
		if (!other.extras.isEmpty()) {
			if (extras.isEmpty()) {
				extras = other.extras;
				bitField &= 0xFFFFFFEF;
			} else {
				ensureExtrasMutable();
				extras.addAll(other.extras);
			}
		}
		if (other.hasUploadUrl()) {
			setUploadUrl(other.getUploadUrl());
		}
		// The three string lists follow the same adopt-or-append rule, using bits 0x40, 0x80 and
		// 0x100.
		if (!other.fileFieldList.isEmpty()) {
			if (fileFieldList.isEmpty()) {
				fileFieldList = other.fileFieldList;
				bitField &= 0xFFFFFFBF;
			} else {
				ensureFileFieldListMutable();
				fileFieldList.addAll(other.fileFieldList);
			}
		}
		if (!other.thumbFieldList.isEmpty()) {
			if (thumbFieldList.isEmpty()) {
				thumbFieldList = other.thumbFieldList;
				bitField &= 0xFFFFFF7F;
			} else {
				ensureThumbFieldListMutable();
				thumbFieldList.addAll(other.thumbFieldList);
			}
		}
		if (!other.previewFieldList.isEmpty()) {
			if (previewFieldList.isEmpty()) {
				previewFieldList = other.previewFieldList;
				bitField &= 0xFFFFFEFF;
			} else {
				ensurePreviewFieldListMutable();
				previewFieldList.addAll(other.previewFieldList);
			}
		}
		return this;
	}
	
	private ForumReplyBuilder mergeFromStream(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
		int tag;
		
		while (true) {
			// readTag returns 0 at the end of input, which ends the loop. Each tag is the field
			// number times 8 plus the wire type: 8 is field 1 varint, 18 is field 2
			// length-delimited, and 130 is field 16 (16*8+2).
			tag = stream.readTag();
			switch (tag) {
				case 0:
					return this;
				case 8:
				bitField |= 0x00000001;
				success = stream.readBool();
				continue;
				case 18:
				bitField |= 0x00000002;
				messageText = stream.readBytes();
				continue;
				case 26:
				{
					UserInfoBuilder subBuilder = LazyStringMessage.newBuilder();
					// A second occurrence of field 3 is merged into the earlier value, as protobuf
					// does for singular messages.
					if (hasLocationSet()) {
						subBuilder.mergeFrom(getLocationBuilt());
					}
					stream.readMessage(subBuilder, extensionRegistry);
					setLocation(subBuilder.buildPartial());
					continue;
				}
				case 34:
				{
					// Each field 4 record appends one RecordMessage, keeping the order on the
					// wire.
					RecordBuilder entryBuilder = RecordMessage.newBuilder();
					stream.readMessage(entryBuilder, extensionRegistry);
					addEntry(entryBuilder.buildPartial());
					continue;
				}
				case 42:
				{
					// Field 5 records are parsed as Transaction messages and added to extras.
					TransactionBuilder extraBuilder = Transaction.newBuilder();
					stream.readMessage(extraBuilder, extensionRegistry);
					addExtra(extraBuilder.buildPartial());
					continue;
				}
				case 130:
				bitField |= 0x00000020;
				uploadUrl = stream.readBytes();
				continue;
				case 138:
				// Copies the list on the first string only; later strings append to the same
				// private copy.
				ensureFileFieldListMutable();
				fileFieldList.add(stream.readBytes());
				continue;
				case 146:
				ensureThumbFieldListMutable();
				thumbFieldList.add(stream.readBytes());
				continue;
				case 154:
				ensurePreviewFieldListMutable();
				previewFieldList.add(stream.readBytes());
				continue;
			}
			// Skips unrecognized fields; parseUnknownField returns false on an end-group tag,
			// which stops parsing here.
			if (!parseUnknownField(stream, extensionRegistry, tag)) 
			return this;
		}
	}
	
	private ForumReplyBuilder setSuccess(boolean value) {
		bitField |= 0x00000001;
		success = value;
		return this;
	}
	
	private ForumReplyBuilder setMessageText(String value) {
		// Null is rejected before any state changes, so the builder is left as it was.
		if (value == null) 
		throw new NullPointerException();
		
		bitField |= 0x00000002;
		messageText = value;
		return this;
	}
	
	private boolean hasLocationSet() {
		return (bitField & 0x00000004) == 0x00000004;
	}
	
	private LazyStringMessage getLocationBuilt() {
		return location;
	}
	
	/**
	 * Replaces the value outright, unlike mergeLocation; the parser uses it after the sub-builder
	 * has already merged in the old value.
	 */
	private ForumReplyBuilder setLocation(LazyStringMessage value) {
		if (value == null) 
		throw new NullPointerException();
		
		location = value;
		bitField |= 0x00000004;
		return this;
	}
	
	private ForumReplyBuilder mergeLocation(LazyStringMessage value) {
		// Merges only when a non-default location is already present; otherwise it takes value as
		// it is, so merging into an empty builder shares the instance.
		if ((bitField & 0x00000004) == 0x00000004 && location != 
		LazyStringMessage.getDefaultInstance()) 
		location = 
		LazyStringMessage.newBuilder(location).mergeFrom(value).buildPartial();
		else 
		location = value;
		
		bitField |= 0x00000004;
		return this;
	}
	
	private void ensureEntriesMutable() {
		// Copies at most once until buildPartial clears 0x08 again, so repeated adds reuse one
		// ArrayList.
		if ((bitField & 0x00000008) != 0x00000008) {
			entries = new ArrayList(entries);
			bitField |= 0x00000008;
		}
	}
	
	private ForumReplyBuilder addEntry(RecordMessage value) {
		if (value == null) 
		throw new NullPointerException();
		
		ensureEntriesMutable();
		entries.add(value);
		return this;
	}
	
	private void ensureExtrasMutable() {
		if ((bitField & 0x00000010) != 0x00000010) {
			extras = new ArrayList(extras);
			bitField |= 0x00000010;
		}
	}
	
	private ForumReplyBuilder addExtra(Transaction value) {
		if (value == null) 
		throw new NullPointerException();
		
		ensureExtrasMutable();
		extras.add(value);
		return this;
	}
	
	private ForumReplyBuilder setUploadUrl(String value) {
		if (value == null) 
		throw new NullPointerException();
		
		bitField |= 0x00000020;
		uploadUrl = value;
		return this;
	}
	
	/**
	 * On first mutation, copies a shared or empty list into a new LazyStringArrayList.
	 */
	private void ensureFileFieldListMutable() {
		if ((bitField & 0x00000040) != 0x00000040) {
			fileFieldList = new LazyStringArrayList(fileFieldList);
			bitField |= 0x00000040;
		}
	}
	
	/**
	 * Same copy-on-first-change rule as fileFieldList, tracked by bit 0x80.
	 */
	private void ensureThumbFieldListMutable() {
		if ((bitField & 0x00000080) != 0x00000080) {
			thumbFieldList = new LazyStringArrayList(thumbFieldList);
			bitField |= 0x00000080;
		}
	}
	
	/**
	 * Same copy-on-first-change rule as fileFieldList, tracked by bit 0x100.
	 */
	private void ensurePreviewFieldListMutable() {
		if ((bitField & 0x00000100) != 0x00000100) {
			previewFieldList = new LazyStringArrayList(previewFieldList);
			bitField |= 0x00000100;
		}
	}
}
