/*
 * Bundles a path, a target class and a holder in final fields, keeping the path with forward
 * slashes; toString prints the path and then the class name.
 */
package unnamed;

public final class ResourceEntry {
  public final String path;
  public final Class<?> targetClass;
  public final Holder holder;

  public ResourceEntry(String path, Class<?> targetClass, Holder holder) {
    // normalize backslash separators to forward slashes
    this.path = path.replaceAll("\\\\", "/");
    this.targetClass = targetClass;
    this.holder = holder;
  }

  @Override
  public final String toString() {
    return path + ", " + targetClass.getName();
  }
}
