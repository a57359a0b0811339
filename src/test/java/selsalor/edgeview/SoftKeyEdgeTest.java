/*
 * Tests that a key on the soft-key page reaches AccessibilityActionService as an action number,
 * and that the service turns it into a global accessibility action. The settings adapter writes
 * the key order, and the page built afterwards reads it. The service is started only when it is
 * listed as enabled in secure settings; otherwise the tap opens DialogActivityRequest. A restart
 * with a null intent must do nothing.
 */
package selsalor.edgeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static selsalor.edgeview.ChangeTitleTest.tapRow;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.dynamic.lk4;
import com.google.android.gms.dynamic.nk4;
import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.activity.DialogActivityRequest;
import com.tools.vietbm.peopledge.service.AccessibilityActionService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;

import selsalor.edgeview.softkeyedge.activity.SoftKeyActivity;

public class SoftKeyEdgeTest extends AppTestBase {
    @Test
    public void reorderedKeyTapHasTheServicePerformItsAction() {
        Application app = RuntimeEnvironment.getApplication();
        SoftKeyActivity settings = Robolectric.buildActivity(SoftKeyActivity.class).setup().get();
        // what the drag manager calls when Home (action 4) is dropped on the first slot
        settings.softKeyAdapter.onMoveItem(0, 4);
        // Listing the service in ENABLED_ACCESSIBILITY_SERVICES lets the tap start it directly.
        // The second test leaves this unset and gets the dialog instead.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, AccessibilityActionService.class).flattenToString());

        // The page is built after the reorder so it reads Home as the first key. tapRow from
        // ChangeTitleTest clicks row 0 of its list q.
        lk4 page = new lk4(app);
        tapRow(page.q, 0);
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(AccessibilityActionService.class.getName(), started.getComponent().getClassName());
        // EXTRA_ACTION must carry 4, the action moved into slot 0; the -1 default makes a missing
        // extra fail.
        assertEquals(4, started.getIntExtra("EXTRA_ACTION", -1));

        AccessibilityActionService service = Robolectric.buildService(AccessibilityActionService.class, started).create().get();
        // onStartCommand is called directly with the captured intent. The shadow must record
        // exactly one GLOBAL_ACTION_HOME.
        service.onStartCommand(started, 0, 1);
        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_HOME),
                Shadows.shadowOf(service).getGlobalActionsPerformed());
    }

    @Test
    public void aKeyTappedWithAccessibilityOffAsksToTurnItOn() {
        Application app = RuntimeEnvironment.getApplication();
        // With accessibility not enabled, the tap must start no service and must open the request
        // dialog with BUNDLE_ID_DIALOG set to 1.
        tapRow(new nk4(app).q, 0);
        assertNull(Shadows.shadowOf(app).getNextStartedService());
        Intent dialog = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(DialogActivityRequest.class.getName(), dialog.getComponent().getClassName());
        assertEquals(1, dialog.getIntExtra("BUNDLE_ID_DIALOG", 0));
    }

    @Test
    public void aRestartOfTheServiceWithNoIntentPerformsNoAction() {
        AccessibilityActionService service = Robolectric.buildService(AccessibilityActionService.class).create().get();
        // A null intent is what Android passes when it restarts a sticky service; it must be
        // handled without performing any action.
        service.onStartCommand(null, 0, 1);
        assertTrue(Shadows.shadowOf(service).getGlobalActionsPerformed().isEmpty());
    }
}
