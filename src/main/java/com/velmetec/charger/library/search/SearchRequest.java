package com.velmetec.charger.library.search;

import java.util.ArrayList;
import java.util.List;

/**
 * The search runs to make, one after another.
 */
public class SearchRequest {

    /**
     * SearchTask type of a classic (BR/EDR inquiry) discovery run; 1 is BLE.
     */
    public static final int SEARCH_TYPE_CLASSIC = 2;

    private final List<SearchTask> tasks;

    private SearchRequest(List<SearchTask> tasks) {
        this.tasks = tasks;
    }

    public List<SearchTask> getTasks() {
        return tasks;
    }

    public static class Builder {
        private final List<SearchTask> tasks = new ArrayList<>();

        public Builder searchBluetoothClassicDevice(int duration) {
            return searchBluetoothClassicDevice(duration, 1);
        }

        /**
         * Adds times classic runs of duration milliseconds each.
         */
        public Builder searchBluetoothClassicDevice(int duration, int times) {
            for (int i = 0; i < times; i++) {
                SearchTask task = new SearchTask();
                task.setSearchType(SEARCH_TYPE_CLASSIC);
                task.setSearchDuration(duration);
                tasks.add(task);
            }
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(tasks);
        }
    }
}
