/*
 * Callback that receives a device report as an int status plus raw bytes.
 */
package com.velmetec.charger.library.listener;

public interface DeviceReportListener {

    void onReport(int status, byte[] data);

}
