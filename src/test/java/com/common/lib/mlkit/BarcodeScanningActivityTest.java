/*
 * Drives the scanning activity under Robolectric: a system property names a picture that the
 * camera provider uses as the camera image, the torch and album buttons are clicked, and the
 * result of a picked picture is checked. The until helper polls with the main looper idled between
 * checks, so asynchronous camera binding and decoding can finish. The property is cleared after
 * each test so the next one starts without a camera picture.
 */
package com.common.lib.mlkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.camera.core.TorchState;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.selbenex.evzh.charging.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScanningActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noCamera() {
        System.clearProperty(ProcessCameraProvider.IMAGE_PROPERTY);
    }

    @Test
    public void togglesTheTorchAndReturnsTheCodeOfAPickedPicture() throws Exception {
        // the camera sees a picture without a code
        System.setProperty(ProcessCameraProvider.IMAGE_PROPERTY, QrImages.write(folder.getRoot(), "").getPath());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BarcodeScanningActivity.class)
                .putExtra("BarcodeScanningActivity.scan_TAG", "tag1");
        BarcodeScanningActivity activity = Robolectric.buildActivity(BarcodeScanningActivity.class, start).setup().get();
        // The camera binds asynchronously, and the torch clicks need it bound.
        until(() -> activity.camera != null);

        activity.findViewById(R.id.flash_light_layout).performClick();
        // Each click flips the torch: the first turns it on and shows the lit icon, the second
        // turns it off.
        assertEquals(TorchState.ON, (int) activity.camera.getCameraInfo().getTorchState().getValue());
        ImageView light = activity.findViewById(R.id.light_image);
        assertEquals(R.mipmap.scan_light_on, shadowOf(light.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.flash_light_layout).performClick();
        assertEquals(TorchState.OFF, (int) activity.camera.getCameraInfo().getTorchState().getValue());

        activity.findViewById(R.id.album_layout).performClick();
        // The album button starts a pick for a result, which the test answers itself with a file
        // uri.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picture = Uri.fromFile(QrImages.write(folder.getRoot(), "EVC0001"));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // Decoding runs asynchronously; once the activity is finishing, its result has been set.
        until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("EVC0001", shadowOf(activity).getResultIntent().getStringExtra("BarcodeScanningActivity.scan_result"));
        assertEquals("tag1", shadowOf(activity).getResultIntent().getStringExtra("BarcodeScanningActivity.scan_TAG"));
    }

    @Test
    public void aPickedFileThatIsNotAPictureLeavesTheScannerOpen() throws Exception {
        BarcodeScanningActivity activity = Robolectric.buildActivity(BarcodeScanningActivity.class).setup().get();
        activity.findViewById(R.id.album_layout).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // An empty text file is handed back as the picked picture.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(folder.newFile("notes.txt"))));
        assertFalse(activity.isFinishing());
    }

    static void until(BooleanSupplier condition) throws InterruptedException {
        // A twenty-second deadline; the condition is checked first, so one that is already true
        // returns without idling.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling the main looper runs posted callbacks, and the short sleep gives background
            // work time to progress.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
