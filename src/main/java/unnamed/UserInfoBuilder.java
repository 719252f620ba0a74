/*
 * Builds LazyStringMessage values with four string fields through the protobuf lite builder API.
 * Each field starts empty, and a bit in bitField records whether it was set by a setter, by
 * merging from another message or by reading it from a stream. buildPartial copies all four values
 * and the set bits into a new message, and build adds the initialized check. Copying a builder
 * goes through buildPartial and then mergeFrom.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public final class UserInfoBuilder extends GeneratedMessageLite.Builder<LazyStringMessage, UserInfoBuilder>
{
  @Override
  public final UserInfoBuilder mergeFrom( CodedInputStream input, ExtensionRegistryLite extensions ) throws IOException
  {
    return mergeFromStream( input );
  }

  @Override
  public final UserInfoBuilder clone()
  {
    return copy();
  }

  private UserInfoBuilder()
  {
  }

  /**
   * Bits 1, 2, 4 and 8 mark uid, name, deviceId and appCode as set.
   */
  private int bitField;

  /**
   * Held as Object because a parsed field is a ByteString while a setter stores a String.
   */
  private Object uid = "";
  private Object name = "";
  private Object deviceId = "";
  private Object appCode = "";

  static UserInfoBuilder newBuilder()
  {
    return new UserInfoBuilder();
  }

  private UserInfoBuilder copy()
  {
    // Builds a message from this builder and merges it into a fresh one.
    return newBuilder().mergeFrom( buildPartial() );
  }

  public final LazyStringMessage getDefaultInstanceForType()
  {
    return LazyStringMessage.getDefaultInstance();
  }

  public final boolean isInitialized()
  {
    return true;
  }

  public final LazyStringMessage build()
  {
    LazyStringMessage result = buildPartial();
    if ( !result.isInitialized() )
    {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public final LazyStringMessage buildPartial()
  {
    // Every value is copied whether set or not; only the bits tell the message which fields count
    // as present.
    int from_bitField = bitField;
    int to_bitField = 0;
    LazyStringMessage result = new LazyStringMessage( '\0' );
    if ( (from_bitField & 0x1) == 0x1 )
    {
      to_bitField |= 0x1;
    }
    result.uid = uid;
    if ( (from_bitField & 0x2) == 0x2 )
    {
      to_bitField |= 0x2;
    }
    result.name = name;
    if ( (from_bitField & 0x4) == 0x4 )
    {
      to_bitField |= 0x4;
    }
    result.deviceId = deviceId;
    if ( (from_bitField & 0x8) == 0x8 )
    {
      to_bitField |= 0x8;
    }
    result.appCode = appCode;
    result.bitField0_ = to_bitField;
    return result;
  }

  public final UserInfoBuilder mergeFrom( LazyStringMessage other )
  {
    // Merging the default instance changes nothing.
    if ( other == LazyStringMessage.getDefaultInstance() )
    {
      return this;
    }
    // Only fields present in other overwrite this builder; absent ones keep their current values.
    if ( other.hasUid() )
    {
      setUid( other.getUid() );
    }
    if ( other.hasName() )
    {
      setName( other.getName() );
    }
    if ( other.hasDeviceId() )
    {
      setDeviceId( other.getDeviceId() );
    }
    if ( other.hasAppCode() )
    {
      setAppCode( other.getAppCode() );
    }
    return this;
  }

  private UserInfoBuilder mergeFromStream( CodedInputStream input ) throws IOException
  {
    while ( true )
    {
      // readTag returns 0 at the end of input, which ends the merge.
      int tag = input.readTag();
      switch ( tag )
      {
        case 0:
          return this;
        default:
          // Unknown tags are skipped, and reading stops when parseUnknownField returns false.
          if ( !parseUnknownField( input , ExtensionRegistryLite.getEmptyRegistry() , tag ) )
          {
            return this;
          }
          break;
        case 10 :
          // Each known tag sets its field's bit and stores the raw bytes.
          bitField |= 0x1;
          uid = input.readBytes();
          break;
        case 18 :
          bitField |= 0x2;
          name = input.readBytes();
          break;
        case 26 :
          bitField |= 0x4;
          deviceId = input.readBytes();
          break;
        case 34 :
          bitField |= 0x8;
          appCode = input.readBytes();
      }
    }
  }

  public final UserInfoBuilder setUid( String value )
  {
    // A null value throws before any bit is set.
    if ( value == null )
    {
      throw new NullPointerException();
    }
    bitField |= 0x1;
    uid = value;
    return this;
  }

  public final UserInfoBuilder setName( String value )
  {
    if ( value == null )
    {
      throw new NullPointerException();
    }
    bitField |= 0x2;
    name = value;
    return this;
  }

  public final UserInfoBuilder setDeviceId( String value )
  {
    if ( value == null )
    {
      throw new NullPointerException();
    }
    bitField |= 0x4;
    deviceId = value;
    return this;
  }

  public final UserInfoBuilder setAppCode( String value )
  {
    if ( value == null )
    {
      throw new NullPointerException();
    }
    bitField |= 0x8;
    appCode = value;
    return this;
  }
}
