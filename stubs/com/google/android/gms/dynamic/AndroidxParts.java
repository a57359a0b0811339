package com.google.android.gms.dynamic;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
 * AndroidX pieces under the short names that the library fragments of this package use: the
 * transition (uf, lf, xf, tf), lifecycle (jc, kc, we, tc, LifecycleTracker, EmptyArrays) and
 * RecyclerView orientation (ae) types hand on to the real AndroidX classes; the ConstraintLayout
 * 1.1 solver shapes that Guideline extends (LayoutWidget, WidgetAnchor, WidgetContainer,
 * ConstraintSolver, SolverRow, SolverVariable) are a plain stand-in that solves nothing; the fragment manager's saved fragment and back-stack
 * states that AppListState holds (kb, ua) are package-private in AndroidX: plain stand-ins that
 * keep nothing.
 */

/** Transition: runs through the real AndroidX TransitionManager. */
class uf implements Cloneable {
    final Transition t;
    final ArrayList<xf> l = new ArrayList<>();
    boolean ended;

    uf(Transition transition) {
        t = transition;
    }

    @Override
    public uf clone() {
        return new uf(t.clone());
    }

    /** The start capture hands the root to the real manager, which plays and ends it. */
    void a(ViewGroup sceneRoot, boolean start) {
        if (start) {
            Transition running = t.clone();
            running.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    ended = true;
                    for (xf listener : new ArrayList<>(l)) {
                        listener.d(uf.this);
                    }
                }
            });
            TransitionManager.beginDelayedTransition(sceneRoot, running);
        }
    }

    void a(ViewGroup sceneRoot) {
    }

    void c(ViewGroup sceneRoot) {
        t.pause(sceneRoot);
    }

    void e(ViewGroup sceneRoot) {
        t.resume(sceneRoot);
    }

    void a(boolean start) {
    }

    uf a(xf listener) {
        l.add(listener);
        // A listener added after the first run has ended is called at once, because ended never
        // resets. AndroidX's addListener only stores the listener.
        if (ended) {
            listener.d(this);
        }
        return this;
    }
}

/** AutoTransition. */
class lf extends uf {
    lf() {
        super(new AutoTransition());
    }
}

/** Transition listener. */
abstract class xf {
    public void d(uf transition) {
    }
}

/** Scene: the one stored on a root, with its exit action. */
class tf {
    ViewGroup a;
    Runnable b;

    static tf a(View sceneRoot) {
        return (tf) sceneRoot.getTag(androidx.transition.R.id.transition_current_scene);
    }
}

/** LifecycleObserver. */
interface jc {
}

/** LifecycleOwner. */
interface kc {
}

/** SavedStateRegistry. */
class we {
}

/** ViewModel. */
abstract class tc {
}

/** LifecycleRegistry: keeps the state it is given. */
class LifecycleTracker {
    Lifecycle.State state = Lifecycle.State.INITIALIZED;

    LifecycleTracker(Object owner) {
    }

    void markState(Lifecycle.State state) {
        // Only records the state. AndroidX's LifecycleRegistry also moves its observers to the new
        // state and dispatches the matching events.
        this.state = state;
    }
}

/** The collection library's shared empty arrays. */
final class EmptyArrays {
    static final int[] EMPTY_INTS = new int[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];
}

/** OrientationHelper: a is the layout manager under the short names its helpers call. */
abstract class ae {
    final b a;
    final Rect c = new Rect();

    ae(RecyclerView.LayoutManager layoutManager, Object unused) {
        a = new b(layoutManager);
    }

    public abstract int a();

    public abstract int a(View view);

    public abstract void a(int offset);

    public abstract int b();

    public abstract int b(View view);

    public abstract int c();

    public abstract int c(View view);

    public abstract int d();

    public abstract int d(View view);

    public abstract int e();

    public abstract int e(View view);

    public abstract int f();

    public abstract int f(View view);

    public abstract int g();

    static final class b {
        final RecyclerView.LayoutManager m;

        b(RecyclerView.LayoutManager layoutManager) {
            m = layoutManager;
        }

        int r() {
            return m.getWidth();
        }

        int o() {
            return m.getPaddingRight();
        }

        int n() {
            return m.getPaddingLeft();
        }

        int s() {
            return m.getWidthMode();
        }

        int i() {
            return m.getHeightMode();
        }

        void e(int offset) {
            m.offsetChildrenHorizontal(offset);
        }

        int i(View view) {
            return m.getDecoratedRight(view);
        }

        int h(View view) {
            return m.getDecoratedMeasuredWidth(view);
        }

        int g(View view) {
            return m.getDecoratedMeasuredHeight(view);
        }

        int f(View view) {
            return m.getDecoratedLeft(view);
        }

        void getTransformedBoundingBox(View view, boolean includeDecor, Rect out) {
            m.getTransformedBoundingBox(view, includeDecor, out);
        }
    }
}

/** ConstraintLayout 1.1's ConstraintWidget. */
class LayoutWidget {
    enum DimensionBehaviour { FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT }

    WidgetAnchor leftAnchor = new WidgetAnchor();
    WidgetAnchor topAnchor = new WidgetAnchor();
    WidgetAnchor rightAnchor = new WidgetAnchor();
    WidgetAnchor bottomAnchor = new WidgetAnchor();
    /**
     * Starts empty, whereas ConstraintWidget's constructor fills its anchor list with every
     * anchor.
     */
    ArrayList<WidgetAnchor> anchors = new ArrayList<>();
    WidgetAnchor[] anchorArray = {leftAnchor, rightAnchor, topAnchor, bottomAnchor};
    DimensionBehaviour[] dimensionBehaviours = {DimensionBehaviour.FIXED, DimensionBehaviour.FIXED};
    LayoutWidget parent;
    int x;
    int y;
    int width;
    int height;

    public boolean supportsWrapContent() {
        return false;
    }

    /**
     * Null for every type, whereas ConstraintWidget returns its anchor of that type.
     */
    public WidgetAnchor getAnchor(WidgetAnchor.Type anchorType) {
        return null;
    }

    public ArrayList<WidgetAnchor> getAnchors() {
        return anchors;
    }

    public void addToSolver(ConstraintSolver system) {
    }

    public void applyResolution(ConstraintSolver system) {
    }

    public void resolveSolver(int index) {
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    void setWidth(int width) {
        this.width = width;
    }

    void setHeight(int height) {
        this.height = height;
    }

    DimensionBehaviour getHorizontalDimensionBehaviour() {
        return dimensionBehaviours[0];
    }

    DimensionBehaviour getVerticalDimensionBehaviour() {
        return dimensionBehaviours[1];
    }
}

class WidgetContainer extends LayoutWidget {
}

class WidgetAnchor {
    enum Type { NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y }

    final Node resolutionNode = new Node();

    static class Node {
        void dependsOn(int type, Node node, int offset) {
        }
    }
}

class SolverVariable {
}

class SolverRow {
    final Map<SolverVariable, Float> variables = new HashMap<>();

    void addError(ConstraintSolver system, int strength) {
    }
}

class ConstraintSolver {
    /**
     * Gives a new variable on each call, even for the same anchor, whereas LinearSystem reuses the
     * variable stored on the anchor.
     */
    SolverVariable createObjectVariable(Object anchor) {
        return new SolverVariable();
    }

    void addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
    }

    void addGreaterThan(SolverVariable a, SolverVariable b, int margin, int strength) {
    }

    SolverRow createRow() {
        return new SolverRow();
    }

    void addConstraint(SolverRow row) {
    }

    /**
     * Always 0 because nothing is solved, whereas LinearSystem gives the variable's solved value.
     */
    int getObjectVariableValue(Object anchor) {
        return 0;
    }
}

/** A saved fragment's state: a plain stand-in. */
class kb implements Parcelable {
    static final Creator<kb> CREATOR = new Creator<kb>() {
        public kb createFromParcel(Parcel in) {
            return new kb();
        }

        public kb[] newArray(int size) {
            return new kb[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
    }
}

/** A saved back-stack entry: a plain stand-in. */
class ua implements Parcelable {
    static final Creator<ua> CREATOR = new Creator<ua>() {
        public ua createFromParcel(Parcel in) {
            return new ua();
        }

        public ua[] newArray(int size) {
            return new ua[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
    }
}
