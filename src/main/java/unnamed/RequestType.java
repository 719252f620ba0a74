/*
 * Lists the request kinds with their wire numbers 0 to 9. getNumber gives the number written for
 * ForumRequest field 1, and forNumber maps a parsed number back to its constant.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal.EnumLiteMap;

public enum RequestType implements Internal.EnumLite {
	
	// Enum declarations:
	LIST(0),
	ADD_FILE(1),
	ADD_COMMENT(2),
	RATE(3),
	REPORT_FILE(4),
	REPORT_COMMENT(5),
	MODERATE(6),
	UPDATE_FILE(7),
	UPDATE_COMMENT(8),
	PUBLISH_FILE(9);
	
	// Instance Fields:
	private final int number;
	
	// Static Fields:
	private static EnumLiteMap<RequestType> internalValueMap = new RequestTypeMap();
	
	// Constructors:
	private RequestType(int number) {
		this.number = number;
	}
	
	// Static Methods:
	public static RequestType forNumber(int value) {
		// Returns null for any number outside 0 to 9; ForumRequestBuilder then ignores that value
		// and leaves type unchanged.
		switch (value) {
			default:
				return null;
			case 0:
			return LIST;
			case 1:
			return ADD_FILE;
			case 2:
			return ADD_COMMENT;
			case 3:
			return RATE;
			case 4:
			return REPORT_FILE;
			case 5:
			return REPORT_COMMENT;
			case 6:
			return MODERATE;
			case 7:
			return UPDATE_FILE;
			case 8:
			return UPDATE_COMMENT;
			case 9:
			return PUBLISH_FILE;
		}
	}
	
	// Public Methods:
	public final int getNumber() {
		return number;
	}
}
