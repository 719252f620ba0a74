package unnamed;

public class QueuedRunnable implements Runnable {
  public Runnable task;
  
  @Override
  public void run() {
    Registry.gestureHandler.post(task);
  }
}
