/*
 * Saves a shortcut's picked bitmap to its slot file off the main thread, through the shared
 * IconSaveTask background step. On the main thread it then puts the saved path and the picked
 * details into the cj4, places the cj4 in the activity's list at pendingPosition and refreshes the
 * adapter. It then reindexes, passes the list to t64.m or t64.n according to the activity's type,
 * and resets pendingPosition to -1, so a later result cannot fill the same slot again.
 */
package selsalor.edgeview.whatsappedge.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.dynamic.cj4;
import com.google.android.gms.dynamic.t64;

public class ShortcutBitmapTask extends WhatsAppEdgeActivity.IconSaveTask {
    public final WhatsAppEdgeActivity outerActivity;
    public final cj4 shortcut;
    public final String packageName;
    public final String name;
    public final Drawable drawable;
    public final Intent intent;

    @Override
    public void onPostExecute(String path) {
        super.onIconSaved(path);
        // The path is stored even when pendingPosition is already -1. It is "" when the task had
        // no bitmap or when saveShortcutIcon threw.
        shortcut.d = path;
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

    public ShortcutBitmapTask(WhatsAppEdgeActivity activity, Bitmap bitmap, int position, Drawable sourceDrawable, cj4 shortcut, String packageName, String name, Drawable icon, Intent intent) {
        // A qualified super call is required because IconSaveTask is an inner class. The caller
        // passes a null sourceDrawable, so the background step saves the bitmap as given.
        activity.super(bitmap, position, sourceDrawable, null);
        this.outerActivity = activity;
        this.shortcut = shortcut;
        this.packageName = packageName;
        this.name = name;
        this.drawable = icon;
        this.intent = intent;
    }
}
