/*
 * Enum for the operation kind carried in Request field 1, each constant paired with its wire
 * number 0, 1 or 2.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal.EnumLiteMap;

public enum OperationType implements Internal.EnumLite {
    GET_BALANCE(0),
    USE_CURRENCY(1),
    REGISTER_ORDER_NUMBER(2);

    public final int getNumber() {
        return value;
    }

    /**
     * Returns null for any other number, which RequestBuilder treats as no value.
     */
    public static OperationType forNumber(int value) {
        switch (value) {
            case 0: {
                return GET_BALANCE;
            }
            case 1: {
                return USE_CURRENCY;
            }
            case 2: {
                return REGISTER_ORDER_NUMBER;
            }
            default: {
                return null;
            }
        }
    }

    private static EnumLiteMap<OperationType> internalValueMap = new OperationTypeMap();

    private final int value;

    OperationType(int value) {
        this.value = value;
    }
}
