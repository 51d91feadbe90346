/*
 * Serialises Java values to JSON through android.util.JsonWriter, acting as both the object
 * context and the value context that encoders write back into. encodeObject picks a format by type
 * and recurses into arrays, collections and maps, while map entries and object fields pass through
 * encodeField, which applies the null policy. Registered encoders are looked up by exact runtime
 * class, so a subclass does not match its parent's entry. Writes guarded by ensureActive fail with
 * IllegalStateException once active is false.
 */
package json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements encoders.ObjectEncoderContext, encoders.ValueEncoderContext {
    public final JsonWriter jsonWriter;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final encoders.ObjectEncoder fallbackEncoder;
    public final boolean ignoreNulls;
    public boolean active = true;

    public JsonValueWriter(Writer writer, HashMap hashMap, HashMap hashMap2, UnsupportedTypeEncoder fallbackEncoderVar, boolean ignoreNulls) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = fallbackEncoderVar;
        this.ignoreNulls = ignoreNulls;
    }

    @Override
    public final encoders.ObjectEncoderContext add(encoders.FieldDescriptor fieldDescriptor, long j) throws IOException {
        String str = fieldDescriptor.name;
        ensureActive();
        this.jsonWriter.name(str);
        ensureActive();
        this.jsonWriter.value(j);
        return this;
    }

    @Override
    public final encoders.ValueEncoderContext add(String str) throws IOException {
        ensureActive();
        this.jsonWriter.value(str);
        return this;
    }

    @Override
    public final encoders.ValueEncoderContext add(boolean z) throws IOException {
        ensureActive();
        this.jsonWriter.value(z);
        return this;
    }

    @Override
    public final encoders.ObjectEncoderContext add(encoders.FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        return encodeField(obj, fieldDescriptor.name);
    }

    public final void ensureActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    public final JsonValueWriter encodeObject(Object obj) throws IOException {
        JsonWriter jsonWriter2 = this.jsonWriter;
        if (obj == null) {
            jsonWriter2.nullValue();
            return this;
        } else if (obj instanceof Number) {
            jsonWriter2.value((Number) obj);
            return this;
        } else if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                ensureActive();
                // Flag 2 is Base64.NO_WRAP, so the string has no line breaks; for example, bytes
                // {1, 2, 3} become "AQID".
                jsonWriter2.value(Base64.encodeToString(bArr, 2));
                return this;
            }
            jsonWriter2.beginArray();
            if (obj instanceof int[]) {
                for (int i : (int[]) obj) {
                    jsonWriter2.value((long) i);
                }
            } else if (obj instanceof long[]) {
                for (long j : (long[]) obj) {
                    ensureActive();
                    jsonWriter2.value(j);
                }
            } else if (obj instanceof double[]) {
                for (double d : (double[]) obj) {
                    // JsonWriter rejects NaN and infinite doubles with IllegalArgumentException
                    // unless it is lenient, and this class never makes it lenient.
                    jsonWriter2.value(d);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean z : (boolean[]) obj) {
                    jsonWriter2.value(z);
                }
            } else if (obj instanceof Number[]) {
                for (Number number : (Number[]) obj) {
                    // Boxed elements recurse, so a null element is written as JSON null inside the
                    // array.
                    encodeObject(number);
                }
            } else {
                for (Object obj2 : (Object[]) obj) {
                    encodeObject(obj2);
                }
            }
            jsonWriter2.endArray();
            return this;
        } else if (obj instanceof Collection) {
            jsonWriter2.beginArray();
            for (Object obj3 : (Collection) obj) {
                encodeObject(obj3);
            }
            jsonWriter2.endArray();
            return this;
        } else if (obj instanceof Map) {
            jsonWriter2.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    // Entries become named fields through encodeField, so with ignoreNulls a null
                    // value drops its key too. A non-String key fails the cast and is reported as
                    // an EncodingException naming the key and its class.
                    encodeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
                }
            }
            jsonWriter2.endObject();
            return this;
        } else {
            encoders.Encoder encoder = (encoders.ObjectEncoder) this.objectEncoders.get(obj.getClass());
            if (encoder != null) {
                // Object encoders are tried before value encoders. Their output is wrapped in
                // braces here, so the encoder itself writes only the named fields.
                jsonWriter2.beginObject();
                encoder.encode(obj, this);
                jsonWriter2.endObject();
                return this;
            }
            encoders.Encoder encoder2 = (encoders.ValueEncoder) this.valueEncoders.get(obj.getClass());
            if (encoder2 != null) {
                // A value encoder writes one bare value with no wrapping, as StringEncoder and
                // BooleanEncoder do.
                encoder2.encode(obj, this);
                return this;
            } else if (obj instanceof Enum) {
                // An enum with no registered encoder is written as its constant name; for example,
                // a constant RED becomes the string "RED".
                String name = ((Enum) obj).name();
                ensureActive();
                jsonWriter2.value(name);
                return this;
            } else {
                jsonWriter2.beginObject();
                // The fallback field only ever holds an UnsupportedTypeEncoder, which throws
                // EncodingException, so an unhandled type ends encoding with the opening brace
                // already written.
                this.fallbackEncoder.encode(obj, this);
                jsonWriter2.endObject();
                return this;
            }
        }
    }

    public final JsonValueWriter encodeField(Object obj, String str) throws IOException {
        // With ignoreNulls, a null value writes neither name nor value; otherwise the name is
        // written followed by null, so field "a" holding null gives "a":null.
        if (this.ignoreNulls) {
            if (obj == null) {
                return this;
            }
            ensureActive();
            this.jsonWriter.name(str);
            return encodeObject(obj);
        }
        ensureActive();
        this.jsonWriter.name(str);
        if (obj == null) {
            this.jsonWriter.nullValue();
            return this;
        }
        return encodeObject(obj);
    }
}
