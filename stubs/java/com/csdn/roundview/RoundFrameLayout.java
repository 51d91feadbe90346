// Stand-in for the com.csdn.roundview library (not served here): a FrameLayout with a rounded background (see RoundViewDelegate).
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    public final RoundViewDelegate a;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new RoundViewDelegate(this, context, attrs);
    }
}
