/*
 * Runs MainActivity's one-time injection step when its context becomes available. The activity's
 * injected flag is checked and set first, so only the first event does anything. That first event
 * fetches the generated component as MainActivityEntryPoint, which declares no members, and uses
 * it only for a getClass call.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selbenex.evzh.charging.ui.main.Hilt_MainActivity;
import com.selbenex.evzh.charging.ui.main.MainActivity;

public final class MainActivityContextListener implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public MainActivityContextListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_MainActivity hilt_MainActivity = this.activity;
        if (!hilt_MainActivity.injected) {
            hilt_MainActivity.injected = true;
            MainActivityEntryPoint entryPoint = (MainActivityEntryPoint) hilt_MainActivity.generatedComponent();
            MainActivity mainActivity = (MainActivity) hilt_MainActivity;
            entryPoint.getClass();
        }
    }
}
