/*
 * Compares two items through one of two static helpers chosen by the mode: 0 orders session output
 * configurations with the stored sorter, and any other value orders selectables against the stored
 * layout coordinates.
 */
package androidx.camera.core.internal.compat.workaround;

import androidx.camera.core.impl.SessionConfig;
import androidx.compose.foundation.text.selection.Selectable;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.layout.LayoutCoordinates;

import java.util.Comparator;

public final class a_2 implements Comparator {
    public final int a;
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return SurfaceSorter.a((SurfaceSorter) this.b, (SessionConfig.OutputConfig) obj, (SessionConfig.OutputConfig) obj2);
            default:
                return SelectionRegistrarImpl.a((LayoutCoordinates) this.b, (Selectable) obj, (Selectable) obj2);
        }
    }
}
