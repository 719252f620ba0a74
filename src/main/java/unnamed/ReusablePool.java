/*
 * Synchronized pool for one class. obtain pops a recycled instance from a queue; when the queue is
 * empty it creates one through the factory or, with no factory, through the class's no-arg
 * constructor. recycle adds non-null objects back.
 */
package unnamed;

public final class ReusablePool {
  private ObjectFactory factory;
  private ObjectQueue cache = new ObjectQueue(false, 16);
  private Object scratch[] = new Object[1];
  private Class type;
  
  public static ReusablePool of(Class type) {
    return new ReusablePool(type);
  }
  
  private ReusablePool(Class type) {
    this.type = type;
  }
  
  private Object createInstance() {
    if (factory == null) {
      try {
        // Reflection failures, such as an abstract type or an inaccessible constructor, are
        // rethrown unchecked as IllegalStateException.
        return type.newInstance();
      } catch (InstantiationException e) {
        throw new IllegalStateException(e);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    else return factory.create();
  }

  /**
   * Obtain a re-usable object.
   * @return a pooled object, or a newly created one if the pool is empty.
   */
  public final synchronized Object obtain() {
    return cache.size > 0 ? cache.pop() : createInstance();
  }

  public final synchronized void recycle(Object reusable) {
    // Duplicates are not checked, so an object recycled twice can be handed out twice.
    if (reusable != null) cache.add(reusable);
  }
  
}
