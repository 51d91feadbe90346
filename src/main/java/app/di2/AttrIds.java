package app.di2;

public abstract class AttrIds {
  /**
   * Twelve consecutive ids. Any index into this array depends on this exact order. They were
   * 0x7f04045e-0x7f040469; Debian's aapt puts attrs in type 0x01, so they are named here.
   */
  public static final int[] styleableAttrIds = {
      com.selbenex.evzh.charging.R.attr.titleBarBackIcon,
      com.selbenex.evzh.charging.R.attr.titleBarBackText,
      com.selbenex.evzh.charging.R.attr.titleBarBackTextColor,
      com.selbenex.evzh.charging.R.attr.titleBarBackTextMarginStart,
      com.selbenex.evzh.charging.R.attr.titleBarIsShowDivider,
      com.selbenex.evzh.charging.R.attr.titleBarNextIcon,
      com.selbenex.evzh.charging.R.attr.titleBarNextText,
      com.selbenex.evzh.charging.R.attr.titleBarNextTextColor,
      com.selbenex.evzh.charging.R.attr.titleBarShowBackIcon,
      com.selbenex.evzh.charging.R.attr.titleBarTitleIcon,
      com.selbenex.evzh.charging.R.attr.titleBarTitleText,
      com.selbenex.evzh.charging.R.attr.titleBarTitleTextColor
  };
}
