/*
 * Substitutes only captured type constructors, mapping each back to the projection it captured,
 * with star projections turned into out-projections; get returns null for every other constructor.
 */
package typeutil;

import capture.CapturedTypeConstructor;

import com.bumptech.glide.f;

import kotlin.reflect.jvm.internal.impl.types.Variance;

import types.TypeConstructor;
import types.TypeConstructorSubstitution;
import types.TypeProjection;
import types.TypeProjectionImpl;

public final class OutProjectionSubstitutor extends TypeConstructorSubstitution {

    @Override
    public final TypeProjection get(TypeConstructor key) {
        CapturedTypeConstructor capturedKey;
        f.h(key, "key");
        if (key instanceof CapturedTypeConstructor) {
            capturedKey = (CapturedTypeConstructor) key;
        } else {
            capturedKey = null;
        }
        // Keys that are not captured constructors end here with null.
        if (capturedKey == null) {
            return null;
        }
        // A star projection is replaced by an out-projection of its type.
        if (capturedKey.getProjection().isStarProjection()) {
            return new TypeProjectionImpl(capturedKey.getProjection().getType(), Variance.OUT_VARIANCE);
        }
        // Captures that are not star projections return their original projection, variance
        // included.
        return capturedKey.getProjection();
    }
}
