/*
 * Routes commands sent from the web page to native actions, branching on module and name. A
 * "common" close finishes the activity. A "device" charging_switch starts charging for
 * charging_type 1 or stops it for 0, on the activity's lifecycle scope, with a listener that
 * reports back through a callback tied to callbackId. An "order" order_delete posts the order id
 * through FlowHelp and then finishes the activity.
 */
package com.selbenex.evzh.charging.utils.web.help;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import charging.callback.ChargeManager;

import com.bumptech.glide.f;
import com.selbenex.evzh.charging.connect.ConnectStrategyMode;
import com.selbenex.evzh.charging.utils.flow.FlowHelp;
import com.selbenex.evzh.charging.widgets.NestedWebView;

import java.util.HashMap;

import logging2.LogFacade;

import web.BaseWebHelp;
import web.ChargingSwitchListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS和JAVA交互、
 */
public class WebBridgeHandler extends BaseWebHelp {

    public WebBridgeHandler(FragmentActivity activity, NestedWebView nestedWebView) {
        super(activity, nestedWebView);
    }

    @Override
    public void handleCommand( String module,  String name,  JSONObject dataJson,
            String callbackId) throws JSONException {
        if (f.c(module, "common")) {
            if (f.c(name, "close")) {
                activity.finish();
            }
        } else if (f.c(module, "device") && f.c(name, "charging_switch")) {
            int chargingType = -1;
            if (dataJson != null) {
                // optInt falls back to -1 when the key is absent or not numeric. -1 matches
                // neither branch below, so such a request starts or stops nothing and its callback
                // is never handed to a listener.
                chargingType = dataJson.optInt("charging_type", -1);
            }
            ProcessDeviceDataCallback callback = new ProcessDeviceDataCallback(this, callbackId);
            LogFacade.debug("chargingSwitch++++++ chargingType = " + chargingType);
            // The listener receives this map empty; nothing in this method fills it.
            HashMap params = new HashMap<>();
            // only charging types 0 and 1 are handled, anything else is ignored
            if (chargingType != 0) {
                if (chargingType == 1) {
                    ConnectStrategyMode mode = ChargeManager.connectMode;
                    ChargeManager.startCharging(LifecycleOwnerKt.getLifecycleScope(activity),
                            new ChargingSwitchListener(params, callback, 1));
                }
            } else {
                ConnectStrategyMode mode = ChargeManager.connectMode;
                ChargeManager.stopCharging(LifecycleOwnerKt.getLifecycleScope(activity),
                        new ChargingSwitchListener(params, callback, 0));
            }
        }

        // This test is not part of the else-if chain above, so it is evaluated for every command,
        // whatever the first chain matched.
        if (f.c(module, "order") && f.c(name, "order_delete")) {
            String orderId = null;
            if (dataJson != null) {
                // getString throws JSONException when orderId is missing, and that exception
                // propagates out of handleCommand; orderId stays null only when dataJson itself is
                // null.
                orderId = dataJson.getString("orderId");
            }
            LogFacade.debug("ORDER_DELETE >> orderId=" + orderId);
            if (orderId == null) {
                return;
            }
            FlowHelp.INSTANCE.post("order_delete ", orderId);
            activity.finish();
        }
    }
}
