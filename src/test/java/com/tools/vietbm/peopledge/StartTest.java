/*
 * Checks what launching the main activity leaves behind on a first run: the values l04.a gives
 * back for several keys and the list t64.h returns. It also checks that the launch still succeeds
 * when that first-run work cannot finish.
 */
package com.tools.vietbm.peopledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.dynamic.gc4;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.activity.EdgeMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {
    @Test
    public void launcherOpensMainScreenAfterFirstRunSetUp() {
        EdgeMainActivity main = launch(EdgeMainActivity.class);
        assertNotNull(main.rl_waiting_settings);
        assertTrue(main.rl_main_edge_service.isShown());

        q34 prefs = t64.d(main);
        assertEquals(68, l04.a(prefs, "LOAD_FIRST_TIME", 0));
        // Only the ordering between the two keys is checked, not their exact numbers.
        assertTrue(l04.a(prefs, "WAITING_RIGHT_HEIGHT", 0) > l04.a(prefs, "WAITING_RIGHT_WIDTH", 0));
        for (gc4 edge : t64.h(main, prefs)) {
            assertFalse(edge.d.equals("CALL_LOG_EDGE_TAB") || edge.d.equals("MEGAVIETBM_MESSAGE_EDGE"));
        }
        // t64.h is called a second time here, so the count must hold on a repeat call and not only
        // in the loop above.
        assertEquals(19, t64.h(main, prefs).size());
    }

    @Test
    public void aFailedFirstRunSetUpStillOpensTheMainScreen() {
        // An unparseable value is stored under this key before launch to make the first-run work
        // fail. LOAD_FIRST_TIME then stays at the 0 fallback.
        l04.b(t64.d(RuntimeEnvironment.getApplication()), "SAVE_EDGE_LIGHTING_COLORS", "unreadable");
        assertNotNull(launch(EdgeMainActivity.class));
        assertEquals(0, l04.a(t64.d(RuntimeEnvironment.getApplication()), "LOAD_FIRST_TIME", 0));
    }
}
