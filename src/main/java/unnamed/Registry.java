package unnamed;

/**
 * Shared component instances.
 */
public final class Registry {
    /**
     * Global mutable slots that are null until assigned. Readers must handle null, and nothing
     * here synchronizes access.
     */
    public static GestureHandler gestureHandler;
    public static TouchHandler touchHandler;
    public static InputHandler inputHandler;
    public static PointerHandler pointerHandler;
    public static TransformHandler transformHandler;
    public static ColorPicker colorPicker;
    public static BoundsAdjuster boundsAdjuster;
    public static BoundsConstraint boundsConstraint;
    public static BoundsOverlay boundsOverlay;
    public static BoundsSelector boundsSelector;
}
