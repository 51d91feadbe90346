/*
 * Writes a Boolean as a bare JSON true or false by unboxing it and passing it to the value
 * context; EncoderRegistry registers the single shared instance for Boolean.class.
 */
package json.encoding;

import java.io.IOException;

public final class BooleanEncoder implements encoders.ValueEncoder {
    public static final BooleanEncoder INSTANCE = new BooleanEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        DateEncoder dateEncoder = EncoderRegistry.dateEncoder;
        encoders.ValueEncoderContext valueEncoderContext2 = (encoders.ValueEncoderContext) obj2;
        valueEncoderContext2.add(booleanValue);
    }
}
