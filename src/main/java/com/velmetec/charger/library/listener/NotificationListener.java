/*
 * Callback with one method per notification type: device status, CT status, device charge status
 * and result status. Each method receives the matching notify object from the notify package, so
 * an implementer handles each kind separately.
 */
package com.velmetec.charger.library.listener;

import com.velmetec.charger.library.notify.CTStatusNotify;
import com.velmetec.charger.library.notify.DeviceChargeStatusNotify;
import com.velmetec.charger.library.notify.DeviceStatusNotify;
import com.velmetec.charger.library.notify.ResultStatusNotify;

public interface NotificationListener {

    void statusNotify(DeviceStatusNotify deviceStatus);
    void ctStatusNotify(CTStatusNotify status);
    void chargeStatusNotify(DeviceChargeStatusNotify status);
    void resultStatus(ResultStatusNotify status);

}
