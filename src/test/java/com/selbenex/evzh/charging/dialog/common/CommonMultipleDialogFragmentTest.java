/*
 * Shows the confirm dialog twice on a bare FragmentActivity and records the value each click
 * passes to the callback. The right button, labelled "Try again", must report 1 and the left
 * button 0. After both clicks, no fragment with the dialog's tag may remain. The main looper is
 * idled after every show and click because the fragment transactions and the dismissal run as
 * posted work.
 */
package com.selbenex.evzh.charging.dialog.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.selbenex.evzh.charging.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonMultipleDialogFragmentTest {

    @Test
    public void rightReportsClickOneAndLeftClickZero() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object> clicks = new ArrayList<>();

        CommonMultipleDialogFragment dialog = show(activity, clicks);
        assertEquals("Try again", dialog.getBinding().commonRightBtn.getText().toString());
        dialog.getBinding().commonRightBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        show(activity, clicks).getBinding().commonLeftBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(1, 0), clicks);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CommonMultipleDialogFragment"));
    }

    /**
     * Passes the title, message and right-button strings with a callback that appends each click
     * value to clicks. The lambda returns Unit.INSTANCE because the Kotlin callback returns Unit.
     * The looper is idled so the fragment is added before it is looked up by tag.
     */
    private static CommonMultipleDialogFragment show(FragmentActivity activity, List<Object> clicks) {
        CommonMultipleDialogFragment.showConfirmDialog(activity, R.string.tv_device_bind_fail,
                R.string.tv_check_device_powered_desc, R.string.btn_retry_again, click -> {
                    clicks.add(click);
                    return Unit.INSTANCE;
                });
        shadowOf(Looper.getMainLooper()).idle();
        return (CommonMultipleDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CommonMultipleDialogFragment");
    }
}
