/*
 * Posted task that delivers a connect result. Kind 0 sends 0 and kind 1 sends -1 to a
 * WebSocketClientImpl target's bleConnectResponse. Any other kind expects an IdentityAuthRunnable
 * target and sends -1 to its owner's response, so a target of the wrong type fails the cast.
 */
package com.velmetec.charger.library;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(final Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch(this.kind) {
            case 0: {
                ((WebSocketClientImpl) this.target).bleConnectResponse.onResponse(0, null);
                return;
            }
            case 1: {
                ((WebSocketClientImpl) this.target).bleConnectResponse.onResponse(-1, null);
                break;
            }
            default: {
                ((IdentityAuthRunnable) this.target).owner.bleConnectResponse.onResponse(-1, null);
            }
        }
    }
}
