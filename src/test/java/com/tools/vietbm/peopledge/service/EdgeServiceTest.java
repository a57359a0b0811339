/*
 * Covers the boot receiver and the recent-apps list recorded by AccessibilityActionService. Boot
 * starts EdgeService only once SAVE_ENABLE_SERVICE is 1. bringToFront registers an activity and
 * sends a window-state event for it. The tests then read the stored list back through t64.c to
 * check its cap, that it outlives a service instance, and how a styled label is stored.
 */
package com.tools.vietbm.peopledge.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.SpannedString;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.RecentApp;
import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.receiver.StartUpBootReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

public class EdgeServiceTest extends AppTestBase {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bootStartsTheServiceOnlyWhenItWasSwitchedOn() {
        new StartUpBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // With nothing stored, a boot must start no service.
        assertNull(shadowOf(app).getNextStartedService());

        l04.b(t64.d(app), "SAVE_ENABLE_SERVICE", 1);
        new StartUpBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(EdgeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /**
     * The activity is added to the package manager first, so the event names an installed app; the
     * looper is drained so any posted work has run before reading the list.
     */
    void bringToFront(AccessibilityActionService service, int i) {
        ComponentName app = new ComponentName("com.example.app" + i, "com.example.app" + i + ".Main");
        shadowOf(this.app.getPackageManager()).addActivityIfNotPresent(app);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(app.getPackageName());
        event.setClassName(app.getClassName());
        service.onAccessibilityEvent(event);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void recentAppsKeepTheLastTen() {
        AccessibilityActionService service = Robolectric.buildService(AccessibilityActionService.class).create().get();
        // Twelve apps are brought forward one after another; only ten entries are kept, and app10
        // and app11 sit at the first two indices.
        for (int i = 0; i < 12; i++) {
            bringToFront(service, i);
        }
        ArrayList<RecentApp> recent = t64.c(t64.d(app));
        assertEquals(10, recent.size());
        assertEquals("com.example.app10", recent.get(0).b);
        assertEquals("com.example.app11", recent.get(1).b);
    }

    @Test
    public void recentAppsSurviveARestartOfTheAccessibilityService() {
        AccessibilityActionService service = Robolectric.buildService(AccessibilityActionService.class).create().get();
        bringToFront(service, 0);
        bringToFront(service, 1);
        // The third event goes to a newly created service. The first two entries still being in
        // place shows the list is read back from storage, not held only by the first instance.
        bringToFront(Robolectric.buildService(AccessibilityActionService.class).create().get(), 2);
        ArrayList<RecentApp> recent = t64.c(t64.d(app));
        assertEquals("com.example.app0", recent.get(0).b);
        assertEquals("com.example.app1", recent.get(1).b);
        assertEquals("com.example.app2", recent.get(2).b);
    }

    @Test
    public void anAppWithAStyledLabelIsSavedUnderItsLabel() {
        PackageInfo styled = new PackageInfo();
        styled.packageName = "com.example.app0";
        styled.applicationInfo = new ApplicationInfo();
        styled.applicationInfo.packageName = styled.packageName;
        // The label is a SpannedString, yet the stored label must equal the plain String "Styled".
        styled.applicationInfo.nonLocalizedLabel = new SpannedString("Styled");
        shadowOf(app.getPackageManager()).installPackage(styled);
        bringToFront(Robolectric.buildService(AccessibilityActionService.class).create().get(), 0);
        assertEquals("Styled", t64.c(t64.d(app)).get(0).a);
    }
}
