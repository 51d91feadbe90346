/*
 * Launches the manifest's launcher activity and checks the first-run privacy flow and the route
 * chosen after it. With no agreement stored, a PrivacyDialogFragment is shown under the tag
 * CommonPermissionDialogFragment. Its right button stores the agreement and leads to the login
 * route, and its left button finishes the activity without storing it. With both flags already
 * set, no dialog appears and the main route is started.
 */
package com.selbenex.evzh.charging.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.dialog.PrivacyDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import session.AppSession;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the manifest's launcher activity, as the home screen does. */
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent's component names the launcher class, which is loaded by name so the
        // test follows whatever the manifest declares.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static DialogFragment privacyDialog(Activity activity) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("CommonPermissionDialogFragment");
    }

    static Intent routeAfterOneSecond() {
        // Advances the main looper one second, then returns the next activity the application was
        // asked to start; the tests compare its data string with the expected route.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Before
    public void firstStart() {
        // Both flags are cleared so each test starts as a first launch unless it sets them itself.
        AppSession.INSTANCE.setAgreedPrivacy(false);
        AppSession.INSTANCE.setLoggedIn(false);
    }

    @Test
    public void launchShowsPrivacyDialog() throws Exception {
        DialogFragment dialog = privacyDialog(launch());
        assertTrue(dialog instanceof PrivacyDialogFragment);
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void agreeStoresItAndGoesToLogin() throws Exception {
        Activity activity = launch();
        privacyDialog(activity).getDialog().findViewById(R.id.common_right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppSession.INSTANCE.getAgreedPrivacy());
        assertEquals("selbenex://app/app/login", routeAfterOneSecond().getDataString());
    }

    @Test
    public void refuseFinishes() throws Exception {
        Activity activity = launch();
        privacyDialog(activity).getDialog().findViewById(R.id.common_left_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(!AppSession.INSTANCE.getAgreedPrivacy());
    }

    @Test
    public void relaunchAgreedAndLoggedInGoesToMain() throws Exception {
        AppSession.INSTANCE.setAgreedPrivacy(true);
        AppSession.INSTANCE.setLoggedIn(true);
        Activity activity = launch();
        assertEquals(null, privacyDialog(activity));
        assertEquals("selbenex://app/app/main", routeAfterOneSecond().getDataString());
    }
}
