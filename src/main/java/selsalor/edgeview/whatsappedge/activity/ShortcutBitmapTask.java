package selsalor.edgeview.whatsappedge.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.dynamic.cj4;
import com.google.android.gms.dynamic.t64;

/**
 * When the icon file is saved, stores its path in d and fills the pending slot the same way
 * onActivityResult does when no icon file is written.
 */
public class ShortcutBitmapTask extends WhatsAppEdgeActivity.IconSaveTask {
    public final WhatsAppEdgeActivity outerActivity;
    public final cj4 shortcut;
    public final String packageName;
    public final String name;
    public final Drawable drawable;
    public final Intent intent;

    @Override
    public void onPostExecute(String s) {
        super.onIconSaved(s);
        shortcut.d = s;
        // If no slot is pending by then, only d is set and the list is left unchanged.
        if (outerActivity.pendingPosition != -1) {
            shortcut.c = this.packageName;
            shortcut.b = this.name;
            shortcut.e = this.drawable;
            shortcut.f = this.intent;
            shortcut.g = String.valueOf(System.currentTimeMillis());
            outerActivity.shortcuts.set(outerActivity.pendingPosition, shortcut);
            outerActivity.wrappedAdapter.notifyDataSetChanged();
            outerActivity.reindex();
            switch (outerActivity.type) {
                case 1:
                    t64.m(outerActivity.shortcuts, outerActivity.context, outerActivity.prefs);
                    break;
                case 2:
                    t64.n(outerActivity.shortcuts, outerActivity.context, outerActivity.prefs);
                    break;
            }
            outerActivity.pendingPosition = -1;
        }
    }

    public ShortcutBitmapTask(WhatsAppEdgeActivity activity, Bitmap bitmap, int pos, Drawable drawable2, cj4 shortcutInfo, String str, String str2, Drawable drawable3, Intent intent) {
        // A qualified super call is required because IconSaveTask is an inner class. The caller
        // passes a null drawable2, so the background step saves the bitmap as given.
        activity.super(bitmap, pos, drawable2, null);
        this.outerActivity = activity;
        this.shortcut = shortcutInfo;
        this.packageName = str;
        this.name = str2;
        this.drawable = drawable3;
        this.intent = intent;
    }
}
