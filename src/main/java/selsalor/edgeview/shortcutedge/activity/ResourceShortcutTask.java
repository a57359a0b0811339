/*
 * Given a null bitmap and a drawable, as onActivityResult passes for an icon resource, the
 * inherited IconSaveTask turns the drawable into a bitmap through t64.a and saves it as a PNG for
 * the slot. On the main thread it then sets the path and fills package, label, icon, intent and a
 * time stamp into the cj4. It places the cj4 at the activity's pending slot, renumbers free slots
 * and saves the list for type 1 or 2.
 */
package selsalor.edgeview.shortcutedge.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.dynamic.cj4;
import com.google.android.gms.dynamic.t64;

public class ResourceShortcutTask extends ShortcutEdgeActivity.IconSaveTask {
    final ShortcutEdgeActivity activity;
    final String packageName;
    final String label;
    final cj4 shortcutItem;
    final Intent shortcutIntent;
    final Drawable icon;

    public ResourceShortcutTask(ShortcutEdgeActivity activity, Bitmap bitmap, int iconIndex, Drawable drawable,
                         cj4 shortcutItem, String packageName, String label, Drawable icon, Intent shortcutIntent) {
        // The call is qualified with the activity because IconSaveTask is an inner class.
        activity.super(bitmap, iconIndex, drawable);
        this.activity = activity;

        this.shortcutItem = shortcutItem;
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
        this.shortcutIntent = shortcutIntent;
    }


    @Override
    public void onPostExecute(String path) {
        super.onPostExecute(path);

        shortcutItem.d = path;
        // The slot used is pendingIndex at this moment, while the file was named after the index
        // given at construction.
        if (activity.pendingIndex != -1) {
            shortcutItem.c = packageName;
            shortcutItem.b = label;
            shortcutItem.e = icon;
            shortcutItem.f = shortcutIntent;
            shortcutItem.g = String.valueOf(System.currentTimeMillis());

            activity.selectedItems.set(activity.pendingIndex, shortcutItem);
            activity.dragAdapter.notifyDataSetChanged();

            activity.resetEmptySlots();
            switch (activity.shortcutType) {
                case 1:
                    t64.i(activity.selectedItems, activity.context, activity.prefs);
                    break;
                case 2:
                    t64.j(activity.selectedItems, activity.context, activity.prefs);
                    break;
            }
            // Clearing the index makes any later completion skip placement.
            activity.pendingIndex = -1;
        }
    }
}
