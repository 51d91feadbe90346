/*
 * A shared table of seven int identifiers; the array elements stay writable.
 */
package app.svga;

public abstract class SvgaIds {
  
  public static final int[] resourceIds = {
      2130968633,
      2130968644,
      2130968782,
      2130968783,
      2130968979,
      2130969211,
      2130969478
  };
}
