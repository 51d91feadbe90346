/*
 * Value holder for one time range: enable and acrossOver flags, a weekdays byte, from and to ints,
 * and a limit byte. The constructor sets every field and the class offers only getters, so its own
 * methods never change an instance after construction.
 */
package com.velmetec.charger.library.model;

public class CostEffectiveTimeRange {

    private boolean enable;
    private boolean acrossOver;
    private byte weekdays;
    private int from;
    private int to;
    private byte limit;

    @Override
    public String toString() {
        return "CostEffectiveTimeRange{" +
                "enable=" + enable +
                ", weekdays=" + weekdays +
                ", from=" + from +
                ", to=" + to +
                ", limit=" + limit +
                '}';
    }

    /**
     * The arguments are stored as given, with no check that from comes before to or that limit
     * lies in any range.
     */
    public CostEffectiveTimeRange(boolean enable, boolean acrossOver, byte weekdays, int from, int to, byte limit) {
        this.enable = enable;
        this.acrossOver = acrossOver;
        this.weekdays = weekdays;
        this.from = from;
        this.to = to;
        this.limit = limit;
    }

    public int getFrom() {
        return from;
    }

    public byte getLimit() {
        return limit;
    }

    public int getTo() {
        return to;
    }

    public byte getWeekdays() {
        return weekdays;
    }

    public boolean isAcrossOver() {
        return acrossOver;
    }

    public boolean isEnable() {
        return enable;
    }

}
