/*
 * Checks the typed read and write helpers of l04 on the store that t64.d returns. A missing key
 * gives back the default of each type. Values written through one q34 are read through another
 * built on the name "com.example.data.pref". After a delete through the content resolver, reads
 * fall back to the default again.
 */
package com.tools.vietbm.peopledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.dpreference.PreferenceProvider;

import org.junit.Test;

import org.robolectric.RuntimeEnvironment;

public class PreferenceStoreTest extends AppTestBase {
    @Test
    public void missingKeysGiveTheDefault() {
        q34 prefs = t64.d(RuntimeEnvironment.getApplication());
        // There is one overload per type, and the type of the default picks which one runs.
        assertEquals(7, l04.a(prefs, "NO_SUCH_KEY", 7));
        assertEquals("x", l04.a(prefs, "NO_SUCH_KEY", "x"));
        assertTrue(l04.a(prefs, "NO_SUCH_KEY", true));
        assertEquals(0.5f, l04.a(prefs, "NO_SUCH_KEY", 0.5f), 0f);
    }

    @Test
    public void eachTypeIsReadBackThroughTheProvider() {
        q34 prefs = t64.d(RuntimeEnvironment.getApplication());
        l04.b(prefs, "INT_KEY", -3);
        l04.b(prefs, "STRING_KEY", "value");
        l04.b(prefs, "BOOLEAN_KEY", false);
        l04.b(prefs, "FLOAT_KEY", 0.25f);
        // A new instance on the same name, so the reads cannot come from the object that wrote
        // them.
        q34 other = new q34(RuntimeEnvironment.getApplication(), "com.example.data.pref");
        assertEquals(-3, l04.a(other, "INT_KEY", 0));
        assertEquals("value", l04.a(other, "STRING_KEY", ""));
        assertFalse(l04.a(other, "BOOLEAN_KEY", true));
        assertEquals(0.25f, l04.a(other, "FLOAT_KEY", 0f), 0f);
    }

    @Test
    public void aFloatIsDeletedThroughItsUri() {
        q34 prefs = t64.d(RuntimeEnvironment.getApplication());
        l04.b(prefs, "FLOAT_KEY", 0.25f);
        // prefs.a serves as the Context whose content resolver performs the delete.
        prefs.a.getContentResolver().delete(PreferenceProvider.buildUri(prefs.b, "FLOAT_KEY", 5), null, null);
        // With the stored 0.25 gone, the read returns the default 0.5.
        assertEquals(0.5f, l04.a(prefs, "FLOAT_KEY", 0.5f), 0f);
    }
}
