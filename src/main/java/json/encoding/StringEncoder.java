/*
 * Writes a String as a JSON string by casting it and passing it to the value context's
 * add(String); EncoderRegistry registers the shared instance for String.class.
 */
package json.encoding;

import java.io.IOException;

public final class StringEncoder implements encoders.ValueEncoder {
    public static final StringEncoder INSTANCE = new StringEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        String str = (String) obj;
        DateEncoder dateEncoder = EncoderRegistry.dateEncoder;
        encoders.ValueEncoderContext valueEncoderContext2 = (encoders.ValueEncoderContext) obj2;
        valueEncoderContext2.add(str);
    }
}
