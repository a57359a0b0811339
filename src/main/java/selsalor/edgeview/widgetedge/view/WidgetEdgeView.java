/*
 * Shows a list of app widget views and keeps it in step with broadcasts and window attachment. The
 * constructor gets a store from t64.d, takes the widget manager and host from MyApplication,
 * registers a receiver for two actions, inflates the layout, binds mainLayout and starts a
 * background load. Each load takes its list from t64.j and builds one host view per entry. Entries
 * whose view cannot be built lose their widget id, and the pruned list goes to t64.o. The host
 * listens for updates only while the view is attached to a window.
 */
package selsalor.edgeview.widgetedge.view;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.ButterKnife;

import com.google.android.gms.dynamic.ko4;
import com.google.android.gms.dynamic.no4;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.control.MyApplication;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class WidgetEdgeView extends RelativeLayout {
    /**
     * Set by the ButterKnife binding in the constructor; each load empties and refills it.
     */
    public LinearLayout mainLayout;
    /**
     * Replaced by each finished load, minus entries whose view failed.
     */
    public ArrayList<ko4> widgets;
    public q34 widgetStore;
    public Context context;
    public AppWidgetManager appWidgetManager;
    public AppWidgetHost appWidgetHost;
    public OnClickListener clickListener;

    public WidgetEdgeView(Context context) {
        super(context);
        this.context = context;

        widgetStore = t64.d(context);

        // Both come from static fields of MyApplication rather than being created here.
        appWidgetManager = MyApplication.appWidgetManager;
        appWidgetHost = MyApplication.appClient;

        // A failed registration is ignored; the view then does not react to either broadcast.
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
            intentFilter.addAction("ACTION_UPDATE_WIDGET_EDGE_VIEW");
            this.context.registerReceiver(widgetReceiver, intentFilter);
        } catch (Exception ignored) {
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The layout must be inflated into this view before ButterKnife.bind, or main_layout could
        // not be found.
        layoutInflater.inflate(R.layout.widget_edge_view, this, true);
        ButterKnife.bind(this, this);

        widgets = new ArrayList<>();


        // The same listener is given to this view, to host views whose item.a() is true and to the
        // trailing space, so a tap on any of them calls t64.a.
        clickListener = v -> {
            t64.a(
                    "ACTION_REMOVE_EDGE_VIEW", context);
        };

        setOnClickListener(clickListener);

        // Loads run on the thread pool, so one started here and one started by a broadcast can
        // overlap.
        new WidgetLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public BroadcastReceiver widgetReceiver = new BroadcastReceiver() {
        @SuppressLint("StaticFieldLeak")
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null intents and null actions are ignored.
            if (intent != null) {
                String action = intent.getAction();
                if (action != null) {
                    if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                        unregister();
                    } else if (action.equals("ACTION_UPDATE_WIDGET_EDGE_VIEW")) {
                        new WidgetLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            }
        }
    };

    public void unregister() {
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered, so a
            // second call, or a call after a failed registration, does nothing.
            context.unregisterReceiver(widgetReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    public void applyBackgroundColor(int[] colors) {
        // A null array, or one with fewer than two entries, leaves the background as it is;
        // otherwise only the first entry counts, for example {0xFF000000, x} gives black.
        if (colors != null && colors.length > 1) {
            // 9696 marks a transparent background
            if (colors[0] == 9696) {
                setBackgroundColor(Color.TRANSPARENT);
            } else {
                setBackgroundColor(colors[0]);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class WidgetLoadTask extends AsyncTask<Void, Void, ArrayList<ko4>> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            if (mainLayout != null) {
                mainLayout.removeAllViews();
            }
        }

        @Override
        public ArrayList<ko4> doInBackground(Void... params) {
            // Runs off the main thread and touches no views; clearing and adding views happen only
            // in the pre- and post-steps.
            return t64.j(widgetStore);
        }

        @Override
        public void onPostExecute(ArrayList<ko4> result) {
            super.onPostExecute(result);

            widgets = result;
            // A load that was still running when this one cleared the layout may have added its
            // views since, so they are cleared again before this list is added.
            if (mainLayout != null) {
                mainLayout.removeAllViews();
            }

            for (int i = 0; i < widgets.size(); i++) {
                ko4 item = widgets.get(i);
                // The item's a field is used as the app widget id.
                int widgetId = item.a;

                try {
                    AppWidgetProviderInfo appWidgetInfo = appWidgetManager.getAppWidgetInfo(widgetId);
                    // The cast throws ClassCastException unless the host creates no4 views, and
                    // that failure is handled by the catch below.
                    no4 hostView = (no4) appWidgetHost.createView(context.getApplicationContext(), widgetId, appWidgetInfo);
                    hostView.setAppWidget(widgetId, appWidgetInfo);
                    // A null info from getAppWidgetInfo makes this line throw, which sends the
                    // entry to the catch.
                    hostView.setTag(appWidgetInfo.provider.getPackageName());
                    // The 500 px height is always replaced by item.e, and the width stays
                    // MATCH_PARENT when item.d is -1.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 500
                    );

                    int width = item.d;

                    if (width != -1) {
                        layoutParams.width = width;
                    }

                    layoutParams.height = item.e;

                    hostView.setLayoutParams(layoutParams);

                    if (item.a()) {
                        hostView.setClickListener(clickListener);
                    }
                    mainLayout.addView(hostView);
                } catch (Exception e) {
                    e.printStackTrace();
                    // With widgets [A, B, C], if B fails at i = 1, its id is deleted and B is
                    // removed, i drops to 0 and the loop moves on to C at index 1.
                    if (widgetId != -1) {
                        try {
                            appWidgetHost.deleteAppWidgetId(widgetId);
                            widgets.remove(i);
                            // the next widget has moved into this index
                            i--;
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
            if (mainLayout != null) {
                // A 300 px space after the widgets carries the click listener, so taps below them
                // act like taps on the view.
                Space mSpace = new Space(context);
                mSpace.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 300));
                mSpace.setOnClickListener(clickListener);
                mainLayout.addView(mSpace);
            }

            // The list passed on holds only the entries whose view was built.
            t64.o(widgets, WidgetEdgeView.this.context, widgetStore);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // The host gets updates only between attach and detach; errors from either call are
            // ignored.
            appWidgetHost.startListening();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            appWidgetHost.stopListening();
        } catch (Exception ignored) {
        }
    }

}
