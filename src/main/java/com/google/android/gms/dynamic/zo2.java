/*
 * One-time preparation step for an ap2. It runs only when the state is not stopped (I), not yet
 * prepared (u), has s and t set, and every entry in q reports a non-null d(). It then builds one
 * xp2 group per entry, sets the per-entry flags B, sets C if any entry is flagged, and publishes a
 * yp2 built from z and s.a().
 */
package com.google.android.gms.dynamic;

public final class zo2 implements Runnable {
    public final ap2 b;

    public zo2(ap2 state) {
        this.b = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ap2 state = this.b;
        // Any early return leaves u false, so a later run can try again.
        if (state.I || state.u || state.s == null || !state.t) {
            return;
        }
        int size = state.q.size();
        for (int i = 0; i < size; i++) {
            if (state.q.valueAt(i).d() == null) {
                // One entry without a d() value stops the whole step until the next run.
                return;
            }
        }
        state.m.c();
        xp2[] groups = new xp2[size];
        state.B = new boolean[size];
        state.A = new boolean[size];
        state.z = state.s.b();
        for (int i = 0; i < size; i++) {
            al2 format = state.q.valueAt(i).d();
            groups[i] = new xp2(format);
            String type = format.g;
            boolean flagged = ig.i(type) || ig.h(type);
            state.B[i] = flagged;
            // C is ORed and never cleared here, so one flagged type keeps it true.
            state.C = flagged | state.C;
        }
        state.y = new aq2(groups);
        // u is set before the listeners are notified, so a run started during the notification
        // returns at the guard.
        state.u = true;
        state.g.a(new yp2(state.z, state.s.a()), null);
        state.r.a(state);
    }
}
