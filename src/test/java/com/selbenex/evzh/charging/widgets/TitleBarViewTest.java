/*
 * Builds a TitleBarView from an AttributeSet with four of its styleable attributes and checks that
 * each took effect on the inflated children: the title and next texts, the back icon hidden while
 * the back text stays visible, and the divider shown.
 */
package com.selbenex.evzh.charging.widgets;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.selbenex.evzh.charging.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TitleBarViewTest {

    @Test
    public void appliesItsStyleableAttributes() {
        // Boolean attributes are given as the strings "false" and "true", the form Robolectric's
        // attribute builder takes.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleBarTitleText, "Orders")
                .addAttribute(R.attr.titleBarNextText, "Edit")
                .addAttribute(R.attr.titleBarShowBackIcon, "false")
                .addAttribute(R.attr.titleBarIsShowDivider, "true")
                .build();
        TitleBarView bar = new TitleBarView(RuntimeEnvironment.getApplication(), attrs);

        assertEquals("Orders", ((TextView) bar.findViewById(R.id.titleBar_title_text)).getText().toString());
        assertEquals("Edit", bar.getNextText().getText().toString());
        // titleBarShowBackIcon false hides only the icon; the back text is checked to stay
        // VISIBLE.
        assertEquals(View.GONE, bar.findViewById(R.id.titleBar_back_icon).getVisibility());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.titleBar_back_text).getVisibility());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.titleBar_divider).getVisibility());
    }
}
