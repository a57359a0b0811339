/*
 * Runs a delayed transition on a ViewGroup. a(ViewGroup, uf) marks the root pending in c, handles
 * the running transitions and the current scene, then hooks a listener. That listener starts a
 * clone of the transition on the next pre-draw, or cancels on detach. Running transitions per root
 * are kept in a per-thread map held through a weak reference and created again when it has been
 * collected.
 */
package com.google.android.gms.dynamic;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.collection.ArrayMap;
import androidx.core.view.ViewCompat;
import androidx.transition.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class yf {

  /**
   * Default transition used when a caller passes null.
   */
  public static uf
      a = new lf();

  /**
   * Per-thread weak holder for the map from scene root to its running transitions.
   */
  public static ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<uf>>>>
      b = new ThreadLocal<>();
  /**
   * Roots with a transition waiting for their next pre-draw; a root is added in a(ViewGroup, uf)
   * and removed in onPreDraw or on detach.
   */
  public static ArrayList<ViewGroup>
      c = new ArrayList<>();

  public static void a(final ViewGroup sceneRoot, uf transition) {

    // Does nothing while the root already has a pending transition, or when the root has not
    // been laid out yet.
    if (!c.contains(sceneRoot) && ViewCompat.isLaidOut(sceneRoot)) {
      c.add(sceneRoot);

      if (transition == null) {
        transition = a;
      }

      // A clone is started, so the passed or default transition object is never run directly.
      uf transitionClone = transition.clone();
      ArrayList<uf> runningTransitions = a().getOrDefault(sceneRoot, null);

      if (runningTransitions != null && runningTransitions.size() > 0) {
        for (uf runningTransition : runningTransitions) {
          runningTransition.c(sceneRoot);
        }
      }

      if (transitionClone != null) {
        transitionClone.a(sceneRoot, true);
      }

      tf scene = tf.a(sceneRoot);
      // The exit action runs only when the looked-up object is the one registered on its own root;
      // the current-scene tag is then cleared.
      if (scene != null && tf.a(scene.a) == scene) {
        Runnable exitAction = scene.b;
        if (exitAction != null) {
          exitAction.run();
        }
      }
      sceneRoot.setTag(R.id.transition_current_scene, null);

      if (transitionClone != null) {
        // One object serves as both listeners, so whichever fires first, pre-draw or detach,
        // removes both registrations.
        a sceneTransitionListener = new a(transitionClone, sceneRoot);
        sceneRoot.addOnAttachStateChangeListener(sceneTransitionListener);
        sceneRoot.getViewTreeObserver().addOnPreDrawListener(sceneTransitionListener);
      }
    }
  }

  /**
   * Returns the calling thread's map, creating and storing an empty one when none exists or the
   * weak reference has been cleared.
   */
  public static ArrayMap<ViewGroup, ArrayList<uf>> a() {
    ArrayMap<ViewGroup, ArrayList<uf>> transitions = null;
    WeakReference<ArrayMap<ViewGroup, ArrayList<uf>>> reference = yf.b.get();
    if (reference != null) {
      transitions = reference.get();
      if (transitions != null) {
        return transitions;
      }
    }
    transitions = new ArrayMap<>();
    reference = new WeakReference<>(transitions);
    yf.b.set(reference);
    return transitions;
  }

  public static class a implements ViewTreeObserver.OnPreDrawListener,
      View.OnAttachStateChangeListener {

    public uf b;
    public ViewGroup c;

    public a(uf transition, ViewGroup sceneRoot) {
      this.b = transition;
      this.c = sceneRoot;
    }

    @Override
    public boolean onPreDraw() {

      // Both listeners are removed first, so this runs at most once per a(ViewGroup, uf) call.
      c.getViewTreeObserver().removeOnPreDrawListener(this);
      c.removeOnAttachStateChangeListener(this);

      // Don't start the transition if it's no longer pending.
      if (!yf.c.remove(c)) {
        return true;
      }

      final ArrayMap<ViewGroup, ArrayList<uf>> runningTransitions = yf.a();
      ArrayList<uf> currentTransitions = runningTransitions.get(c);
      ArrayList<uf> previousRunningTransitions = null;

      if (currentTransitions == null) {
        currentTransitions = new ArrayList<>();
        runningTransitions.put(c, currentTransitions);
      } else if (currentTransitions.size() > 0) {
        // Copies the running list before b is added, so only the earlier transitions receive e(c)
        // below.
        previousRunningTransitions = new ArrayList<>(currentTransitions);
      }

      currentTransitions.add(b);
      // The end callback removes the finished transition from this root's list so the map does not
      // keep it.
      b.a(new xf() {
        @Override
        public void d(uf endedTransition) {
          ArrayList<uf> currentTransitions = runningTransitions.get(
              yf.a.this.c);
          currentTransitions.remove(endedTransition);
        }
      });

      b.a(c, false);

      if (previousRunningTransitions != null) {
        for (uf runningTransition : previousRunningTransitions) {
          runningTransition.e(c);
        }
      }

      b.a(c);

      // Returning true lets the frame draw.
      return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
      c.getViewTreeObserver().removeOnPreDrawListener(this);
      c.removeOnAttachStateChangeListener(this);
      // Removing the root from c keeps a later onPreDraw from starting b.
      yf.c.remove(c);

      final ArrayList<uf> runningTransitions =
          yf.a().get(c);
      if (runningTransitions != null && runningTransitions.size() > 0) {
        for (uf runningTransition : runningTransitions) {
          runningTransition.e(c);
        }
      }
      b.a(true);
    }
  }
}
