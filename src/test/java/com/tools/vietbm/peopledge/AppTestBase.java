/*
 * Gives every test class the Robolectric runner and a launch helper that follows the app's
 * start-up chain of activities. An @After step puts back the static state the app fills while
 * running. Without it, a value set in one test, such as the purchase flag or the preference cache,
 * would carry into the next.
 */
package com.tools.vietbm.peopledge;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.dynamic.PurchaseState;
import com.google.android.gms.dynamic.WeatherService;
import com.google.android.gms.dynamic.ig;
import com.tools.vietbm.peopledge.control.MyApplication;
import com.tools.vietbm.peopledge.dpreference.PreferenceProvider;
import com.tools.vietbm.peopledge.service.AccessibilityActionService;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import selsalor.edgeview.appsedge.activity.AppsEdgeActivity;

/**
 * Runs each test in the app as the phone starts it; the statics that MyApplication fills once per
 * process are cleared after each test, since Robolectric starts the application again.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @After
    public void resetProcess() {
        // Each line returns a static to null, empty, false or "", so the next test's app fills it
        // afresh.
        ig.p = null;
        MyApplication.supportedLocales.clear();
        MyApplication.valuesByKey.clear();
        PurchaseState.paid = false;
        AccessibilityActionService.lastSavedPackage = "";
        AppsEdgeActivity.allApps = null;
        WeatherService.place = null;
        PreferenceProvider.preferenceCache.clear();
    }

    /**
     * Starts the launcher activity and follows each activity it starts, letting its handlers run,
     * until an activity of the given class is shown.
     */
    public static <T extends Activity> T launch(Class<T> target) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        // The loop allows at most five hops and also ends when an activity starts nothing; either
        // way it ends in the AssertionError below.
        for (int i = 0; i < 5 && intent != null; i++) {
            // The class is looked up by name from the intent's component.
            Class<? extends Activity> cls = forName(intent.getComponent().getClassName());
            // setup runs the activity's create, start and resume steps, so its own start-up code
            // runs here.
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            if (target.isInstance(activity)) {
                return target.cast(activity);
            }
            // Runs tasks posted up to 3 seconds ahead, such as a timed move to the next screen,
            // before asking what was started.
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        throw new AssertionError("not reached: " + target.getName() + ", last " + activity);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> forName(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
