/*
 * Shows the saved soft keys in a one-column list and sends every tap to a(), which passes on only
 * the key. Before anything is done for a key, a() checks that AccessibilityActionService is
 * enabled, and it shows the request dialog when the service is off. j() is the edit action: it
 * closes the edge and opens SoftKeyActivity. nk4 reuses the whole page through the layout
 * parameter.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.activity.DialogActivityRequest;
import com.tools.vietbm.peopledge.service.AccessibilityActionService;

import selsalor.edgeview.softkeyedge.activity.SoftKeyActivity;

/**
 * The right page of the soft keys edge: a button for each saved soft key, in the saved order. A
 * tap closes the edge and has AccessibilityActionService perform the key's action.
 */
public class lk4 extends EdgeListPage {
    public lk4(Context context) {
        this(context, R.layout.shortcut_edge_view);
    }

    /**
     * The layout parameter is the only thing that differs between this page and its left-side twin
     * nk4.
     */
    public lk4(Context context, int layout) {
        super(context, layout);
        q.setLayoutManager(new GridLayoutManager(context, 1));
        // The click lambda drops the position, so a() sees the key but never the row.
        q.setAdapter(new dk4(t64.i(context, t64.d(context)), context, (position, key) -> a(key)));
    }

    public void a(SoftKey key) {
        t64.a("ACTION_REMOVE_EDGE_VIEW", c);
        // Without the accessibility service no key works: the dialog that turns it on opens.
        if (!t64.a(c, AccessibilityActionService.class)) {
            // NEW_TASK is needed when the context is not an activity; SINGLE_TOP stops a second
            // tap from stacking another copy of a dialog that is already on top.
            c.startActivity(new Intent(c, DialogActivityRequest.class).putExtra("BUNDLE_ID_DIALOG", 1)
                    .putExtra("BUNDLE_TITLE_DIALOG", c.getString(R.string.enable_accessibility_button))
                    .putExtra("BUNDLE_CONTAIN_DIALOG", c.getString(R.string.enable_accessibility_instructions))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            return;
        }
        // The key's a value goes to the service as EXTRA_ACTION, and the service acts on it.
        c.startService(new Intent(c, AccessibilityActionService.class).putExtra("EXTRA_ACTION", key.a));
    }

    @Override
    public void j() {
        t64.a("ACTION_REMOVE_EDGE_VIEW", c);
        // CLEAR_TOP brings an existing SoftKeyActivity back to the front instead of stacking a new
        // one on top of it.
        c.startActivity(new Intent(c, SoftKeyActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
