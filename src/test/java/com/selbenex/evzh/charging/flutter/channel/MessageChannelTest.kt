/*
 * Sends a map through MessageChannel.transmitMap, then reads the last message that the
 * FlutterBoost engine's executor recorded on the call_native channel. That message must be a JSON
 * string that names the method, holds the map under resultData and carries a true result.
 */
package com.selbenex.evzh.charging.flutter.channel

import com.idlefish.flutterboost.FlutterBoost
import com.selbenex.evzh.charging.EvApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EvApplication::class)
class MessageChannelTest {
    @Test
    fun nativeEventsReachFlutterAsJson() {

        MessageChannel.transmitMap(hashMapOf("number" to "EVC0001"), "NativeToFlutter_Device_number")

        val sent = FlutterBoost.instance().engine.dartExecutor.sent("com.velmetec.flutter/call_native")
        // last() picks this call's message even if other messages were recorded on the channel
        // before it.
        val event = JSONObject(sent.last() as String)
        assertEquals("NativeToFlutter_Device_number", event.getString("methodName"))
        assertEquals("EVC0001", event.getJSONObject("resultData").getString("number"))
        assertTrue(event.getBoolean("result"))
    }
}
