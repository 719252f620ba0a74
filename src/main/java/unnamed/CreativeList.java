/*
 * Cursor over the creatives array of a JSON response string, starting at a given index.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CreativeList {
    int index = 0;
    public JSONArray creatives;

    public CreativeList(String responseString, int index) {
        this.index = index;
        try {
            this.creatives = new JSONObject(responseString).getJSONArray("creatives");
        } catch (JSONException e) {
            // Malformed JSON or a missing creatives array becomes an IllegalArgumentException, so
            // creatives is never null after construction.
            throw new IllegalArgumentException(e);
        }
    }

    public final int getIndex() {
        return this.index;
    }

    final int size() {
        return this.creatives.length();
    }

    /**
     * Increments first, then tests. With 3 creatives and index 1, advance moves to 2 and returns
     * true; the next call moves to 3 and returns false.
     */
    public final boolean advance() {
        this.index++;
        return this.index < this.creatives.length();
    }

    public final JSONObject getCurrent() {
        JSONObject jSONObject = null;
        try {
            // An out-of-range index or a non-object entry gives null instead of an exception.
            jSONObject = this.creatives.getJSONObject(this.index);
        } catch (JSONException e) {
        }
        return jSONObject;
    }
}
