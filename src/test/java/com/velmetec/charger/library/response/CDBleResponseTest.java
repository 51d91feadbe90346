/*
 * Checks how CDBleResponse assembles reply frames from BLE pieces and how individual parsers react
 * to bad input. frame builds plain frames byte by byte. The tests then split, corrupt, delay or
 * prefix those frames and check when process reports a complete frame. The parser tests hand
 * truncated hex payloads to specific response types and expect code -1 or empty results. tearDown
 * puts the client and RequestContext back to their normal settings, because parsing an AES frame
 * switches shared state.
 */
package com.velmetec.charger.library.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velmetec.charger.library.CDBleClient;
import com.velmetec.charger.library.CDSDKInitializer;
import com.velmetec.charger.library.request.RequestContext;
import com.velmetec.charger.library.request.common.RequestEnum;
import com.velmetec.charger.library.response.V2.AESIdentityAuthResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;

/**
 * The frame rules replies rest on (checksum, stated length, reassembly of pieces) and the parsers'
 * error paths.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CDBleResponseTest {

    @Before
    public void setUp() {
        CDSDKInitializer.initialize(RuntimeEnvironment.getApplication(), false);
    }

    @After
    public void tearDown() {
        // an AES frame switches the whole client to AES
        CDBleClient.getInstance().setAuthVersion(CDBleClient.BLE_AUTH_ALGO);
        RequestContext.getInstance().switchRequest(RequestEnum.NORMAL);
    }

    /** A plain reply frame: header, zero token, payload, XOR checksum at byte 7. */
    private static byte[] frame(int cmd, int result, byte... payload) {
        // Sixteen header bytes precede the payload. Only the marker, command, result, length and
        // checksum bytes are set, and the rest stay zero, which also makes the token zero.
        byte[] f = new byte[16 + payload.length];
        f[0] = (byte) 0xFE;
        f[1] = (byte) cmd;
        f[2] = (byte) result;
        f[4] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 16, payload.length);
        // f[7] starts at zero and takes the XOR of every other byte, so the XOR over the whole
        // frame is 0. For frame(0xE6, 0, 3) the bytes FE, E6, 01 and 03 give 0x1A.
        for (int i = 0; i < f.length; i++) {
            if (i != 7) {
                f[7] ^= f[i];
            }
        }
        return f;
    }

    @Test
    public void checksumAndLengthDecideWhenAFrameIsComplete() {
        byte[] good = frame(0xE6, 0, (byte) 3);
        assertTrue(new CDBleResponse().process(good));

        byte[] bad = good.clone();
        bad[7] ^= 0x01;
        assertFalse(new CDBleResponse().process(bad));

        CDBleResponse split = new CDBleResponse();
        // The first 10 bytes of the 17-byte frame are kept and reported incomplete. The remaining
        // 7 bytes complete it, and the command is read from the joined frame.
        assertFalse(split.process(Arrays.copyOf(good, 10)));
        assertTrue(split.process(Arrays.copyOfRange(good, 10, good.length)));
        assertEquals(0xE6, split.getCmdType());

        byte[] tooLong = frame(0xE6, 0, (byte) 3);
        // Raising the length field at byte 5 makes the frame claim more bytes than were sent. The
        // empty hexBuilder shows the parser throws the buffer away instead of waiting for more
        // pieces.
        tooLong[5] = 0x05;
        CDBleResponse oversized = new CDBleResponse();
        assertFalse(oversized.process(tooLong));
        assertEquals(0, oversized.hexBuilder.length());
    }

    @Test
    public void piecesAfterAGapOrBeforeTheMarkerAreDropped() {
        byte[] good = frame(0xE6, 0, (byte) 3);
        CDBleResponse late = new CDBleResponse();
        assertFalse(late.process(Arrays.copyOf(good, 10)));
        // Advancing the Robolectric clock by 300 ms between the two pieces makes the second piece
        // arrive after the allowed gap, so it is not joined to the first.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertFalse(late.process(Arrays.copyOfRange(good, 10, good.length)));

        CDBleResponse resync = new CDBleResponse();
        byte[] noisy = new byte[good.length + 2];
        noisy[0] = 0x12;
        noisy[1] = 0x34;
        System.arraycopy(good, 0, noisy, 2, good.length);
        assertFalse(resync.process(noisy));
        // The call with the noise prefix returns false. The next call, even with no bytes, finds
        // the complete frame that starts at the 0xFE marker.
        assertTrue(resync.process(new byte[0]));

        // "1F E0" holds "FE" across a byte boundary
        noisy[0] = 0x1F;
        noisy[1] = (byte) 0xE0;
        CDBleResponse aligned = new CDBleResponse();
        assertFalse(aligned.process(noisy));
        assertTrue(aligned.process(new byte[0]));
    }

    @Test
    public void aesFrameInBlePiecesWaitsForItsTag() {
        // flags 0x10: a 24-byte header ending in a 16-byte tag, then a 4-byte body; the XOR check holds
        byte[] aes = frame(0xE6, 0, new byte[20]);
        // Length 20 becomes 4 and flags 0 become 0x10, and each edit flips the same 0x10 bit, so
        // the checksum computed before the edits still matches.
        aes[4] = 4;
        aes[6] = 0x10;
        CDBleResponse split = new CDBleResponse();
        // The split at byte 20 falls before the end of the tag, so the first piece alone must not
        // complete the frame.
        assertFalse(split.process(Arrays.copyOf(aes, 20)));
        assertTrue(split.process(Arrays.copyOfRange(aes, 20, aes.length)));
    }

    @Test
    public void deviceErrorCodesAndShortPayloads() {
        CDBleResponse failed = new CDBleResponse();
        // A frame with result byte 0x50 and no payload still counts as complete. The result byte
        // becomes the code and selects the error text.
        assertTrue(failed.process(frame(0xB4, 0x50)));
        assertEquals(0x50, failed.getCode());
        assertEquals("设备内部出错", failed.getErrorMsg());

        QueryChargeModeResponse empty = new QueryChargeModeResponse();
        empty.process("");
        assertEquals(-1, empty.getCode());

        // two ranges announced, 23 of their 24 bytes present
        ScheduledChargeResponse cut = new ScheduledChargeResponse();
        // Each range takes 12 bytes, so two need 24. With only 23 present, the list stays empty
        // instead of holding a partial range.
        cut.process("0002" + "00".repeat(23));
        assertTrue(cut.getRanges().isEmpty());

        // status and level but only part of the token
        AESIdentityAuthResponse shortAuth = new AESIdentityAuthResponse(new byte[16]);
        // The 16-byte array given to the constructor is needed to build the response. The payload
        // holds two bytes and then only four token bytes, which gives code -1.
        shortAuth.process("0001AABBCCDD");
        assertEquals(-1, shortAuth.getCode());

        // grand total present, page count cut off
        HistoryChargeRecordResponse history = new HistoryChargeRecordResponse();
        // The first four bytes form the grand total, and the single byte after them is too short
        // for the page count, so parsing fails with -1.
        history.process("0000000A00");
        assertEquals(-1, history.getCode());
    }
}
