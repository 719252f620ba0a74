/*
 * Holds the server's eTag and the InfoItem list set by InfoClient.parseResponse.
 */
package unnamed;

import java.util.ArrayList;

public final class InfoResponse {
	public String eTag;
	public ArrayList items;
}
