/*
 * An abstract lifecycle with observer registration. State.isAtLeast compares declaration order, so
 * RESUMED.isAtLeast(STARTED) is true and CREATED.isAtLeast(STARTED) is false.
 */
package com.google.android.gms.dynamic;

import java.util.concurrent.atomic.AtomicReference;

public abstract class Lifecycle {

    public Lifecycle() {
        new AtomicReference<>();
    }

    public abstract void addObserver(jc observer);

    public enum State {

        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return this.compareTo(state) >= 0;
        }
    }

    public enum Event {

        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY;

    }

}
