// Stand-in for the com.csdn.roundview library (not served here): a ConstraintLayout with a rounded background (see RoundViewDelegate).
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

public class RoundConstraintLayout extends ConstraintLayout {
    public final RoundViewDelegate a;

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new RoundViewDelegate(this, context, attrs);
    }
}
