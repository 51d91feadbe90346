/*
 * Abstract base for wheel data holders; it declares only an empty synchronized method.
 */
package wheelpicker;

public abstract class WheelDataBase {
    public final synchronized void syncBarrier() {
    }
}
