/*
 * Tests the scan screen by giving its camera a generated QR image. A system property names the
 * image file written in a temporary folder, and the camera permission is granted before the
 * activity is built. One test goes from Home through a scan to the search screen, one checks the
 * dialog for an unrecognised code, and one runs with no image and no permission. until drains the
 * main looper and sleeps until its condition holds, failing after twenty seconds.
 */
package com.selbenex.evzh.charging.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.DialogFragment;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.common.lib.mlkit.QrImages;
import com.selbenex.evzh.charging.R;
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase;
import com.selbenex.evzh.charging.data.TestBackend;
import com.selbenex.evzh.charging.flutter.channel.MessageChannel;
import com.selbenex.evzh.charging.ui.main.MainActivity;
import com.selbenex.evzh.charging.ui.search.SearchActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    /**
     * Charger codes in these tests are built on this prefix; a code outside it is rejected below.
     */
    private static final String PREFIX = "https://mini.evcharge.example/acode/";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs after every test so that a later test, such as the one without a camera, does not see
     * the previous image.
     */
    @After
    public void noCamera() {
        System.clearProperty(ProcessCameraProvider.IMAGE_PROPERTY);
    }

    @Test
    public void aChargerCodeTakesHomeToTheSearchWithItsNumberAndMd5() throws Exception {
        // home, with no charger bound, opens the scan for its result
        TestBackend.INSTANCE.setUp();
        AppDatabase.initLiveData(); // the signed-in user's live queries, as at start
        // A no-op sink gives events meant for Flutter somewhere to go.
        MessageChannel.eventSink = event -> { };
        // home queues its device sync; no worker runs here
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(task -> { }).build(), new WorkManagerTaskExecutor(task -> { })));
        // Home starts with no charger bound, and its scan layout's first child opens the scan for
        // a result.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((ViewGroup) home.findViewById(R.id.scan_layout)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The request intent is kept so the result can be delivered back against it.
        Intent scanIntent = shadowOf(home).getNextStartedActivityForResult().intent;

        // The code carries the charger number and a 32-character hex value after a colon. The
        // search screen must receive them as two separate extras.
        ScanActivity activity = scan(scanIntent, PREFIX + "EVC00001:0123456789abcdef0123456789abcdef");
        // Decoding does not finish within setup, so the test waits for the activity to close
        // itself.
        until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Robolectric does not pass results between activities on its own, so the result is handed
        // to Home through its shadow.
        shadowOf(home).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        ShadowLooper.idleMainLooper();

        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("EVC00001", search.getStringExtra("deviceNumber"));
        assertEquals("0123456789abcdef0123456789abcdef", search.getStringExtra("device_number_md5"));
        // Torn down here because only this test sets up the backend and the work manager delegate.
        TestBackend.INSTANCE.tearDown();
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void anotherCodeShowsTheInvalidCodeDialogAndClosesOnItsButton() throws Exception {
        ScanActivity activity = scan(new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .putExtra("ScanActivity.scan_TAG", "bindQRCode"), "https://example.org/other");
        // The dialog may not yet be added once setup returns, so the test waits for its tag.
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonSingleDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommonSingleDialogFragment");
        TextView content = dialog.requireView().findViewById(R.id.common_content);
        assertEquals(activity.getString(R.string.tv_invalid_qr_code), content.getText().toString());
        // The screen stays open until its button is pressed.
        assertFalse(activity.isFinishing());
        dialog.requireView().findViewById(R.id.common_center_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void withNeitherCameraNorPermissionItSaysSoAndCancelCloses() {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        // With no image property and no camera permission, the screen shows this toast and a
        // camera permission dialog.
        assertEquals(activity.getString(R.string.tv_unknown), ShadowToast.getTextOfLatestToast());
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommonPermissionDialogFragment");
        TextView content = dialog.requireView().findViewById(R.id.common_content);
        assertEquals(activity.getString(R.string.tv_permission_camera), content.getText().toString());
        // The left button cancels and must close the screen.
        dialog.requireView().findViewById(R.id.common_left_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(true, activity.isFinishing());
    }

    /** The scan screen started by intent, its camera seeing the QR code of code. */
    private ScanActivity scan(Intent intent, String code) throws Exception {
        // The image must exist and the property must be set before the activity is built, because
        // the camera is read during setup.
        System.setProperty(ProcessCameraProvider.IMAGE_PROPERTY, QrImages.write(folder.getRoot(), code).getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
    }

    /**
     * Runs the due main-looper tasks and sleeps 10 ms between checks, so that work on other
     * threads can post its results. It throws "timed out" once 20 seconds have passed.
     */
    static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
