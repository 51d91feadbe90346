/*
 * Describes one scheduled charging window whose values are fixed by the constructor; with no
 * setters the object keeps them, though the fields are not final.
 */
package com.velmetec.charger.library.model;

public class ScheduledChargeTimeRange {
    private boolean enable;
    private boolean acrossOver;
    private byte weekdays;
    private int from;
    private int to;
    private byte limit;

    /**
     * Values are stored as passed, with no check that from precedes to or that weekdays and limit
     * fall in any range.
     */
    public ScheduledChargeTimeRange(boolean enable, boolean acrossOver, byte weekdays, int from, int to, byte limit) {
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

    @Override
    public String toString() {
        // acrossOver is left out of this text, so two ranges that differ only in that flag print
        // the same.
        return "ScheduledChargeTimeRange{" +
                "enable=" + enable +
                ", weekdays=" + weekdays +
                ", from=" + from +
                ", to=" + to +
                ", limit=" + limit +
                '}';
    }
}
