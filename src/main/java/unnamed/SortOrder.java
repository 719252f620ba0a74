/*
 * Lists the sort orders with wire numbers 0 to 3, which are written and parsed as ForumRequest
 * field 3.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal.EnumLiteMap;

public enum SortOrder implements Internal.EnumLite {
	
	// Enum declarations:
	POPULAR(0),
	JUST_IN(1),
	RECENTLY_POPULAR(2),
	TOP_RATED(3);
	
	// Instance Fields:
	private final int number;
	
	// Static Fields:
	private static EnumLiteMap<SortOrder> internalValueMap = new SortOrderMap();
	
	// Constructors:
	private SortOrder(int number) {
		this.number = number;
	}
	
	// Static Methods:
	public static SortOrder forNumber(int value) {
		// Numbers outside 0 to 3 give null, and the parser ignores them.
		switch (value) {
			default:
				return null;
			case 0:
			return POPULAR;
			case 1:
			return JUST_IN;
			case 2:
			return RECENTLY_POPULAR;
			case 3:
			return TOP_RATED;
		}
	}
	
	// Public Methods:
	public final int getNumber() {
		return number;
	}
}
