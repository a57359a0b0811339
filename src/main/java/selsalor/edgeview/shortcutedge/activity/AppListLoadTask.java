/*
 * Runs the inherited app query and, on the main thread, stores the result as the activity's
 * allApps and binds a new zi4 adapter over it, with chooseAppListener, to the choose grid.
 */
package selsalor.edgeview.shortcutedge.activity;

import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.t94;
import com.google.android.gms.dynamic.zi4;

import java.util.ArrayList;

public class AppListLoadTask extends ShortcutEdgeActivity.AppLoadTask {
    public final ShortcutEdgeActivity activity;

    public AppListLoadTask(ShortcutEdgeActivity activity) {
        // The call is qualified with the activity because AppLoadTask is an inner class and needs
        // an enclosing instance.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onPostExecute(ArrayList<t94> list) {
        super.onPostExecute(list);
        activity.allApps = list;
        activity.chooseAdapter = new zi4(activity.allApps, this.activity.context, activity.chooseAppListener);
        activity.chooseRecycler.setAdapter(activity.chooseAdapter);
        t64.a(activity.chooseRecycler);
    }
}
