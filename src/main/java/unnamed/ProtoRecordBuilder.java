package unnamed;

public final class ProtoRecordBuilder extends AbstractBuilder {
  private ProtoRecordBuilder() {}
  
  static ProtoRecordBuilder create() {
    ProtoRecordBuilder builder = new ProtoRecordBuilder();
    return builder;
  }
  
  @Override
  public ProtoRecordBuilder clone() {
    return ProtoRecordBuilder.create().mergeFrom(buildPartial());
  }
  
  public ProtoRecord buildPartial() {
    ProtoRecord result = new ProtoRecord('\0');
    int fromBits = bitField;
    int toBits = 0;
    if ((fromBits & 0x00000001) == 0x00000001) {
      toBits |= 0x00000001;
    }
    result.timestamp = timestamp;
    if ((fromBits & 0x00000002) == 0x00000002) {
      toBits |= 0x00000002;
    }
    result.count = count;
    if ((fromBits & 0x00000004) == 0x00000004) {
      toBits |= 0x00000004;
    }
    result.label = label;
    result.bitField = toBits;
    return result;
  }
  
  private ProtoRecordBuilder mergeFrom(ProtoRecord other) {
    if (other == ProtoRecord.getDefaultInstance()) return this;
    if (other.hasTimestamp()) {
      setTimestamp(other.getTimestamp());
    }
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    if (other.hasLabel()) {
      setLabel(other.getLabel());
    }
    return this;
  }
  
  @Override
  public final MessageBuilder mergeFrom(
      CodedInput input,
      ExtensionRegistry extensionRegistry) {
    return mergeFrom(input);
  }
  
  @Override
  public final BuilderBase mergePartialFrom(
      CodedInput input,
      ExtensionRegistry extensionRegistry) {
    return mergeFrom(input);
  }
  
  private ProtoRecordBuilder mergeFrom(CodedInput input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          bitField |= 0x00000001;
          timestamp = input.readInt64();
          break;
        }
        case 16: {
          bitField |= 0x00000002;
          count = input.readInt32();
          break;
        }
        case 26: {
          bitField |= 0x00000004;
          label = input.readBytes();
          break;
        }
        default: {
          if (!parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
  
  
  private int bitField;
  
  // field number 1
  private long timestamp ;
  private ProtoRecordBuilder setTimestamp(long value) {
    bitField |= 0x00000001;
    timestamp = value;
    return this;
  }
  
  // field number 2
  private int count ;
  private ProtoRecordBuilder setCount(int value) {
    bitField |= 0x00000002;
    count = value;
    return this;
  }
  
  // field number 3
  private Object label = "";
  private ProtoRecordBuilder setLabel(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000004;
    label = value;
    return this;
  }
  
}
