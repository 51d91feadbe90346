/*
 * Extends Handler without overriding anything, so it behaves exactly like Handler.
 */
package app.ipc;

import android.os.Handler;

public class MessageHandler extends Handler {

}
