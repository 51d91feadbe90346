package androidx.compose.foundation;

import com.velmetec.charger.library.utils.ByteUtils;

/**
 * Frame helpers the charger SDK's request builders and parsers call under this name; each one is
 * a ByteUtils step.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * The little-endian unsigned value of the hex characters from..to of s: ("3412", 0, 4) gives
     * 0x1234.
     */
    public static int A(String s, int from, int to) {
        return ByteUtils.byte2Int(ByteUtils.stringToBytes(s.substring(from, to)));
    }

    /**
     * Writes the decimal number dec little-endian into n bytes of b from off.
     */
    public static void w(String dec, byte[] b, int off, int n) {
        ByteUtils.fillBytes(b, off, Integer.parseInt(dec), n);
    }

    /**
     * Appends the unsigned value of v and then sep, as in a version string "1.2.".
     */
    public static void q(byte v, StringBuilder builder, String sep) {
        builder.append(ByteUtils.byte2Int(v)).append(sep);
    }
}
