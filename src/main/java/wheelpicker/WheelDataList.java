/*
 * Wheel data as a raw item list, which the adapter and decoration read by casting to this class.
 */
package wheelpicker;

import java.util.ArrayList;

public final class WheelDataList extends WheelDataBase {
    public final ArrayList items = new ArrayList();
}
