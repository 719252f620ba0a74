/*
 * Plain data holder for a timed track: start, middle and end points, start and end times and a
 * frame count, with no behaviour of its own.
 */
package unnamed;

public final class TimedTrack
{
  public long endTime;
  public Point endValue = new Point();
  public int frameCount;
  public Point midValue = new Point();
  public long startTime;
  public Point startValue = new Point();
}
