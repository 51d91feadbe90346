// Stand-in for the runtime-permission request builder the code calls under this name (its library is
// not served here): f(activity).d(permissions).e(callback) asks for the permissions not yet granted
// through a headless fragment and tells the callback which were granted and which denied; when all
// are granted already it answers at once.
package com.didi.drouter.router;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class f {
    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    public interface Callback {
        void onGranted(List<String> permissions, boolean all);

        void onDenied(List<String> permissions, boolean never);
    }

    public f(Context context) {
        this.activity = (FragmentActivity) context;
    }

    public f d(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public void e(Callback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(permissions, true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitNowAllowingStateLoss();
    }

    public static final class RequestFragment extends Fragment {
        String[] permissions;
        Callback callback;
        private final ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                launcher.launch(permissions);
            }
        }

        private void onResult(Map<String, Boolean> results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (Map.Entry<String, Boolean> entry : results.entrySet()) {
                (Boolean.TRUE.equals(entry.getValue()) ? granted : denied).add(entry.getKey());
            }
            permissions = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return;
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, !shouldShowRequestPermissionRationale(denied.get(0)));
            }
        }
    }
}
