/*
 * Callback with count, taking a target, and reset, taking a count and an encrypted flag.
 */
package com.velmetec.charger.library.listener;

public interface CommandTimeoutCountListener {

    void count(int target);

    void reset(int count, boolean encrypted);

}
