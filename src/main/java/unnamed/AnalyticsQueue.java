package unnamed;

import java.util.LinkedList;

/**
 * FIFO of pending analytics events; the worker waits on it as a monitor.
 */
final class AnalyticsQueue extends LinkedList {
}
