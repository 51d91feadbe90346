/*
 * Sets up the library before use. initialize stores the debug flag and the Android context, then
 * reads manifest meta-data. It hashes each configured UUID prefix into CDBleConfig so that a later
 * CDBleConfig.parseUUID can match device services against it.
 */
package com.velmetec.charger.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.velmetec.charger.library.common.Constants;
import com.velmetec.charger.library.utils.MD5Utils;

public class CDSDKInitializer {
    public static void initialize(Context context, boolean isDebug) {
        Constants.DEBUG = isDebug;
        BluetoothContext.set(context);
        readMetaDataFromApplication(context);
    }

    private static void readMetaDataFromApplication(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Constants.packageName = context.getPackageName();
            // Values are hashed with the same MD5Utils.encode that parseUUID applies to device
            // prefixes, so both sides compare digest to digest. If a lookup throws part-way, the
            // fields assigned before it keep their new values and later ones stay unchanged. The
            // exception is swallowed silently.
            CDBleConfig.service = MD5Utils.encode(appInfo.metaData.getString("service"));
            CDBleConfig.descriptor = MD5Utils.encode(appInfo.metaData.getString("descriptor"));
            CDBleConfig.portService = MD5Utils.encode(appInfo.metaData.getString("portService"));
            CDBleConfig.characteristic = MD5Utils.encode(appInfo.metaData.getString("characteristic"));
            CDBleConfig.newCharacteristic = MD5Utils.encode(appInfo.metaData.getString("newCharacteristic"));
            CDBleConfig.newDescriptor = MD5Utils.encode(appInfo.metaData.getString("newDescriptor"));
        } catch (Exception e) {
        }
    }
}
