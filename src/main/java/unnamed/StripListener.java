/*
 * Called when a strip leaves a batch because its texture changed.
 */
package unnamed;

public interface StripListener {
  void onStripChanged(Strip strip);
}
