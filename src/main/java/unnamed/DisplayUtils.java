/*
 * Static display helpers: screen-size checks through Registry.graphics, a density-based scale
 * factor, a binary search over a sorted ObjectQueue, and shared matrix stacks for the model-view
 * and projection modes.
 */
package unnamed;

import java.util.Comparator;

import javax.microedition.khronos.opengles.GL10;

 public final class DisplayUtils {
  private static ReusablePool runnablePool = ReusablePool.of(QueuedRunnable.class);
  public static MatrixStack modelView = new MatrixStack(GL10.GL_MODELVIEW);
  public static MatrixStack projection = new MatrixStack(GL10.GL_PROJECTION);
  
  public static boolean isTablet() {
    return Registry.graphics.isLargeScreen() || Registry.graphics.isXLargeScreen();
  }
  
  /**
   * Scale starts as the raw density. Example: density 2 on an 800x480 screen gives a layout size
   * of min(400, 240) = 240, which is not above 480, so the scale stays 2.
   */
  public static float getScale() {
    float normDensity = Registry.graphics.getDensity();
    float layoutSize = Math.min(Registry.graphics.getWidth() / normDensity, Registry.graphics.getHeight() / normDensity);
    float scale = normDensity;
    if (layoutSize > 480) {
      // round the scale down to quarter steps above 480 density-independent pixels
      scale = normDensity * MathHelper.floor(layoutSize / 480f * 4f) / 4f;
    }
    return scale;
  }
  
  /**
   * Returns the index of the first item that compares greater than finalValue, which is size if
   * none does and 0 for an empty queue. The items must already be sorted by comparator. Example:
   * items [1,3,3,5] with value 3 give lower 3 after checking middles 2 and 3.
   */
  public static int upperBound(ObjectQueue objectQueue, Object finalValue, Comparator comparator) {
    int lower = 0, upper = objectQueue.size, middle;
    while (lower != upper) {
      middle = (lower + upper) / 2;
      if (comparator.compare(objectQueue.items[middle], finalValue) <= 0) lower = middle + 1;
      else upper = middle;
    }
    return lower;
  }
  
}
