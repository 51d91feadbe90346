/*
 * Sends temperature smart-mode queries and sets through the shared CDBleClient. Each request gets
 * a TempModeResponseListener that forwards only replies for the requested mode. The class also
 * holds the last pile state seen.
 */
package app.ble.dispatch;

import charging.callback.ResponseCallbackAdapter;

import com.velmetec.charger.library.CDBleClient;
import com.selbenex.evzh.charging.data.bean.PileState;
import com.selbenex.evzh.charging.data.bean.enums.TempModeEnum;

import listeners.ResponseListener;

import logging2.LogFacade;

public abstract class TempSmartModeClient {
    /**
     * Starts as DEFAULT. ResponseForwarder overwrites it on every status read, whatever the reply
     * code.
     */
    public static PileState pileState = PileState.DEFAULT;

    public static void queryTempSmartMode2(TempModeEnum tempMode, ResponseListener listener) {
        LogFacade.debug("queryTempSmartMode >>>");
        CDBleClient.getInstance().queryTempSmartMode(tempMode.getType(), new TempModeResponseListener(tempMode, listener, 0));
    }

    public static void setTempSmartMode2(TempModeEnum tempMode, ResponseCallbackAdapter listener) {
        LogFacade.debug("setTempSmartMode >>> tempSmartMode=" + tempMode);
        // Kind 1 makes the listener expect a SetTempSmartModeResponse and match it against this
        // mode's type.
        CDBleClient.getInstance().setTempSmartMode(tempMode.getType(), 1, new TempModeResponseListener(tempMode, listener, 1));
    }
}
