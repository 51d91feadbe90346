/*
 * Bundles a type parameter with the type used for its in-projection and the type used for its
 * out-projection. Each constructor argument goes through f.h with its parameter name before being
 * stored in a final field.
 */
package typeutil;

import com.bumptech.glide.f;

import descriptors.TypeParameterDescriptor;

import types.KotlinType;

public final class TypeParameterProjection {
    public final TypeParameterDescriptor typeParameter;
    public final KotlinType inProjection;
    public final KotlinType outProjection;

    public TypeParameterProjection(TypeParameterDescriptor typeParameter, KotlinType inProjection, KotlinType outProjection) {
        f.h(typeParameter, "typeParameter");
        f.h(inProjection, "inProjection");
        f.h(outProjection, "outProjection");
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }
}
