/*
 * Matches the GATT profile a charger reports against hashed UUID prefixes and keeps the matching
 * UUIDs in shared static fields. CDSDKInitializer must fill the hash fields before parseUUID runs,
 * because parseUUID only compares against them. After a scan, other code in the package reads the
 * UUID fields.
 */
package com.velmetec.charger.library;

import com.velmetec.charger.library.model.BleGattCharacter;
import com.velmetec.charger.library.model.BleGattProfile;
import com.velmetec.charger.library.model.BleGattService;
import com.velmetec.charger.library.utils.MD5Utils;

import java.util.List;
import java.util.UUID;

/**
 * 蓝牙相关常量设置 用于获取设备UUID
 */
class CDBleConfig {

    /**
     * Each field holds an MD5Utils.encode digest of a four-hex-digit UUID prefix taken from the
     * manifest, not a UUID itself.
     */
    public static String service = "";
    public static String descriptor = "";
    public static String characteristic = "";
    public static String portService = "";

    public static String newDescriptor = "";
    public static String newCharacteristic = "";

    /**
     * These stay null until parseUUID finds a match. A later match for the same role overwrites an
     * earlier one.
     */
    public static UUID serviceUUID;
    public static UUID descriptorUUID;
    public static UUID characteristicUUID;
    public static UUID portServiceUUID;
    public static UUID newDescriptorUUID;
    public static UUID newCharacteristicUUID;

    public CDBleConfig() {
    }

    /**
     * Matches the MD5 of the first four hex digits of each service/characteristic UUID
     * against the configured hashes and stores the matching UUIDs.
     */
    public static void parseUUID(BleGattProfile profile) {
        List<BleGattService> mBleGattServices = profile.getServices();
        if (mBleGattServices == null) return;
        for (BleGattService mBleGattService : mBleGattServices) {
            // Long.toHexString drops leading zeros, so the prefix is the first four significant
            // hex digits of the upper 64 bits. For example, 0x0000180d00001000 gives
            // "180d00001000", and the prefix is "180d".
            String serviceName = Long.toHexString(mBleGattService.getUUID().getMostSignificantBits()).substring(0, 4);

            if (CDBleConfig.service.equals(MD5Utils.encode(serviceName))) {
                CDBleConfig.serviceUUID = mBleGattService.getUUID();
                List<BleGattCharacter> mBleGattCharacters = mBleGattService.getCharacters();
                // A service with no characteristic list is skipped, and the outer loop goes on to
                // the next service.
                if (mBleGattCharacters == null) continue;
                for (BleGattCharacter mBleGattCharacter : mBleGattCharacters) {
                    String descriptorTmpName = Long.toHexString(mBleGattCharacter.getUuid().getMostSignificantBits()).substring(0, 4);

                    // Roles are tried in a fixed order: descriptor, characteristic, newDescriptor,
                    // newCharacteristic. Each continue stops at the first hit, so one
                    // characteristic fills at most one UUID field.
                    if (CDBleConfig.descriptor.equals(MD5Utils.encode(descriptorTmpName))) {
                        CDBleConfig.descriptorUUID = mBleGattCharacter.getUuid();
                        continue;
                    }

                    if (CDBleConfig.characteristic.equals(MD5Utils.encode(descriptorTmpName))) {
                        CDBleConfig.characteristicUUID = mBleGattCharacter.getUuid();
                        continue;
                    }

                    if (CDBleConfig.newDescriptor.equals(MD5Utils.encode(descriptorTmpName))) {
                        CDBleConfig.newDescriptorUUID = mBleGattCharacter.getUuid();
                        continue;
                    }

                    if (CDBleConfig.newCharacteristic.equals(MD5Utils.encode(descriptorTmpName))) {
                        CDBleConfig.newCharacteristicUUID = mBleGattCharacter.getUuid();
                        continue;
                    }
                }
            }

        }
    }

}
