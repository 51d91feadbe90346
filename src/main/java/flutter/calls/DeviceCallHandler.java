/*
 * Handles the two Device_ calls from Flutter, and neither branch writes to result. Unbinding runs
 * six independent delete steps over the device, other-config, config, schedule, economy and
 * temp-mode tables. Each step filters by the device number and the current AppSession user id, and
 * the BLE client is checked after all of them. The first three steps fetch a single row with
 * findFirst and remove it, while the last three remove every match. CurrentDevice is shared state:
 * its device supplies the number, and its connected and canSearch flags are updated when the link
 * is dropped.
 */
package flutter.calls;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import com.velmetec.charger.library.CDBleClient;
import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice;
import com.google.android.gms.internal.mlkit_vision_barcode.ChargerProtocol;
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceEconomyStore;
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceScheduleStore;
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceTempModeStore;
import com.google.android.gms.internal.mlkit_vision_barcode.AppDatabase;
import com.selbenex.evzh.charging.data.bean.PileState;
import com.selbenex.evzh.charging.data.database.DeviceConfigEntity;
import com.selbenex.evzh.charging.data.database.DeviceConfigEntity_;
import com.selbenex.evzh.charging.data.database.DeviceEconomyEntity_;
import com.selbenex.evzh.charging.data.database.DeviceEntity;
import com.selbenex.evzh.charging.data.database.DeviceEntity_;
import com.selbenex.evzh.charging.data.database.DeviceOtherConfigEntity;
import com.selbenex.evzh.charging.data.database.DeviceOtherConfigEntity_;
import com.selbenex.evzh.charging.data.database.DeviceScheduleEntity_;
import com.selbenex.evzh.charging.data.database.DeviceTempModeEntity_;
import charging.callback.ChargeManager;
import app.ble.dispatch.TempSmartModeClient;
import io.objectbox.Box;
import com.selbenex.evzh.charging.flutter.call.BasicMethodCallHandler;

import session.AppSession;

import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.Collection;
import java.util.List;

/**
 * Device_unbind deletes the stored rows for the device in CurrentDevice.device and drops a matching BLE
 * connection. Device_address only calls ChargeManager.queryChargeMode when ChargerProtocol.isNew() returns true.
 */
public final class DeviceCallHandler extends BasicMethodCallHandler {
    @Override
    public void handleMethodCall(MethodCall call, MethodChannel.Result result) {
        f.h(call, "call");
        f.h(result, "result");
        String method = call.method;
        Box box;
        QueryBuilder builder;
        DeviceEntity entity;

        if (f.c(method, "Device_unbind")) {
            String deviceNum = null;
            DeviceEntity currentDevice = CurrentDevice.device;
            if (currentDevice != null) {
                deviceNum = currentDevice.getDeviceNumber();
            }

            // With no CurrentDevice.device or no device number, nothing is removed and no connection is dropped.
            if (deviceNum != null) {
                // -1 means no signed-in user. Each delete step rereads the user id and skips
                // itself on -1, while the connection check at the end still runs.
                long userId = AppSession.INSTANCE.getUserId();
                if (userId != -1L) {
                    BoxStore boxStore = AppDatabase.store;
                    if (boxStore == null) {
                        f.H("boxStore");
                        throw null;
                    }
                    box = boxStore.boxFor(DeviceEntity.class);
                    builder = box.query();
                    // Matching is case-sensitive and scoped to the user, so another user's row for
                    // the same device number stays.
                    builder.equal(DeviceEntity_.deviceNumber, deviceNum, QueryBuilder.StringOrder.CASE_SENSITIVE);
                    builder.equal(DeviceEntity_.userId, userId);
                    entity = (DeviceEntity) builder.build().findFirst();
                    if (entity != null) {
                        // This step and the two after it remove at most one row per table, because
                        // each uses findFirst.
                        box.remove(entity);
                    }
                }

                userId = AppSession.INSTANCE.getUserId();
                if (userId != -1L) {
                    BoxStore boxStore = AppDatabase.store;
                    if (boxStore == null) {
                        f.H("boxStore");
                        throw null;
                    }
                    Box box2 = boxStore.boxFor(DeviceOtherConfigEntity.class);
                    QueryBuilder builder2 = box2.query();
                    builder2.equal(DeviceOtherConfigEntity_.deviceNumber, deviceNum, QueryBuilder.StringOrder.CASE_SENSITIVE);
                    builder2.equal(DeviceOtherConfigEntity_.userId, userId);
                    DeviceOtherConfigEntity entity2 = (DeviceOtherConfigEntity) builder2.build().findFirst();
                    if (entity2 != null) {
                        box2.remove(entity2);
                    }
                }

                userId = AppSession.INSTANCE.getUserId();
                if (userId != -1L) {
                    BoxStore boxStore = AppDatabase.store;
                    if (boxStore == null) {
                        f.H("boxStore");
                        throw null;
                    }
                    Box box2 = boxStore.boxFor(DeviceConfigEntity.class);
                    QueryBuilder builder2 = box2.query();
                    builder2.equal(DeviceConfigEntity_.deviceNumber, deviceNum, QueryBuilder.StringOrder.CASE_SENSITIVE);
                    builder2.equal(DeviceConfigEntity_.userId, userId);
                    DeviceConfigEntity entity2 = (DeviceConfigEntity) builder2.build().findFirst();
                    if (entity2 != null) {
                        box2.remove(entity2);
                    }
                }

                userId = AppSession.INSTANCE.getUserId();
                if (userId != -1L) {
                    // Schedule, economy and temp-mode boxes come from their own store helpers, so
                    // these steps do not check AppDatabase.store themselves.
                    Box box2 = DeviceScheduleStore.box();
                    QueryBuilder builder2 = box2.query();
                    builder2.equal(DeviceScheduleEntity_.deviceNumber, deviceNum, QueryBuilder.StringOrder.CASE_SENSITIVE);
                    builder2.equal(DeviceScheduleEntity_.userId, userId);

                    // find returns every matching row. An empty list makes the remove below do
                    // nothing.
                    List list = builder2.build().find();
                    f.g(list, "box.query().equal(\n     \u2026 .build()\n        .find()");

                    box2.remove((Collection) list);
                }

                userId = AppSession.INSTANCE.getUserId();
                if (userId != -1L) {
                    Box box2 = DeviceEconomyStore.box();
                    QueryBuilder builder2 = box2.query();
                    builder2.equal(DeviceEconomyEntity_.deviceNumber, deviceNum, QueryBuilder.StringOrder.CASE_SENSITIVE);
                    builder2.equal(DeviceEconomyEntity_.userId, userId);

                    List list = builder2.build().find();
                    f.g(list, "box.query().equal(\n     \u2026 .build()\n        .find()");

                    box2.remove((Collection) list);
                }

                userId = AppSession.INSTANCE.getUserId();
                if (userId != -1L) {
                    Box box2 = DeviceTempModeStore.box();
                    QueryBuilder builder2 = box2.query();
                    builder2.equal(DeviceTempModeEntity_.deviceNumber, deviceNum, QueryBuilder.StringOrder.CASE_SENSITIVE);
                    builder2.equal(DeviceTempModeEntity_.userId, userId);

                    List list = builder2.build().find();
                    f.g(list, "box.query().equal(\n     \u2026 .build()\n        .find()");

                    box2.remove((Collection) list);
                }

                PileState pileState = TempSmartModeClient.pileState;

                // For example, while connected to a charger other than the unbound one, the
                // connection and the CurrentDevice flags are left as they are.
                CDBleClient client = CDBleClient.getInstance();

                // drop the connection when it belongs to the unbound device
                if (client.isConnect() && f.c(client.getmDeviceNumber(), deviceNum)) {
                    client.disconnect();
                    // After the drop, CurrentDevice is marked disconnected and a new search is
                    // allowed.
                    CurrentDevice.connected = false;
                    CurrentDevice.canSearch = true;
                }
            }
        } else if (f.c(method, "Device_address")) {
            final String deviceAddress = (String) call.argument("startTime");

            // With the older protocol the call has no effect.
            if (ChargerProtocol.isNew()) {
                // queryChargeMode is given null here, so nothing from the call arguments reaches
                // it.
                ChargeManager.queryChargeMode(null);
            }
        }
    }
}
