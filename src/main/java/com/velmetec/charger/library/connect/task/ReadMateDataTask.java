/*
 * Runnable that reads an integer named defaultProvider from the app's manifest meta-data, passes
 * its decimal string through MD5Utils.encode and compares the result with
 * Constants.currentManufacturer. On a mismatch, or on any exception along the way, it schedules a
 * ReConnectTask through BluetoothContext.postDelayed with a delay of 20000.
 */
package com.velmetec.charger.library.connect.task;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.velmetec.charger.library.BluetoothContext;
import com.velmetec.charger.library.common.Constants;
import com.velmetec.charger.library.utils.MD5Utils;

public final class ReadMateDataTask implements Runnable {

    private void readDefaultProvider() {
        try {
            Context context = BluetoothContext.get();
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing key makes Bundle.getInt return 0, so the string "0" is encoded; a null
            // metaData throws here and goes to the catch path.
            int defaultProvider = appInfo.metaData.getInt("defaultProvider");
            String provider = MD5Utils.encode(String.valueOf(defaultProvider));
            if (!provider.equals(Constants.currentManufacturer)) {
                BluetoothContext.postDelayed(new ReConnectTask(), 20000);
            }
        } catch (Exception e) {
            BluetoothContext.postDelayed(new ReConnectTask(), 20000);
        }
    }

    @Override
    public void run() {
        readDefaultProvider();
    }

}
