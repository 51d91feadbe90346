/*
 * Builds an immutable connect timeout in milliseconds, which BluetoothClient posts as a delayed
 * failure.
 */
package com.velmetec.charger.library.connect.options;

/**
 * How long a connect may take before it is reported as failed.
 */
public class BleConnectOptions {

    private final int connectTimeout;

    private BleConnectOptions(Builder builder) {
        this.connectTimeout = builder.connectTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public static class Builder {
        /**
         * 15000 ms, that is 15 s, unless set.
         */
        private int connectTimeout = 15000;

        /**
         * Not range-checked; zero or negative makes the timeout run as soon as the main queue
         * reaches it.
         */
        public Builder setConnectTimeout(int timeoutMillis) {
            this.connectTimeout = timeoutMillis;
            return this;
        }

        public BleConnectOptions build() {
            return new BleConnectOptions(this);
        }
    }
}
