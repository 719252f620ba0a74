package unnamed;

/**
 * Factory interface that creates reusable objects.
 */
public interface ObjectFactory {
  /**
   * Create a reusable object.
   * @return the newly created object.
   */
  public Object create();
}
