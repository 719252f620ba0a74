package unnamed;

/**
 * Shared component instances.
 */
public final class Registry {
    /**
     * Global mutable slots that are null until assigned. Readers must handle null, and nothing
     * here synchronizes access.
     */
    public static ExecutionContext gestureHandler;
    public static Graphics touchHandler;
    public static Object inputHandler;
    public static PointerHandler pointerHandler;
    public static Object transformHandler;
    public static GlContext colorPicker;
    public static GlContext boundsAdjuster;
    public static GlContext boundsConstraint;
    public static GlContext boundsOverlay;
    public static GlContext boundsSelector;
}
