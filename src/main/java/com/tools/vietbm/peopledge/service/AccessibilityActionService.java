/*
 * Follows which app's activity comes to the front through window-state events, keeps a table of up
 * to maxRecentApps recently seen packages, and performs global actions on request. onCreate sets
 * the package manager and prefs, then fills recentApps from the saved list through loadRecentApps.
 * Each qualifying window change shifts the current component into previous*, places the package in
 * a slot of recentApps and calls saveRecentApps. saveRecentApps writes the table as padded JSON
 * under SAVE_LIST_APPS_RECENT. onStartCommand maps the EXTRA_ACTION integer to a global action,
 * and for value 7 it reopens the previous component.
 */
package com.tools.vietbm.peopledge.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Toast;

import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.RecentApp;
import com.google.gson.Gson;
import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AccessibilityActionService extends AccessibilityService {
    /**
     * previous* hold the component that was in front before the current one. They start empty and
     * shift only when a different package comes to the front.
     */
    public String previousPackageName = "", previousClassName = "", currentPackageName = "", currentClassName = "";
    public String eventPackageName = "", eventClassName = "";
    public PackageManager packageManager;
    public Context context;
    /**
     * Static, so every instance shares it. It holds the last package that passed the exclusion
     * filter, so repeated events for that app skip the table update and the save.
     */
    public static String lastSavedPackage = "";
    public q34 prefs;
    /**
     * Maps a slot index from 0 to maxRecentApps-1 to a package name. Slots can be missing, and a
     * package sits in at most one slot because insertion is skipped when containsValue finds it.
     */
    public HashMap<Integer, String> recentApps;
    /**
     * lastReplacedIndex is the last slot overwritten once the table is full. A value of -1 means
     * the next overwrite goes to slot 0.
     */
    public int lastReplacedIndex = -1, maxRecentApps = 10;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Only window-state changes that carry both a package and a class name are handled.
        if (event == null
            || event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
            || event.getPackageName() == null
            || event.getClassName() == null) {
            return;
        }
        eventPackageName = event.getPackageName().toString();
        eventClassName = event.getClassName().toString();

        ComponentName componentName = new ComponentName(
            eventPackageName,
            eventClassName);

        ActivityInfo activityInfo = null;
        // A component the package manager cannot resolve as an activity throws
        // NameNotFoundException and leaves activityInfo null, which ends the call below.
        try {
            activityInfo = getPackageManager().getActivityInfo(componentName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Moves between activities of one package are ignored, as are the system UI and packages
        // for which t64.b returns true. After each update, previous and current therefore name
        // different packages.
        if (activityInfo == null
            || currentPackageName.equals(eventPackageName)
            || t64.b(this, eventPackageName)
            || eventPackageName.equals("com.android.systemui")) {
            return;
        } else {
            previousPackageName = currentPackageName;
            previousClassName = currentClassName;

            currentPackageName = eventPackageName;
            currentClassName = eventClassName;

            try {
                // flattenToShortString gives package/class, so element 0 is the package name.
                String current_pkg = componentName.flattenToShortString().split("/")[0];
                // The installer, framework, in-call UI and search packages are never recorded, and
                // neither is a repeat of lastSavedPackage.
                if (!current_pkg.equals(lastSavedPackage) &&
                        !current_pkg.equalsIgnoreCase("com.google.android.packageinstaller") &&
                        !current_pkg.equalsIgnoreCase("android") &&
                        !current_pkg.equalsIgnoreCase("com.samsung.android.incallui") &&
                        !current_pkg.equalsIgnoreCase("com.google.android.googlequicksearchbox")) {
                    lastSavedPackage = current_pkg;
                    if (!recentApps.containsValue(current_pkg)) {
                        // Slot search example with maxRecentApps 10. With slots 0-3 filled, the
                        // size is 4, so slots 0-3 fall to the log branch and slot 4, being null,
                        // is filled. With all 10 filled and lastReplacedIndex -1, slot 0 is
                        // overwritten and the index becomes 0. The next new package takes slot 1,
                        // and after slot 9 the index resets to -1, so replacement cycles
                        // round-robin.
                        for (int i = 0; i < maxRecentApps; i++) {
                            if (recentApps.size() < maxRecentApps && recentApps.get(i) == null) {
                                recentApps.put(i, current_pkg);
                                break;

                            } else if (recentApps.size() == maxRecentApps && !recentApps.get(i).equals(current_pkg) && i > lastReplacedIndex) {
                                recentApps.put(i, current_pkg);
                                lastReplacedIndex = i;
                                if (lastReplacedIndex == maxRecentApps - 1) {
                                    lastReplacedIndex = -1;
                                }
                                break;
                            } else {
                                Log.d("err", "//!xx)//");
                            }
                        }
                    }
                    // The list is saved after every package that passes the filter, even one
                    // already present in the table.
                    saveRecentApps();
                }

            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onInterrupt() {

    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        // The info set here replaces the service configuration and limits delivered events to
        // window-state changes.
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
        // Touch exploration is requested only on API 19-20 and interactive windows only on API 22
        // and above. API 21 and API 18 or lower get no flags.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            info.flags = AccessibilityServiceInfo.FLAG_REQUEST_TOUCH_EXPLORATION_MODE;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            info.flags = AccessibilityServiceInfo.FLAG_RETRIEVE_INTERACTIVE_WINDOWS;
        }
        setServiceInfo(info);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart of the service by the system brings no intent, and so no action to perform.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        Log.d("jdkjsakljas", "onStartCommand:" + intent.getIntExtra("EXTRA_ACTION", 0));
        // A missing extra reads as 0, which means Back. Values outside 0-7 do nothing.
        switch (intent.getIntExtra("EXTRA_ACTION", 0)) {
            case 0:
                performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                break;
            case 1:
                performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS);
                break;
            case 2:
                performGlobalAction(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS);
                break;
            case 3:
                performGlobalAction(AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS);
                break;
            case 4:
                performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME);
                break;
            case 5:
                // The power dialog and split screen actions depend on the API level, and on older
                // levels the request does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Log.d("jdkjsakljas", "action 6" + performGlobalAction(GLOBAL_ACTION_POWER_DIALOG));
                }
                break;
            case 6:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    performGlobalAction(GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN);
                break;
            case 7:
                // Switch back to the previously opened app
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && previousPackageName != null && previousClassName != null) {
                    // If t64.b returns true for the package of the latest event, the recents
                    // screen opens instead of the previous component.
                    if (t64.b(this, eventPackageName)) {
                        performGlobalAction(GLOBAL_ACTION_RECENTS);
                    } else {
                        try {
                            // The exact previous activity is tried first. If starting it throws,
                            // the package's launch intent is used instead, and nothing starts when
                            // the package has none. FLAG_ACTIVITY_NEW_TASK is required because a
                            // service has no task of its own to start an activity in.
                            ComponentName comp = new ComponentName(previousPackageName, previousClassName);
                            Intent switchIntent = new Intent();
                            switchIntent.setComponent(comp);
                            switchIntent.addFlags(234881024 | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(switchIntent);
                        } catch (Exception e) {
                            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(previousPackageName);
                            if (launchIntent != null) {
                                launchIntent.addFlags(234881024 | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(launchIntent);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Returns the visible label of an installed package, or an empty string if the package is not
     * found. It relies on packageManager having been set in onCreate.
     */
    public String getAppLabel(String pkgName) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = packageManager.getApplicationInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return appInfo != null ? packageManager.getApplicationLabel(appInfo).toString() : "";
    }

    public void saveRecentApps() {
        if (recentApps == null)
            return;

        // new Handler() binds to the calling thread's looper, so the build and save run on that
        // thread after the current event handling returns.
        Handler handler = new Handler();
        handler.post(() -> {
            ArrayList<RecentApp> mainAppList = new ArrayList<>();
            // Keys from 0 to size-1 are visited in order, so entries come out in slot order.
            for (int i = 0; i < recentApps.size(); i++) {
                if (recentApps.containsKey(i)) {
                    RecentApp item = new RecentApp();
                    item.b = recentApps.get(i);
                    item.a = getAppLabel(item.b);
                    mainAppList.add(item);
                }
            }
            // Pads with blank entries up to maxRecentApps. For example, 3 stored apps give 3
            // filled entries plus 7 blank ones, which loadRecentApps later skips.
            if (recentApps.size() < maxRecentApps) {
                int size = maxRecentApps - recentApps.size();
                for (int i = 0; i < size; i++) {
                    RecentApp item = new RecentApp();
                    item.b = "";
                    item.a = "";
                    mainAppList.add(item);
                }
            }

            Log.d("jdkjsakljas", "save xx");
            try {
                Gson gson = new Gson();
                // A failure while serialising or storing shows the save_error toast instead of
                // ending the service.
                l04.b(prefs, "SAVE_LIST_APPS_RECENT", gson.toJson(mainAppList));
                t64.a("ACTION_UPDATE_APPS_EDGE_RC_VIEW", context);
            } catch (Exception err) {
                Toast.makeText(context,
                    context.getString(R.string.save_error), Toast.LENGTH_SHORT).show();
                err.printStackTrace();
            }
        });
    }

    @Override
    public void onCreate() {
        // These fields must be set before loadRecentApps reads prefs, and getAppLabel later needs
        // packageManager.
        context = this;
        packageManager = getApplicationContext().getPackageManager();
        prefs = t64.d(context);
        loadRecentApps();
        super.onCreate();

    }

    public void loadRecentApps() {
        // The table is rebuilt from scratch, so slot keys match the list positions of the last
        // save.
        recentApps = new HashMap<>();
        ArrayList<RecentApp> dataList = t64.c(prefs);
        for (int i = 0; i < dataList.size(); i++) {
            // The list position becomes the slot key. The blank entries that pad the saved list
            // are left out, so they stay free slots.
            if (!dataList.get(i).b.equals("")) {
                recentApps.put(i, dataList.get(i).b);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
