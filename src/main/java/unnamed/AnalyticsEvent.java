/*
 * A mutable, reusable record that is either an event (type 0: category, action, label, value) or a
 * custom variable (type 1: customValue), depending on which setter was called last.
 */
package unnamed;

// Represents an analytics event or a custom variable.
public class AnalyticsEvent {
    public int type;
    public String category;
    public String action;
    public String label;
    public int value;
    public String customValue;

    public final AnalyticsEvent setEvent(String category, String action, String label, int value) {
        this.type = 0;
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
        return this;
    }

    /**
     * Event fields left from an earlier use stay set, so readers must check type first.
     */
    public final AnalyticsEvent setCustomVariable(String customValue) {
        this.type = 1;
        this.customValue = customValue;
        return this;
    }
}
