/*
 * Runnable that, when run, calls disconnect on the shared CDBleClient instance.
 */
package com.velmetec.charger.library.connect.task;

import com.velmetec.charger.library.CDBleClient;

public final class ReConnectTask implements Runnable {

    @Override
    public void run() {
        CDBleClient.getInstance().disconnect();
    }

}
