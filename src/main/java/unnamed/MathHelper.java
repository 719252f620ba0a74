package unnamed;

/**
 * Small math helpers used by the texture and display code.
 */
public final class MathHelper {
    public static boolean isPowerOfTwo(int value) {
        // value & (value - 1) clears the lowest set bit: 8 gives 0 (true), 6 gives 4 (false). Zero
        // is excluded explicitly.
        return value != 0 && (value & (value - 1)) == 0;
    }

    public static int floor(float value) {
        // Rounds toward negative infinity, so -1.5 gives -2, where a plain cast would give -1.
        return (int) Math.floor(value);
    }
}
