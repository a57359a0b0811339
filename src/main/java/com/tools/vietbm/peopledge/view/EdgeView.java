/*
 * A FrameLayout panel that loads an edge list from t64.h, keeps the entries whose b flag is set,
 * in list order, as ViewPager pages, and builds a custom view for each page from its string key.
 * initialize reads preferences, fills pageKeys, edgeSizes and titleByHash, inflates the right-hand
 * or left-hand layout, then wires the adapter, page listener, dot indicator, buttons and
 * fast-select overlay. reloadEdges repeats the same fill and refreshes the adapter, dots and
 * overlay, so it relies on initialize having run first. ShortcutPagerAdapter reads pageKeys and
 * rightEnabled from the outer view and adds two wrap-around slots when there is more than one
 * page. A receiver registered during initialize reacts to two custom actions, and the
 * ACTION_REMOVE_EDGE_VIEW string is passed to t64.a from the settings button, a tap on the panel
 * and the BACK key.
 */
package com.tools.vietbm.peopledge.view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.dynamic.be4;
import com.google.android.gms.dynamic.db4;
import com.google.android.gms.dynamic.de4;
import com.google.android.gms.dynamic.fa4;
import com.google.android.gms.dynamic.gc4;
import com.google.android.gms.dynamic.gg4;
import com.google.android.gms.dynamic.h64;
import com.google.android.gms.dynamic.AppsEdgeView;
import com.google.android.gms.dynamic.hb4;
import com.google.android.gms.dynamic.EdgeViewLayout;
import com.google.android.gms.dynamic.ja4;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.la4;
import com.google.android.gms.dynamic.lk4;
import com.google.android.gms.dynamic.mj4;
import com.google.android.gms.dynamic.FastSelectListener;
import com.google.android.gms.dynamic.nk4;
import com.google.android.gms.dynamic.o34;
import com.google.android.gms.dynamic.oj4;
import com.google.android.gms.dynamic.p34;
import com.google.android.gms.dynamic.pe4;
import com.google.android.gms.dynamic.pf4;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.qe4;
import com.google.android.gms.dynamic.qj4;
import com.google.android.gms.dynamic.rf4;
import com.google.android.gms.dynamic.sb4;
import com.google.android.gms.dynamic.sj4;
import com.google.android.gms.dynamic.sl4;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.tf4;
import com.google.android.gms.dynamic.tn4;
import com.google.android.gms.dynamic.ul4;
import com.google.android.gms.dynamic.um4;
import com.google.android.gms.dynamic.vf4;
import com.google.android.gms.dynamic.vm4;
import com.google.android.gms.dynamic.vn4;
import com.google.android.gms.dynamic.wl4;
import com.google.android.gms.dynamic.xd4;
import com.google.android.gms.dynamic.xn4;
import com.google.android.gms.dynamic.yc4;
import com.google.android.gms.dynamic.yl4;
import com.google.android.gms.dynamic.zc4;
import com.google.android.gms.dynamic.zd4;
import com.google.android.gms.dynamic.zn4;
import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;
import java.util.HashMap;

import selsalor.edgeview.calendaredge.view.CalendarEdgeView;
import selsalor.edgeview.compassedge.CompassEdgeView;
import selsalor.edgeview.compassedge.CompassEdgeViewLeft;
import selsalor.edgeview.edgemanager.activity.EdgeManagerActivity;
import selsalor.edgeview.recorder.view.RecordEdgeView;
import selsalor.edgeview.recorder.view.RecordEdgeViewLeft;
import selsalor.edgeview.screenrecorder.view.ScreenRecordEdgeView;
import selsalor.edgeview.screenrecorder.view.ScreenRecordEdgeViewLeft;
import selsalor.edgeview.widgetedge.view.WidgetEdgeView;

public class EdgeView extends FrameLayout implements FastSelectListener {

    /**
     * Static, so every EdgeView instance shares it, and each initialize replaces it with a new
     * map. Maps each edge key to the pair {g, h} from its gc4 entry, which the create methods pass
     * to the built view.
     */
    public static HashMap<String, int[]> edgeSizes;
    /**
     * Read from WAITING_RIGHT_ENABLE, with 1 as the default. It picks the layout, the page
     * transformer and which create method the adapter calls, and it is unboxed wherever it is
     * tested.
     */
    public Boolean rightEnabled;
    public AlphaAnimation fadeAnimation;
    /**
     * True when the HIDE_SUPPORT_VIEW preference equals 1. While it is true, showContainer does
     * nothing.
     */
    public boolean supportHidden;
    public q34 prefs;
    public ViewPager viewPager;
    public LayoutInflater layoutInflater;
    /**
     * Maps a dense page index (0, 1, 2…) to the key of the enabled edge at that index. Its size
     * drives the adapter count, the dots and the offscreen limit.
     */
    public SparseArray<String> pageKeys;
    public int dotColor;
    public BroadcastReceiver actionReceiver;
    /**
     * Titles keyed by String.hashCode of the edge key rather than by the key itself. Two keys with
     * the same hash keep only the title put last.
     */
    public SparseArray<String> titleByHash;
    public TextView titleView;
    /**
     * Every edge returned by t64.h, enabled or not.
     */
    public ArrayList<gc4> edges;
    /**
     * Only the entries with b set, in the same order as pageKeys. This is the list given to
     * fastSelectView, so a fast-select position lines up with a page index.
     */
    public ArrayList<gc4> enabledEdges;
    public Context context;
    public FastSelectView fastSelectView;
    public ConstraintLayout indicatorContainer;
    public EdgeView.ShortcutPagerAdapter pagerAdapter;
    public LinearLayout indicatorLayout;

    public EdgeView(Context context) {
        super(context);
        // The receiver must exist before initialize runs, because initialize registers it right
        // away. ACTION_CONFIGURATION_CHANGED is also in the filter, but no branch here matches it,
        // so it has no effect.
        actionReceiver = new BroadcastReceiver() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                String actionStr = intent.getAction();
                if (actionStr == null) return;
                if (actionStr.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                    unregisterReceiver();
                } else if (actionStr.equals("ACTION_HIDE_SUPPORT_VIEW")) {
                    // Re-reads the preference on each broadcast instead of trusting the cached
                    // flag. The container is only hidden here and never shown again by this path.
                    supportHidden = l04.a(prefs, "HIDE_SUPPORT_VIEW", 0) == 1;
                    if (supportHidden) hideContainer();
                }
            }
        };
        // These defaults are overwritten from preferences inside initialize. They only hold until
        // that call returns.
        rightEnabled = true;
        supportHidden = false;
        this.initialize(context);
    }

    public EdgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.actionReceiver = new BroadcastReceiver() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                String actionStr = intent.getAction();
                if (actionStr == null) return;
                if (actionStr.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                    unregisterReceiver();
                } else if (actionStr.equals("ACTION_HIDE_SUPPORT_VIEW")) {
                    supportHidden = l04.a(prefs, "HIDE_SUPPORT_VIEW", 0) == 1;
                    if (supportHidden) hideContainer();
                }
            }
        };
        rightEnabled = true;
        supportHidden = false;
        this.initialize(context);
    }

    public EdgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.actionReceiver = new BroadcastReceiver() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                String actionStr = intent.getAction();
                if (actionStr == null) return;
                if (actionStr.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                    unregisterReceiver();
                } else if (actionStr.equals("ACTION_HIDE_SUPPORT_VIEW")) {
                    supportHidden = l04.a(prefs, "HIDE_SUPPORT_VIEW", 0) == 1;
                    if (supportHidden) hideContainer();
                }
            }
        };
        rightEnabled = true;
        supportHidden = false;
        this.initialize(context);
    }

    /**
     * Clears the layout and adds one dot per page key, with the first dot active. With zero keys
     * the layout is just left empty. Both drawables are tinted with dotColor, and the same two
     * drawable objects are shared by every dot.
     */
    public final void buildIndicatorDots(LinearLayout layout) {
        layout.removeAllViews();
        if (this.pageKeys.size() >= 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The dimension is rounded to whole pixels and used for both the left and right
            // margins.
            int margin = Math.round(this.getResources().getDimension(R.dimen.pager_bullet_indicator_dot_margin));
            params.setMargins(margin, 0, margin, 0);
            GradientDrawable inactiveDot = (GradientDrawable) ContextCompat.getDrawable(this.getContext(), R.drawable.inactive_dot);
            GradientDrawable activeDot = (GradientDrawable) ContextCompat.getDrawable(this.getContext(), R.drawable.active_dot);
            activeDot.setColor(this.dotColor);
            inactiveDot.setColor(this.dotColor);
            for (int i = 0; i < this.pageKeys.size(); ++i) {
                ImageView dot = new ImageView(this.getContext());
                dot.setScaleType(ImageView.ScaleType.CENTER);
                if (i == 0) {
                    dot.setImageDrawable(activeDot);
                } else {
                    dot.setImageDrawable(inactiveDot);
                }
                layout.addView(dot, params);
            }
        }
    }

    /**
     * Builds the whole panel. The order of steps matters: pageKeys must be filled before the
     * adapter and indicator are set up, since getCount, setupIndicator and the offscreen limit all
     * read its size.
     */
    public final void initialize(Context _context) {
        this.context = _context;
        this.prefs = t64.d(this.context);
        this.supportHidden = l04.a(this.prefs, "HIDE_SUPPORT_VIEW", 0) == 1;
        this.dotColor = this.context.getResources().getColor(R.color.color_white);
        this.rightEnabled = l04.a(this.prefs, "WAITING_RIGHT_ENABLE", 1) == 1;
        registerReceiver();
        this.pageKeys = new SparseArray<>();
        edgeSizes = new HashMap<>();
        this.titleByHash = new SparseArray<>();
        this.enabledEdges = new ArrayList<>();
        // For example, edges [A(b=true), B(b=false), C(b=true)] give pageKeys {0:A, 1:C},
        // enabledEdges [A, C], enabledKey C and index 2. All three entries still go into edgeSizes
        // and titleByHash.
        this.edges = t64.h(this.context, this.prefs);
        int index = 0;
        String enabledKey = "";
        for (int i = 0; i < this.edges.size(); i++) {
            gc4 edge = this.edges.get(i);
            edgeSizes.put(edge.d, new int[]{edge.g, edge.h});
            this.titleByHash.put(edge.d.hashCode(), edge.c);
            if (edge.b) {
                this.pageKeys.put(index, edge.d);
                this.enabledEdges.add(edge);
                enabledKey = edge.d;
                index++;
            }
        }
        if (rightEnabled) {
            LayoutInflater.from(_context).inflate(R.layout.edge_view_right, this, true);
        } else {
            LayoutInflater.from(_context).inflate(R.layout.edge_view_left, this, true);
        }
        // These lookups assume both inflated layouts define all of the ids used here. The later
        // listener and visibility calls would throw on a missing view.
        indicatorContainer = findViewById(R.id.indicatior_contain_view);
        ImageView settingsButton = findViewById(R.id.button_settings_edge);
        ImageView quickSelectButton = findViewById(R.id.quick_sellect);
        fastSelectView = findViewById(R.id.fast_select_view);
        titleView = findViewById(R.id.page_title);
        viewPager = findViewById(R.id.grp_shortcuts);
        pagerAdapter = new ShortcutPagerAdapter(this.getContext());
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(EdgeView.this, position);
                setTextViewTitle(pageKeys.get(position));
                t64.a("ACTION_HIDE_INFO_VIEW", _context);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        };
        // The page listener is wrapped in o34 together with the pager, and only that wrapper is
        // registered on the pager.
        o34 pageListener = new o34(this.viewPager, pageChangeListener);
        // With n pages the limit is n+1. For n=3 there are 5 slots, and a limit of 4 keeps every
        // slot alive from any current position.
        this.viewPager.setOffscreenPageLimit(this.pageKeys.size() + 1);
        this.viewPager.setAdapter(pagerAdapter);
        this.viewPager.addOnPageChangeListener(pageListener);
        if (rightEnabled) {
            this.viewPager.setPageTransformer(false, new p34(p34.a.SLIDE_OVER));
        } else {
            this.viewPager.setPageTransformer(false, new p34(p34.a.DEPTH));
        }
        // Must run after setAdapter, because setupIndicator may call setCurrentItem on the pager.
        this.setupIndicator();
        // FLAG_ACTIVITY_NEW_TASK is needed because the context here may not be an Activity. The
        // remove action is sent whether or not the activity starts.
        settingsButton.setOnClickListener(v -> {
            Intent intent;
            try {
                intent = new Intent(_context, EdgeManagerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                _context.startActivity(intent);
                t64.a("ACTION_REMOVE_EDGE_VIEW", _context);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                t64.a("ACTION_REMOVE_EDGE_VIEW", _context);
            }
        });
        // Shows the fast-select overlay and fades the pager to alpha 0 over 200 ms. The array form
        // lets the same fade apply to more views.
        quickSelectButton.setOnClickListener(v -> {
            fastSelectView.setVisibility(VISIBLE);
            for (View view : new View[]{viewPager}) {
                if (view == null) continue;
                view.animate()
                        .alpha(0f)
                        .setDuration(200L)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .withEndAction(new h64(view));
            }
        });
        this.setOnClickListener(v -> t64.a("ACTION_REMOVE_EDGE_VIEW", _context));
        fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeAnimation.setDuration(200L);
        indicatorContainer.setVisibility(INVISIBLE);
        // With exactly one enabled edge its title is shown at once, since no page-change event
        // will set it. With none, the none_edge string is shown instead.
        if (index == 1) {
            this.setTextViewTitle(enabledKey);
        } else if (index == 0) {
            if (this.titleView != null) {
                this.titleView.setText(this.context.getString(R.string.none_edge));
            }
        }
        fastSelectView.setOnClickListener(v -> {
            fastSelectView.hide();
            t64.a(200L, new View[]{viewPager});
        });
        // The overlay reports its choices back through a(int, gc4), which this class implements.
        fastSelectView.setEdges(enabledEdges);
        fastSelectView.setOnFastSelectEvent(this);
    }

    /**
     * Marks the dot at position as active and all the others as inactive. A position past the last
     * dot leaves every dot inactive. It only runs while at least one page key exists.
     */
    private void setIndicatorItem(int position) {
        if (this.pageKeys.size() >= 1) {
            GradientDrawable inactiveDot = (GradientDrawable) ContextCompat.getDrawable(this.getContext(), R.drawable.inactive_dot);
            GradientDrawable activeDot = (GradientDrawable) ContextCompat.getDrawable(this.getContext(), R.drawable.active_dot);
            activeDot.setColor(this.dotColor);
            inactiveDot.setColor(this.dotColor);
            int childCount = indicatorLayout.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                ImageView currentChild = (ImageView) indicatorLayout.getChildAt(i);
                if (i != position) {
                    currentChild.setImageDrawable(inactiveDot);
                } else {
                    currentChild.setImageDrawable(activeDot);
                }
            }
        }
    }

    /**
     * A static bridge so that the anonymous page listener can reach the private setIndicatorItem
     * on the given instance.
     */
    public static void selectIndicator(EdgeView edgeView, int position) {
        edgeView.setIndicatorItem(position);
    }

    /**
     * Builds the right-side view for a page key by switching on its String.hashCode, then passes
     * the key's edgeSizes entry to the types that take one. It returns null when there are no
     * pages, when the key is null, when the hash matches no case, or for the case that needs SDK
     * 21 on older devices. The result is tagged with the key so the pager can find it with
     * findViewWithTag.
     */
    public View createEdgeView(String activityKey) {
        if (this.pageKeys.size() == 0 || activityKey == null) {
            return null;
        }
        View fragment = viewPager.findViewWithTag(activityKey);
        if (fragment != null) {
            fragment = null;
        }
        View child = null;
        switch (activityKey.hashCode()) {
            case -2141391295:
                child = new gg4(this.context);
                ((gg4) child).applyBackground(edgeSizes.get(activityKey));
                break;
            case -2037438572:
                child = new yc4(this.context);
                ((yc4) child).a(edgeSizes.get(activityKey));
                break;
            case -2000283142:
                child = new db4(this.context);
                break;
            case -1937356494:
                child = new CompassEdgeView(this.context);
                break;
            case -1915130824:
                child = new ScreenRecordEdgeView(this.context);
                break;
            case -1839551069:
                child = new pf4(this.context);
                ((pf4) child).a(edgeSizes.get(activityKey));
                break;
            case -1655905534:
                child = new RecordEdgeView(this.context);
                break;
            case -1433416518:
                // For this key, SDK 21 and newer get sl4, and older devices get wl4 with the same
                // size array.
                if (Build.VERSION.SDK_INT >= 21) {
                    child = new sl4(this.context);
                    ((sl4) child).a(edgeSizes.get(activityKey));
                } else {
                    child = new wl4(this.context);
                    ((wl4) child).a(edgeSizes.get(activityKey));
                }
                break;
            case -1140992430:
                child = new vn4(this.context);
                ((vn4) child).a(edgeSizes.get(activityKey));
                break;
            case -1041699848:
                child = new WidgetEdgeView(this.context);
                ((WidgetEdgeView) child).applyBackgroundColor(edgeSizes.get(activityKey));
                break;
            case -1036331747:
                child = new lk4(this.context);
                ((lk4) child).a(edgeSizes.get(activityKey));
                break;
            case -609947096:
                child = new um4(this.context);
                ((um4) child).a(edgeSizes.get(activityKey));
                break;
            case -340021609:
                if (Build.VERSION.SDK_INT >= 21) {
                    child = new pe4(this.context);
                    ((pe4) child).a(edgeSizes.get(activityKey));
                }
                break;
            case -188294394:
                child = new oj4(this.context);
                ((oj4) child).a(edgeSizes.get(activityKey));
                break;
            case 80250899:
                child = new mj4(this.context);
                ((mj4) child).a(edgeSizes.get(activityKey));
                break;
            case 177475381:
                child = new zd4(this.context);
                ((zd4) child).a(edgeSizes.get(activityKey));
                break;
            case 1004398175:
                child = new tn4(this.context);
                ((tn4) child).a(edgeSizes.get(activityKey));
                break;
            case 1466104834:
                child = new xd4(this.context);
                ((xd4) child).a(edgeSizes.get(activityKey));
                break;
            case 1642403441:
                child = new fa4(this.context);
                ((fa4) child).a(edgeSizes.get(activityKey));
                break;
            case 1717951638:
                child = new rf4(this.context);
                ((rf4) child).a(edgeSizes.get(activityKey));
                break;
            case 1730908990:
                child = new CalendarEdgeView(this.context);
                ((CalendarEdgeView) child).applyColors(edgeSizes.get(activityKey));
                break;
            case 2096712164:
                child = new AppsEdgeView(this.context);
                ((AppsEdgeView) child).applyColors(edgeSizes.get(activityKey));
                break;
        }
        if (child != null) {
            child.setTag(activityKey);
        }
        return child;
    }

    /**
     * Mirrors createEdgeView case for case, with the same hash constants, but builds the left-side
     * variants. WidgetEdgeView is the one type shared by both sides. The null cases are the same.
     */
    public View createLeftEdgeView(String activityKey) {
        if (this.pageKeys.size() == 0 || activityKey == null) {
            return null;
        }
        View fragment = viewPager.findViewWithTag(activityKey);
        if (fragment != null) {
            fragment = null;
        }
        View child = null;
        switch (activityKey.hashCode()) {
            case -2141391295:
                child = new EdgeViewLayout(this.context);
                ((EdgeViewLayout) child).applyBackground(edgeSizes.get(activityKey));
                break;
            case -2037438572:
                child = new zc4(this.context);
                ((zc4) child).a(edgeSizes.get(activityKey));
                break;
            case -2000283142:
                child = new hb4(this.context);
                break;
            case -1937356494:
                child = new CompassEdgeViewLeft(this.context);
                break;
            case -1915130824:
                child = new ScreenRecordEdgeViewLeft(this.context);
                break;
            case -1839551069:
                child = new tf4(this.context);
                ((tf4) child).a(edgeSizes.get(activityKey));
                break;
            case -1655905534:
                child = new RecordEdgeViewLeft(this.context);
                break;
            case -1433416518:
                if (Build.VERSION.SDK_INT >= 21) {
                    child = new ul4(this.context);
                    ((ul4) child).a(edgeSizes.get(activityKey));
                } else {
                    child = new yl4(this.context);
                    ((yl4) child).a(edgeSizes.get(activityKey));
                }
                break;
            case -1140992430:
                child = new zn4(this.context);
                ((zn4) child).a(edgeSizes.get(activityKey));
                break;
            case -1041699848:
                child = new WidgetEdgeView(this.context);
                ((WidgetEdgeView) child).applyBackgroundColor(edgeSizes.get(activityKey));
                break;
            case -1036331747:
                child = new nk4(this.context);
                ((nk4) child).a(edgeSizes.get(activityKey));
                break;
            case -609947096:
                child = new vm4(this.context);
                ((vm4) child).a(edgeSizes.get(activityKey));
                break;
            case -340021609:
                if (Build.VERSION.SDK_INT >= 21) {
                    child = new qe4(this.context);
                    ((qe4) child).a(edgeSizes.get(activityKey));
                }
                break;
            case -188294394:
                child = new sj4(this.context);
                ((sj4) child).a(edgeSizes.get(activityKey));
                break;
            case 80250899:
                child = new qj4(this.context);
                ((qj4) child).a(edgeSizes.get(activityKey));
                break;
            case 177475381:
                child = new de4(this.context);
                ((de4) child).a(edgeSizes.get(activityKey));
                break;
            case 1004398175:
                child = new xn4(this.context);
                ((xn4) child).a(edgeSizes.get(activityKey));
                break;
            case 1466104834:
                child = new be4(this.context);
                ((be4) child).a(edgeSizes.get(activityKey));
                break;
            case 1642403441:
                child = new ja4(this.context);
                ((ja4) child).a(edgeSizes.get(activityKey));
                break;
            case 1717951638:
                child = new vf4(this.context);
                ((vf4) child).a(edgeSizes.get(activityKey));
                break;
            case 1730908990:
                child = new sb4(this.context);
                ((sb4) child).a(edgeSizes.get(activityKey));
                break;
            case 2096712164:
                child = new la4(this.context);
                ((la4) child).applyColors(edgeSizes.get(activityKey));
                break;
        }
        if (child != null) {
            child.setTag(activityKey);
        }
        return child;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * With more than one page, slot 1 is the first real page, because slot 0 is the wrap-around
     * copy of the last page.
     */
    public void setupIndicator() {
        indicatorLayout = findViewById(R.id.pagerBulletIndicator);
        if (pageKeys.size() > 1) {
            viewPager.setCurrentItem(1, false);
        }
        buildIndicatorDots(indicatorLayout);
    }

    /**
     * The title is looked up by hash, so a key with no entry sets the text to null.
     */
    public void setTextViewTitle(String str) {
        if (str != null) {
            try {
                titleView.setText(titleByHash.get(str.hashCode()));
            } catch (NullPointerException ex) {
                // No title view available yet
            }
        }
    }

    @Override
    public void a(int position, gc4 app) {
        fastSelectView.hide();
        viewPager.setCurrentItem(position + 1, false);
        t64.a(200L, new View[]{viewPager});
    }

    /**
     * Cancels any fade still running before hiding the container, so the fade does not keep
     * animating a hidden view.
     */
    public void hideContainer() {
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
        }
        indicatorContainer.setVisibility(INVISIBLE);
    }

    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        filter.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        filter.addAction("ACTION_HIDE_SUPPORT_VIEW");
        this.context.registerReceiver(actionReceiver, filter);
    }

    /**
     * Repeats the fill loop from initialize on a fresh t64.h result. The three maps and the list
     * are cleared first, so removed edges do not linger. Before this runs, pagerAdapter,
     * indicatorLayout and fastSelectView must have been set by initialize.
     */
    public void reloadEdges() {
        this.edges = t64.h(this.context, this.prefs);
        pageKeys.clear();
        edgeSizes.clear();
        titleByHash.clear();
        enabledEdges.clear();
        String enabledKey = "";
        int index = 0;
        for (int i = 0; i < this.edges.size(); i++) {
            gc4 edge = this.edges.get(i);
            edgeSizes.put(edge.d, new int[]{edge.g, edge.h});
            this.titleByHash.put(edge.d.hashCode(), edge.c);
            if (edge.b) {
                this.pageKeys.put(index, edge.d);
                this.enabledEdges.add(edge);
                enabledKey = edge.d;
                index++;
            }
        }
        if (index == 1) {
            this.setTextViewTitle(enabledKey);
        } else if (index == 0) {
            if (this.titleView != null) {
                this.titleView.setText(this.context.getString(R.string.none_edge));
            }
        }
        // Because getItemPosition returns POSITION_NONE, this makes the pager drop and rebuild
        // every page from the new pageKeys.
        this.pagerAdapter.notifyDataSetChanged();
        if (this.pageKeys.size() > 1) {
            this.viewPager.setCurrentItem(1, false);
        }
        this.viewPager.setOffscreenPageLimit(this.pageKeys.size() + 1);
        this.buildIndicatorDots(indicatorLayout);
        this.fastSelectView.setEdges(enabledEdges);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        super.dispatchKeyEvent(keyEvent);
        // BACK closes the panel.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            t64.a("ACTION_REMOVE_EDGE_VIEW", this.context);
        }
        return true;
    }

    /**
     * Fades the dot container in over 200 ms, unless the support view is hidden by preference.
     */
    public void showContainer() {
        if (!supportHidden) {
            indicatorContainer.setVisibility(VISIBLE);
            indicatorContainer.startAnimation(fadeAnimation);
        }
    }

    /**
     * Also reached from the receiver itself on ACTION_UNREGISTER_ALL_CUSTOM_VIEW. Catching the
     * exception makes a second call harmless.
     */
    public void unregisterReceiver() {
        try {
            this.context.unregisterReceiver(this.actionReceiver);
        } catch (IllegalArgumentException e) {
            // Receiver was not registered
        }
    }

    /**
     * An inner class, so it reads pageKeys, rightEnabled and the create methods straight from the
     * enclosing EdgeView.
     */
    public class ShortcutPagerAdapter extends PagerAdapter {
        public Context context;

        private ShortcutPagerAdapter(Context context) {
            this.context = context;
            // Sets the outer layoutInflater, which instantiateItem uses for its fallback page.
            layoutInflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getCount() {
            int count = pageKeys.size();
            if (count > 1) {
                count += 2;
            }
            return count;
        }

        @Override
        public int getItemPosition(Object object) {
            // The same POSITION_NONE is returned for every object, whatever its position.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int pos = position;
            // With more than one page, the first and last slots wrap around to the opposite end
            if (pageKeys.size() > 1) {
                if (pos == 0) {
                    pos = pageKeys.size() - 1;
                } else if (pos == pageKeys.size() + 1) {
                    pos = 0;
                } else {
                    pos = pos - 1;
                }
            }
            View itemView = null;

            // The side chosen at initialize decides which builder runs for every page.
            if (rightEnabled) {
                itemView = createEdgeView(pageKeys.get(pos));
            } else {
                itemView = createLeftEdgeView(pageKeys.get(pos));
            }

            // When no view could be built for the key, a placeholder from pager_root_view is
            // returned instead, so the pager always gets an object.
            if (itemView != null) {
                container.addView(itemView);
            } else {
                itemView = layoutInflater.inflate(R.layout.pager_root_view, container, false);
            }

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }
}
