package com.selbenex.evzh.charging;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import org.robolectric.RuntimeEnvironment;

import com.idlefish.flutterboost.FlutterBoost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendServer;
import standin.charger.StandInCharger;
import standin.charger.StandInChargerServer;

import app.config.HostParams;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/**
 * The start command (README): starts the stand-in backend and charger on loopback (the ports of
 * app.properties), the charger linked to the backend, boots the app from the manifest's launcher with its real application, agrees to
 * the privacy dialog when it shows, signs in on the login page as its Flutter page would, follows each
 * screen the app opens, and writes a PNG of every screen it reaches to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final File dir = new File("target/screens");
    private BackendServer backend;
    private int count;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        backend = new BackendServer(URI.create(new HostParams().hostApiProd).getPort()).start();
        StandInChargerServer charger = new StandInChargerServer(new StandInCharger("SN0001"), "SN0001", URI.create(new HostParams().wssProd).getPort());
        charger.startAndGetUrl();
        backend.link(charger);
        try {
            run();
        } finally {
            charger.stop();
            backend.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The system creates the manifest's content providers at start (Robolectric does not): androidx.startup's
        // InitializationProvider initialises WorkManager.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screens = 0; intent != null && screens < 8; screens++) {
            Activity activity;
            try {
                activity = open(intent);
            } catch (RuntimeException | LinkageError e) {
                System.out.println("StartApp: the screen for " + intent + " failed to start: " + e);
                break;
            }
            if (activity == null) break;
            shot(activity);
            DialogFragment privacy = activity instanceof FragmentActivity ? (DialogFragment)
                    ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("CommonPermissionDialogFragment") : null;
            if (privacy != null && privacy.getDialog() != null) {
                privacy.getDialog().findViewById(R.id.common_right_btn).performClick();
            }
            if (activity.getClass().getSimpleName().equals("LoginActivity")) {
                // Signs in as the Flutter login page does, with a user the stand-in backend knows.
                FlutterBoost.instance().getEngine().getDartExecutor().invokeFromFlutter("com.velmetec.flutter/call_Flutter",
                        "Common_loginSuccess", Collections.singletonMap("userInfo",
                                "{\"id\":1,\"name\":\"Demo\",\"token\":\"" + backend.login(1L) + "\"}"));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            intent = shadowOf(app).getNextStartedActivity();
        }
        // The work the app queued (the user's device sync) finishes before the stand-ins stop.
        WorkQuery unfinished = WorkQuery.Builder.fromStates(Arrays.asList(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)).build();
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && !WorkManager.getInstance(app).getWorkInfos(unfinished).get().isEmpty(); ) {
            Thread.sleep(50);
        }
    }

    /** Builds the activity the intent names, or the one the manifest resolves its uri to. */
    private Activity open(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        if (component == null) {
            android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("StartApp: no screen for " + intent.getDataString());
                return null;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Draws the activity and any dialog over it into target/screens/NN-Name.png. */
    private void shot(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    View dialog = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                    canvas.save();
                    canvas.translate((width - dialog.getWidth()) / 2f, (height - dialog.getHeight()) / 2f);
                    dialog.draw(canvas);
                    canvas.restore();
                }
            }
        }
        File file = new File(dir, String.format("%02d-%s.png", ++count, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: wrote " + file);
    }
}
