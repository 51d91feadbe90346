/*
 * Adds nothing to Notify; instances carry only the inherited string.
 */
package com.velmetec.charger.library.notify;

public class CustomNotify extends Notify {
}
