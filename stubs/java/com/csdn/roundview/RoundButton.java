// Stand-in for the com.csdn.roundview library (not served here): a Button with a rounded background (see RoundViewDelegate).
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class RoundButton extends Button {
    public final RoundViewDelegate a;

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new RoundViewDelegate(this, context, attrs);
    }
}
