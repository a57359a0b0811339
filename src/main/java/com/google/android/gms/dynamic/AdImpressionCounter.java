/*
 * Counts how often each ad unit is seen, on the worker thread, in the tracker's shared count map.
 * It also records the start time of each unit the first time that unit is seen.
 */
package com.google.android.gms.dynamic;

public final class AdImpressionCounter implements Runnable {
    public final AdExposureTracker tracker;

    public final String adUnitId;

    public final long timestamp;

    public AdImpressionCounter(AdExposureTracker tracker, String adUnitId, long timestamp) {
        this.tracker = tracker;
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        tracker.host.checkOnWorkerThread();
        tracker.checkInitialized();
        Checks.checkNotEmpty(adUnitId);
        // An empty map means no unit is being counted yet, so this sighting's timestamp becomes
        // the tracker's first ad time.
        if (tracker.adCounts.isEmpty()) {
            tracker.firstAdTime = timestamp;
        }
        Integer count = tracker.adCounts.get(adUnitId);
        if (count != null) {
            tracker.adCounts.put(adUnitId, count + 1);
            return;
        }
        // Only new ids are capped, at 100 distinct units: a 101st new id is only warned about,
        // while ids already in the map keep counting.
        if (tracker.adCounts.size() >= 100) {
            tracker.logger().warning.log("Too many ads visible");
            return;
        }
        tracker.adCounts.put(adUnitId, 1);
        tracker.adStartTimes.put(adUnitId, timestamp);
    }
}
