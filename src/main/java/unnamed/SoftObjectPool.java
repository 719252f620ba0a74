/*
 * Synchronized pool that keeps recycled objects behind soft references, so the garbage collector
 * may reclaim idle ones; obtain skips cleared references and falls back to the factory.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftObjectPool {
  private ObjectQueue cache = new ObjectQueue(false, 16);
  private ObjectFactory factory;
  
  public SoftObjectPool(ObjectFactory fac) {
    factory = fac;
  }
  
  public final synchronized Object obtain() {
    Object obj = null;
    while (cache.size > 0 && obj == null) {
      SoftReference ref = (SoftReference) cache.pop();
      obj = ref.get();
    }
    if (obj == null) {
      obj = factory.create();
    }
    return obj;
  }
  
  public final synchronized void recycle(Object value) {
    if (value != null) cache.add(new SoftReference(value));
  }
  
}
