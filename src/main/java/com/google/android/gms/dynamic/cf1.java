/*
 * Times task classes: the a(k12, String) callback stores the clock reading for a class, and c or
 * the Throwable callback later writes the elapsed time to the af1's map as "task.<id>", prefixed
 * "s." by c and "f." by the Throwable callback. Classes that have a bf1 label get a second entry,
 * "label.<a>", measured from the start of the label's b class instead. Start times stay in b until
 * the same class starts again and overwrites them.
 */
package com.google.android.gms.dynamic;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Listener responsible for reporting task timing information. */
public final class cf1 implements t12 {

    /** Used to report task timing information. */
    public final af1 c;

    /** Saved start times of running tasks. */
    public final Map<k12, Long> b;

    /** Detailed labels that should be included in the report. */
    public final Map<k12, bf1> e;

    /** Clock used to get current time. */
    public final ry d;

    /**
     * Labels are indexed by their c class; when two labels share a class, the later one in the
     * set's iteration order wins.
     */
    public cf1(
            af1 reporter, Set<bf1> labels, ry clock) {
        this.c = reporter;
        this.b = new HashMap<>();
        this.e = new HashMap<>();
        for (bf1 label : labels) {
            this.e.put(label.c, label);
        }
        this.d = clock;
    }

    @Override
    public final void a(k12 taskClass, String taskId, Throwable throwable) {
        if (this.b.containsKey(taskClass)) {
            // No task entry is written when no start was recorded for this class.
            long elapsed = ((ty) this.d).b() - this.b.get(taskClass).longValue();
            this.c.a.put(
                    "task.".concat(String.valueOf(taskId)), "f.".concat(Long.toString(elapsed)));
        }
        // Classes without a label stop here, so a(k12, boolean) always finds a label.
        if (!this.e.containsKey(taskClass)) {
            return;
        }
        a(taskClass, false);
    }

    @Override
    public final void c(k12 taskClass, String taskId) {
        if (this.b.containsKey(taskClass)) {
            long elapsed = ((ty) this.d).b() - this.b.get(taskClass).longValue();
            this.c.a.put(
                    "task.".concat(String.valueOf(taskId)), "s.".concat(Long.toString(elapsed)));
        }
        if (!this.e.containsKey(taskClass)) {
            return;
        }
        a(taskClass, true);
    }

    public final void a(k12 taskClass, boolean success) {
        // Example: a label with a = "x" and b = P, where P started at 100 and c fires at 250, adds
        // label.x -> s.150.
        k12 previous = this.e.get(taskClass).b;
        String prefix = success ? "s." : "f.";
        // If the label's b class never started, no label entry is written.
        if (!this.b.containsKey(previous)) {
            return;
        }
        long elapsed = ((ty) this.d).b() - this.b.get(previous).longValue();
        this.c.a.put(
                "label.".concat(String.valueOf(this.e.get(taskClass).a)), prefix.concat(Long.toString(elapsed)));
    }

    @Override
    public final void a(k12 dataFetcherDidStart, String dataFetcherDidStartMessage) {
        // A later start of the same class replaces the earlier reading.
        this.b.put(dataFetcherDidStart, ((ty) this.d).b());
    }

    @Override
    public final void b(k12 dataFetcherDidCancel, String dataFetcherDidCancelMessage) {
    }
}
