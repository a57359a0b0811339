/*
 * Shows a vertical stack of app widgets hosted inside this activity, lets the user add more
 * through the system picker, and keeps the stored list of entries in step with what is shown. On
 * create it binds views, reads settings through t64.d, registers a receiver, builds the widget
 * host with a fixed host id, and starts a background load whose result replaces widgetInfos and is
 * laid out and saved again. onActivityResult sends a picked id either through the widget's
 * configure screen or straight to addWidgetFromIntent, which adds the view, appends an entry and
 * saves. A matching broadcast to the receiver triggers a fresh load.
 */
package selsalor.edgeview.widgetedge.activity;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.ko4;
import com.google.android.gms.dynamic.mo4;
import com.google.android.gms.dynamic.no4;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;

public class WidgetActivity extends a04 {

  public LinearLayout mainlayout;
  public ScrollView widget_scrool_view;
  public FloatingActionButton add_widget;

  public Context context;
  public q34 userSettings;
  public String logTag = "WidgetActivityBM";
  public mo4 appWidgetHost;
  public AppWidgetManager appWidgetManager;
  /**
   * The two request codes must differ so onActivityResult can tell a picker result from a
   * configure result.
   */
  public int requestPickWidget = 4567;
  public int requestConfigureWidget = 4568;
  /**
   * Entries for the widgets on screen; each finished load replaces the whole list, and it is
   * passed to t64.o after every change.
   */
  public ArrayList<ko4> widgetInfos;

  @Override public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_widget);
    setupToolbar();
    initialize();
  }

  public void initialize() {
    context = this;
    ButterKnife.bind(this);
    userSettings = t64.d(context);
    registerWidgetReceiver();
    appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
    // Host id 86868686 is the same one WidgetSettingsActivity uses, so both screens address the
    // same host when they allocate or delete widget ids.
    appWidgetHost = new mo4(getApplicationContext(), 86868686);
    widgetInfos = new ArrayList<>();
    add_widget.setOnClickListener(view -> {
      // Example: with two entries shown and t64.k false, the upgrade_support text is shown on
      // mainlayout and the picker does not open; a third widget opens it only when t64.k holds.
      if (t64.k(userSettings) || widgetInfos.size() < 2) {
        pickWidget();
      } else t64.a(context.getString(R.string.upgrade_support), mainlayout);
    });

    // Loads run on the thread pool, so this one and any started by the receiver can overlap; each
    // onPostExecute still runs on the main thread.
    new LoadWidgetsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  /**
   * The host is started here and stopped in onStop, so its listening window matches the time the
   * activity is visible.
   */
  @Override public void onStart() {
    super.onStart();
    appWidgetHost.startListening();
  }

  @Override public void onStop() {
    super.onStop();
    appWidgetHost.stopListening();
  }

  /**
   * A background task that loads previously added widgets and adds them
   */
  @SuppressLint("StaticFieldLeak") public class LoadWidgetsTask extends AsyncTask<Void, Void, ArrayList<ko4>> {

    /**
     * Runs off the main thread and only reads the stored list; no views are touched here.
     */
    @Override public ArrayList<ko4> doInBackground(Void... voids) {
      return t64.j(userSettings);
    }

    @Override public void onPreExecute() {
      if (mainlayout != null) {
        mainlayout.removeAllViews();
      }
      super.onPreExecute();
    }

    @Override public void onPostExecute(ArrayList<ko4> widgetItems) {
      super.onPostExecute(widgetItems);
      widgetInfos = widgetItems;
      // A load that was still running when this one cleared the layout may have added its views
      // since, so they are cleared again before this list is added.
      mainlayout.removeAllViews();
      addAllWidgets();
    }
  }


  /**
   * Adds all currently available widgets and saves the resulting list
   */
  public void addAllWidgets() {
    // Loops over a copy because addWidgetView may remove a failing entry from widgetInfos, which
    // would break iteration over the live list; the index is looked up in the live list each pass
    // so it matches after earlier removals.
    for (ko4 widget : new ArrayList<>(widgetInfos)) {
      addWidgetView(widget, widgetInfos.indexOf(widget));
    }
    // Saving after the pass means entries dropped because their view failed are no longer stored.
    t64.o(widgetInfos, context, userSettings);
  }

  /**
   * Adds a widget to the layout, when provided with its saved entry
   */
  public void addWidgetView(ko4 widget, int index) {
    int id = widget.a;
    try {

      // If the id is no longer bound, getAppWidgetInfo gives null and reading provider below
      // throws, which sends the entry to the cleanup in the catch.
      AppWidgetProviderInfo appWidget = appWidgetManager.getAppWidgetInfo(id);

      no4 hostView = (no4) appWidgetHost.createView(context.getApplicationContext(), id, appWidget);
      hostView.setAppWidget(id, appWidget);
      String packageName = appWidget.provider.getPackageName();
      hostView.setTag(packageName);
      // MATCH_PARENT width and a 500 px height are the defaults. A saved width d of -1 keeps
      // full width, and the saved height e always replaces 500.
      ViewGroup.LayoutParams newParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500);
      if (widget.d != -1) newParam.width = widget.d;
      newParam.height = widget.e;
      hostView.setLayoutParams(newParam);
      mainlayout.addView(hostView);
    } catch (Exception ex) {
      ex.printStackTrace();
      // A failed entry has its id released from the host and is removed from widgetInfos at the
      // given index; errors during this cleanup are ignored.
      if (id != -1) {
        try {
          appWidgetHost.deleteAppWidgetId(id);
          widgetInfos.remove(index);
        } catch (Exception e) {
        }
      }
    }
  }

  /**
   * Adds a widget to the layout, when provided with the intent that was returned after selecting it, and saves it
   */
  public void addWidgetFromIntent(Intent intent) {
    try {
      Bundle extras = intent.getExtras();
      // A result without the id extra yields -1, which the check further down uses to skip
      // creating and saving an entry.
      int id = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
      AppWidgetProviderInfo appWidget = appWidgetManager.getAppWidgetInfo(id);
      no4 hostView = (no4) appWidgetHost.createView(context.getApplicationContext(), id, appWidget);
      hostView.setAppWidget(id, appWidget);
      String packageName = appWidget.provider.getPackageName();
      hostView.setTag(packageName);
      Log.d("TEST_CREATE_WIDGET", appWidget.minHeight + "");
      // The height is at least 500 px: a minHeight of 320 gives 500, while 640 stays 640.
      int height = appWidget.minHeight > 500 ? appWidget.minHeight : 500;
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
      hostView.setLayoutParams(params);
      mainlayout.addView(hostView);
      if (id != -1) {
        ko4 widgetInfo = new ko4();
        // loadLabel needs API 21; older versions read the label field directly.
        widgetInfo.f = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? appWidget.loadLabel(getPackageManager()) : appWidget.label;
        widgetInfo.a = id;
        widgetInfo.c = appWidget.minHeight;
        widgetInfo.b = appWidget. minWidth;
        // The stored value here is the laid-out height, and d is set to -1 so a later load lays
        // this view out at full width again.
        widgetInfo.e = height;
        widgetInfo.d = -1;
        widgetInfos.add(widgetInfo);
        // The list with the new entry is saved before the t64.a call with the
        // ACTION_UPDATE_WIDGET_EDGE_VIEW name, so whatever reacts to that name finds it stored.
        t64.o(widgetInfos, context, userSettings);
        t64.a("ACTION_UPDATE_WIDGET_EDGE_VIEW", context);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  public void pickWidget() {
    // A fresh id is allocated before the picker opens; the picker binds the chosen provider to it
    // and returns it in the result, and a cancelled pick frees it in onActivityResult.
    int appWidgetId = this.appWidgetHost.allocateAppWidgetId();
    Intent pickIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK);
    pickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
    addNonNullData(pickIntent);
    startActivityForResult(pickIntent, requestPickWidget);
  }

  public void addNonNullData(Intent appWidgetPickIntent) {
    ArrayList<AppWidgetProviderInfo> customInfo = new ArrayList<>();
    // Empty lists are put under both custom keys so the picker gets non-null extras without any
    // custom entries added.
    appWidgetPickIntent.putParcelableArrayListExtra(AppWidgetManager.EXTRA_CUSTOM_INFO, customInfo);
    ArrayList<Bundle> customExtras = new ArrayList<>();
    appWidgetPickIntent.putParcelableArrayListExtra(AppWidgetManager.EXTRA_CUSTOM_EXTRAS, customExtras);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      if (requestCode == requestPickWidget) {
        try {
          int appWidgetId = data.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
          Log.d(logTag, appWidgetId + "");
          AppWidgetProviderInfo appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId);

          // A widget that declares a configure activity is added only after that screen returns OK
          // with the same id; otherwise the picker's own result is added at once.
          if (appWidgetInfo.configure != null) {
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
            intent.setComponent(appWidgetInfo.configure);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            startActivityForResult(intent, requestConfigureWidget);
          }
          else {
            addWidgetFromIntent(data);
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
      else if (requestCode == requestConfigureWidget) {
        // The configure screen's result carries the widget id extra that addWidgetFromIntent
        // reads.
        addWidgetFromIntent(data);
      }
    }
    else if (resultCode == RESULT_CANCELED && data != null) {
      // A cancelled pick or configure step that still reports an id releases it, so no allocated
      // id is left without a view.
      int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
      if (appWidgetId != -1) {
        appWidgetHost.deleteAppWidgetId(appWidgetId);
      }
    }
  }
  
  /**
   * Registration errors are swallowed, leaving the activity without broadcast-driven reloads.
   */
  public void registerWidgetReceiver() {
    try {
      IntentFilter updateIntent = new IntentFilter();
      updateIntent.addAction("ACTION_UPDATE_WIDGET_EDGE_VIEW_INAC");
      context.registerReceiver(updateReceiver, updateIntent);
    } catch (Exception e) {
    }

  }

  public void unregisterWidgetReceiver() {
    try {
      // Unregistering a receiver that is not registered throws IllegalArgumentException, which is
      // ignored here.
      context.unregisterReceiver(updateReceiver);
    } catch (IllegalArgumentException ex) {
    }
  }

  public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
    @SuppressLint("StaticFieldLeak") @Override public void onReceive(Context context, Intent intent) {
      if (intent == null) return;
      String action = intent.getAction();
      if (action == null) return;
      // Only this action name starts a reload; WidgetSettingsActivity hands the same name to t64.a
      // in its onDestroy.
      if (action.equals("ACTION_UPDATE_WIDGET_EDGE_VIEW_INAC")) {
        new LoadWidgetsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      }
    }
  };

  /**
   * Any failure setting up the toolbar is logged and the screen carries on without it.
   */
  public void setupToolbar() {
    try {
      Toolbar toolbar = findViewById(R.id.toolbar);
      toolbar.setTitle(getString(R.string.a_title_widget_edge));
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Removes the receiver registered in initialize.
    unregisterWidgetReceiver();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_widget_settings, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // The settings item opens WidgetSettingsActivity, and returning true marks the item handled.
    if (id == R.id.action_settings) {
      try {
        Intent openSettings = new Intent(context, WidgetSettingsActivity.class);
        openSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(openSettings);
      } catch (ActivityNotFoundException ex) {
        ex.printStackTrace();
      }
      return true;
    }
    else if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onResume() {
    super.onResume();
  }


}
