/*
 * Serves as the last-resort object encoder and always fails, throwing EncodingException with the
 * type's canonical class name, which is null for an anonymous or local class.
 */
package json.encoding;

import com.google.firebase.encoders.EncodingException;

public final class UnsupportedTypeEncoder implements encoders.ObjectEncoder {
    public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

    @Override
    public final void encode(Object obj, Object obj2) {
        DateEncoder dateEncoder = EncoderRegistry.dateEncoder;
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
