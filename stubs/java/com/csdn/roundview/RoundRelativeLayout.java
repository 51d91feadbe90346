// Stand-in for the com.csdn.roundview library (not served here): a RelativeLayout with a rounded background (see RoundViewDelegate).
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {
    public final RoundViewDelegate a;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new RoundViewDelegate(this, context, attrs);
    }
}
