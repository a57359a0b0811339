/*
 * Activity that owns a LifecycleTracker and routes key events through the androidx
 * KeyEventDispatcher. onCreate injects the androidx ReportFragment, and onSaveInstanceState moves
 * the tracker to CREATED before the platform saves state. superDispatchKeyEvent gives the
 * dispatcher a way back into the platform's default key handling.
 */
package com.google.android.gms.dynamic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.ReportFragment;

public class DispatchingActivity extends Activity implements kc, KeyEventDispatcher.Component {
  public LifecycleTracker lifecycleRegistry;

    public DispatchingActivity() {
        // Reads the shared empty arrays before the registry is created
        int[] emptyInts = EmptyArrays.EMPTY_INTS;
        Object[] emptyObjects = EmptyArrays.EMPTY_OBJECTS;
        lifecycleRegistry = new LifecycleTracker(this);
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Set before super saves state, so the tracker already reports CREATED while state is
        // written.
        this.lifecycleRegistry.markState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        // A null decor view, or one whose early listeners don't consume the event, passes the
        // event on to the dispatcher with this activity as its component.
        if (decor == null || !KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
            return KeyEventDispatcher.dispatchKeyEvent(this, decor, this, event);
        } else {
            return true;
        }
    }

    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        // The dispatcher calls back here; this reaches Activity's own dispatch and so does not
        // loop into the override above.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decorView = this.getWindow().getDecorView();
        if (decorView != null && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) {
            return true;
        } else {
            return super.dispatchKeyShortcutEvent(event);
        }
    }
}
