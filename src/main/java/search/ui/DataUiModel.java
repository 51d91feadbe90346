/*
 * Holds five UiState values in final fields and derives equals, hashCode and toString from all
 * five, always taking them in the same order.
 */
package search.ui;

import com.bumptech.glide.f;
import state.UiState;

public final class DataUiModel {
    public final UiState bindDeviceAlreadySuccess;
    public final UiState bindDeviceFailure;
    public final UiState bindDeviceFailureBindLimit;
    public final UiState bindDeviceSuccess;
    public final UiState confirmSuccess;

    /**
     * Arguments go in the order confirmSuccess, bindDeviceSuccess, bindDeviceFailure,
     * bindDeviceFailureBindLimit, bindDeviceAlreadySuccess, which differs from the field
     * declaration order; a swapped argument still compiles because all five share one type.
     */
    public DataUiModel(UiState uiState, UiState uiState2, UiState uiState3, UiState uiState4, UiState uiState5) {
        this.confirmSuccess = uiState;
        this.bindDeviceSuccess = uiState2;
        this.bindDeviceFailure = uiState3;
        this.bindDeviceFailureBindLimit = uiState4;
        this.bindDeviceAlreadySuccess = uiState5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Returns false for null and for any other class; the class is final, so no subclass can
        // make the comparison one-sided.
        if (!(obj instanceof DataUiModel)) {
            return false;
        }
        DataUiModel dataUiModel = (DataUiModel) obj;
        UiState uiState = this.confirmSuccess;
        UiState uiState2 = dataUiModel.confirmSuccess;
        // Fields are compared pairwise through f.c in constructor order, and the method returns
        // false at the first pair that differs.
        if (!f.c(uiState, uiState2)) {
            return false;
        }
        UiState uiState3 = this.bindDeviceSuccess;
        UiState uiState4 = dataUiModel.bindDeviceSuccess;
        if (!f.c(uiState3, uiState4)) {
            return false;
        }
        UiState uiState5 = this.bindDeviceFailure;
        UiState uiState6 = dataUiModel.bindDeviceFailure;
        if (!f.c(uiState5, uiState6)) {
            return false;
        }
        UiState uiState7 = this.bindDeviceFailureBindLimit;
        UiState uiState8 = dataUiModel.bindDeviceFailureBindLimit;
        if (!f.c(uiState7, uiState8)) {
            return false;
        }
        UiState uiState9 = this.bindDeviceAlreadySuccess;
        UiState uiState10 = dataUiModel.bindDeviceAlreadySuccess;
        if (!f.c(uiState9, uiState10)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int hashCode2;
        int hashCode3;
        int hashCode4;
        UiState uiState = this.confirmSuccess;
        // i starts at 0 so that a null bindDeviceAlreadySuccess adds nothing to the final sum.
        int i = 0;
        // Each null field counts as 0, and the running total is multiplied by 31 before the next
        // field is added. Example: hash 1 for confirmSuccess and null for the rest gives 31, then
        // 961, 29791, 923521, plus 0, so 923521. Larger values wrap around in int arithmetic.
        if (uiState == null) {
            hashCode = 0;
        } else {
            hashCode = uiState.hashCode();
        }
        int i2 = hashCode * 31;
        UiState uiState2 = this.bindDeviceSuccess;
        if (uiState2 == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = uiState2.hashCode();
        }
        int i3 = (i2 + hashCode2) * 31;
        UiState uiState3 = this.bindDeviceFailure;
        if (uiState3 == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = uiState3.hashCode();
        }
        int i4 = (i3 + hashCode3) * 31;
        UiState uiState4 = this.bindDeviceFailureBindLimit;
        if (uiState4 == null) {
            hashCode4 = 0;
        } else {
            hashCode4 = uiState4.hashCode();
        }
        int i5 = (i4 + hashCode4) * 31;
        UiState uiState5 = this.bindDeviceAlreadySuccess;
        if (uiState5 != null) {
            i = uiState5.hashCode();
        }
        return i5 + i;
    }

    @Override
    public final String toString() {
        // Produces DataUiModel(confirmSuccess=..., ...) from each field's toString, with null
        // fields printed as null.
        StringBuilder sb = new StringBuilder("DataUiModel(confirmSuccess=");
        sb.append(this.confirmSuccess);
        sb.append(", bindDeviceSuccess=");
        sb.append(this.bindDeviceSuccess);
        sb.append(", bindDeviceFailure=");
        sb.append(this.bindDeviceFailure);
        sb.append(", bindDeviceFailureBindLimit=");
        sb.append(this.bindDeviceFailureBindLimit);
        sb.append(", bindDeviceAlreadySuccess=");
        sb.append(this.bindDeviceAlreadySuccess);
        sb.append(")");
        return sb.toString();
    }
}
