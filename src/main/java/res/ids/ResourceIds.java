/*
 * Holds a fixed array of three integer resource identifiers.
 */
package res.ids;

public abstract class ResourceIds {
    public static final int[] ids = {2130968716,2130968822,2130969424};
}
