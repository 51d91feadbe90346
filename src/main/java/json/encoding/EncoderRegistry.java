/*
 * Collects encoders keyed by exact class in two maps, one for encoders that write a JSON object
 * and one for encoders that write a single value. It starts with String, Boolean and Date as value
 * encoders.
 */
package json.encoding;

import encoderconfig.EncoderConfig;

import java.util.Date;
import java.util.HashMap;

public final class EncoderRegistry implements EncoderConfig {
    public static final DateEncoder dateEncoder = new DateEncoder();
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final UnsupportedTypeEncoder fallbackEncoder;
    public boolean ignoreNulls;

    public EncoderRegistry() {
        HashMap hashMap = new HashMap();
        this.objectEncoders = hashMap;
        HashMap hashMap2 = new HashMap();
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = UnsupportedTypeEncoder.INSTANCE;
        this.ignoreNulls = false;
        hashMap2.put(String.class, StringEncoder.INSTANCE);
        hashMap.remove(String.class);
        hashMap2.put(Boolean.class, BooleanEncoder.INSTANCE);
        hashMap.remove(Boolean.class);
        hashMap2.put(Date.class, dateEncoder);
        hashMap.remove(Date.class);
    }

    @Override
    public final EncoderConfig registerEncoder(Class cls, encoders.ObjectEncoder encoder) {
        // Putting a class in one map removes it from the other, so the latest registration for a
        // class decides which kind of encoder handles it; returning this allows chained calls.
        this.objectEncoders.put(cls, encoder);
        this.valueEncoders.remove(cls);
        return this;
    }
}
