/*
 * Sets code to 0 when the reply has at least eight characters; its content is never read.
 */
package com.velmetec.charger.library.response;

public final class StopChargeResponse extends CDBleResponse{
    @Override
    public void process(String data) {
        if (data.length() < 8) {
            return;
        }

        code = 0;
    }
}
