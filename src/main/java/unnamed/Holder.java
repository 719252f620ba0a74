/*
 * Mutable box holding a single Callback reference that can be shared and replaced.
 */
package unnamed;

public class Holder {
   public Callback value;
}
