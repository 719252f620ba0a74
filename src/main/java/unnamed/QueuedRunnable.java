/*
 * Runnable whose run forwards its task field to Registry.app.post.
 */
package unnamed;

public class QueuedRunnable implements Runnable {
  public Runnable task;
  
  @Override
  public void run() {
    Registry.app.post(task);
  }
}
