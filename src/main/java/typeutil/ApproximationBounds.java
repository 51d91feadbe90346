/*
 * Holds a final lower and upper value, compared field by field through f.c and printed in
 * data-class style.
 */
package typeutil;

import com.bumptech.glide.f;

public final class ApproximationBounds {
    public final Object lower;
    public final Object upper;

    public ApproximationBounds(Object lower, Object upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity short-circuits to true before any type or field check.
        if (this != o) {
            if (!(o instanceof ApproximationBounds)) {
                return false;
            }
            ApproximationBounds approximationBounds = (ApproximationBounds) o;
            if (!f.c(lower, approximationBounds.lower) || !f.c(upper, approximationBounds.upper)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(lower) + hash(upper), with null counting as 0; a null lower and an
        // upper hashing to 5 give 5.
        Object obj = lower;
        int i = 0;
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = upper;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "ApproximationBounds(lower=" + lower + ", upper=" + upper + ")";
    }
}
