package app.di2;

public abstract class AttrIds {
  /**
   * Twelve consecutive ids. Any index into this array depends on this exact order.
   */
  public static final int[] styleableAttrIds = {
      2130969694,
      2130969695,
      2130969696,
      2130969697,
      2130969698,
      2130969699,
      2130969700,
      2130969701,
      2130969702,
      2130969703,
      2130969704,
      2130969705
  };
}
