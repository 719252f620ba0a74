package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;

import java.io.IOException;

/**
 * Message with four optional string fields, numbered 1 to 4. Bits 0x1 to 0x8 of bitField0_ record
 * which fields are present. Each field holds either a String or a ByteString, and it is converted lazily
 * in whichever direction is needed.
 */
public final class LazyStringMessage extends GeneratedMessageLite {
	// Use LazyStringMessage.newBuilder() to construct.
	
	private static final LazyStringMessage DEFAULT_INSTANCE = new LazyStringMessage((byte) 0);
	
	public static LazyStringMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Package-level entry point. It delegates to the private constructor, which passes (byte) 0 to
	 * GeneratedMessageLite.
	 */
	LazyStringMessage(char c) {
		this();
	}
	
	private LazyStringMessage() {
		super();
	}

	/**
	 * Used only for DEFAULT_INSTANCE. Its fields stay null until the static block runs initFields.
	 */
	private LazyStringMessage(byte b) {
	}
	
	int bitField0_;
	// optional string uid = 1;
	Object uid;
	public boolean hasUid() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}
	/**
	 * When the field holds a ByteString, it is decoded on every call. The decoded String is kept only if
	 * Internal.isValidUtf8(bs) holds. Otherwise the bytes stay in place, so a later byte read loses nothing.
	 */
	public String getUid() {
		Object ref = uid;
		if (ref instanceof String) {
			return (String)ref;
		} else {
			ByteString bs = (ByteString)ref;
			String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs)) {
				uid = s;
			}
			return s;
		}
	}
	
	/**
	 * Replaces a String with its ByteString form, so later serialization reuses the bytes without
	 * re-encoding them.
	 */
	private ByteString getUidBytes() {
		Object ref = uid;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			uid = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}
	// optional string name = 2;
	Object name;
	public boolean hasName() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}
	public String getName() {
		Object ref = name;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString)ref;
			String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs)) {
				name = s;
			}
			return s;
		}
	}
	
	private ByteString getNameBytes() {
		Object ref = name;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			name = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}
	
	// optional string deviceId = 3;
	Object deviceId;
	public boolean hasDeviceId() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}
	public String getDeviceId() {
		Object ref = deviceId;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs)) {
				deviceId = s;
			}
			return s;
		}
	}
	
	private ByteString getDeviceIdBytes() {
		Object ref = deviceId;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String)ref);
			deviceId = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}
	
	// optional string appCode = 4;
	Object appCode;
	public boolean hasAppCode() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}
	public String getAppCode() {
		Object ref = appCode;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (Internal.isValidUtf8(bs)) {
				appCode = s;
			}
			return s;
		}
	}
	
	private ByteString getAppCodeBytes() {
		Object ref = appCode;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			appCode = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	private void initFields() {
		uid = "";
		name = "";
		deviceId = "";
		appCode = "";
	}
	private byte memoizedIsInitialized = -1;
	/**
	 * No field is required, so the answer is always true once it is memoized.
	 */
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) return (isInitialized == 1);
		
		memoizedIsInitialized = 1;
		return true;
	}
	
	@Override
	public final void writeTo(CodedOutputStream output) throws IOException {
		// Computes and memoizes the size before anything is written. Only fields whose presence
		// bit is set are emitted, in ascending field-number order.
		getSerializedSize();
		if ((bitField0_ & 0x00000001) == 0x00000001) {
			output.writeBytes(1, getUidBytes());
		}
		if ((bitField0_ & 0x00000002) == 0x00000002) {
			output.writeBytes(2, getNameBytes());
		}
		if ((bitField0_ & 0x00000004) == 0x00000004) {
			output.writeBytes(3, getDeviceIdBytes());
		}
		if ((bitField0_ & 0x00000008) == 0x00000008) {
			output.writeBytes(4, getAppCodeBytes());
		}
	}
	
	private int memoizedSerializedSize = -1;
	@Override
	public final int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) return size;

		size = 0;
		if ((bitField0_ & 0x00000001) == 0x00000001) {
			size += CodedOutputStream.computeBytesSize(1, getUidBytes());
		}
		if ((bitField0_ & 0x00000002) == 0x00000002) {
			size += CodedOutputStream.computeBytesSize(2, getNameBytes());
		}
		if ((bitField0_ & 0x00000004) == 0x00000004) {
			size += CodedOutputStream.computeBytesSize(3, getDeviceIdBytes());
		}
		if ((bitField0_ & 0x00000008) == 0x00000008) {
			size += CodedOutputStream.computeBytesSize(4, getAppCodeBytes());
		}
		memoizedSerializedSize = size;
		return size;
	}

	public static UserInfoBuilder newBuilder() {
		return UserInfoBuilder.newBuilder();
	}

	public static UserInfoBuilder newBuilder(LazyStringMessage prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public final LazyStringMessage getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	public final UserInfoBuilder newBuilderForType() {
		return newBuilder();
	}

	public final UserInfoBuilder toBuilder() {
		return newBuilder(this);
	}
	
	static {
		// Runs after DEFAULT_INSTANCE is built and sets every text field to "". bitField0_ stays
		// 0, so every hasTextN() returns false on the default instance.
		LazyStringMessage.getDefaultInstance().initFields();
	}
}
