package com.velmetec.charger.library;

/**
 * Retries identity authentication until the retry limit is reached, then reports failure.
 */
class IdentityAuthRunnable implements Runnable {
    final WebSocketClientImpl owner;

    public IdentityAuthRunnable(WebSocketClientImpl owner) {
        this.owner = owner;
    }

    public void run() {
        // Stops at three attempts: retryCount goes 1 → 2 → 3, and the third timeout posts the
        // failure.
        if (owner.retryCount >= 3) {
            // This runnable is the target, so DispatchRunnable reaches the connect response
            // through its owner.
            BluetoothContext.post(new DispatchRunnable(this, 2));
        } else {
            owner.retryCount++;
            owner.autoIdentityAuth();
        }
    }
}
