/*
 * Holds process-wide components in mutable public static fields. Each field is null until some
 * code assigns it, and every caller sees the same instance.
 */
package unnamed;

/**
 * Shared component instances.
 */
public final class Registry {
    public static ExecutionContext app;
    public static Graphics graphics;
    public static Object inputHandler;
    public static PointerHandler input;
    public static Object transformHandler;
    public static GlContext colorPicker;
    public static GlContext gl;
    public static GlContext boundsConstraint;
    public static GlContext boundsOverlay;
    public static GlContext boundsSelector;
}
