/*
 * Closed interval of allowed argument counts. CommandManager shifts it by the subcommand's depth
 * and uses compare to tell too few from too many.
 */
package FPC.CommandManager;

public class Range
{
  public final int min, max;
  
  public Range(int min, int max)
  {
    this.min = min;
    this.max = max;
  }
  
  /**
   * The default range accepts any non-negative count.
   */
  public Range()
  {
    this.min = 0;
    this.max = Integer.MAX_VALUE;
  }
  
  public static Range min(int value)
  {
    return new Range(value, Integer.MAX_VALUE);
  }
  
  public static Range max(int value)
  {
    return new Range(0, value);
  }
  
  public static Range one(int value)
  {
    return new Range(value, value);
  }
  
  public Range add(int value)
  {
    // an unbounded maximum stays unbounded instead of overflowing
    return new Range(min + value, max > Integer.MAX_VALUE - value ? Integer.MAX_VALUE : max + value);
  }
  
  public Range subtract(int value)
  {
    return new Range(min - value, max - value);
  }
  
  /**
   * Returns 0 inside the range, the positive excess over max, or the negative shortfall below min.
   * For 1..3, compare(5) gives 2 and compare(0) gives -1.
   */
  public int compare(int value)
  {
    return value >= min ? value <= max ? 0 : value - max : value - min;
  }
  
  public boolean enters(int value)
  {
    return value >= min && value <= max;
  }
}
