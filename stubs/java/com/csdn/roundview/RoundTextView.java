// Stand-in for the com.csdn.roundview library (not served here): a TextView with a rounded background (see RoundViewDelegate).
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {
    public final RoundViewDelegate a;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new RoundViewDelegate(this, context, attrs);
    }
}
