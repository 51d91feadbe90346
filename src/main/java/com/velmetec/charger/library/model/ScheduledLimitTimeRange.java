/*
 * Describes one scheduled limit window of weekdays, from, to and limit, set once through the
 * constructor.
 */
package com.velmetec.charger.library.model;

public class ScheduledLimitTimeRange {
    /**
     * Fields have package access, so other classes in this package can change them directly even
     * though there are no setters.
     */
    byte weekdays;
    int from;
    int to;
    byte limit;

    public ScheduledLimitTimeRange(byte weekdays, int from, int to, byte limit) {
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

    @Override
    public String toString() {
        return "ScheduledLimitTimeRange{" +
                "weekdays=" + weekdays +
                ", from=" + from +
                ", to=" + to +
                ", limit=" + limit +
                '}';
    }
}
