/*
 * Applies results from the folder and title screens to the owning activity's slots. A new folder
 * fills the first blank slot, or the limit toast shows when 18 filled slots come before any blank.
 * An edited folder renames the slot at the position it was opened for. A title change reloads
 * every slot through SelectedAppsReloadTask, and each slot change is handed to t64.a or t64.b by
 * appType, as in the activity.
 */
package selsalor.edgeview.appsedge.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.t94;
import com.tools.vietbm.peopledge.R;

public class FolderUpdateReceiver extends BroadcastReceiver {
    public final AppsEdgeActivity owner;

    public FolderUpdateReceiver(AppsEdgeActivity owner) {
        this.owner = owner;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();

            if (action != null) {
                if (action.equals("ACTION_UPDATE_NEW_FOLDER")) {
                    t94 appFolder = new t94();
                    appFolder.b = intent.getStringExtra("FOLDER_NAME");
                    appFolder.d = intent.getStringExtra("FOLDER_PACK");
                    // f is the hash of d; updatePositions will not overwrite it, because once this
                    // entry fills a slot, its d is not empty.
                    appFolder.f = appFolder.d.hashCode();
                    int numAppAdded = 0;

                    // Same first-blank search as the activity's chooseListener: the folder takes
                    // the first slot whose d is empty, and the loop stops there.
                    for (int i = 0; i < owner.selectedApps.size(); i++) {
                        t94 appSelected = owner.selectedApps.get(i);
                        if (appSelected.d.equals("")) {
                            owner.selectedApps.set(i, appFolder);
                            owner.wrappedAdapter.notifyDataSetChanged();
                            // update position on list view
                            owner.updatePositions();

                            if (owner.appType == 1) {
                                t64.a(owner.selectedApps, owner.context, owner.prefs);
                            } else if (owner.appType == 2) {
                                t64.b(owner.selectedApps, owner.context, owner.prefs);
                            }
                            break;
                        }

                        if (!appSelected.d.equals("")) {
                            numAppAdded++;
                        }
                    }

                    // Example: 18 filled slots with no blank give a count of 18, so the folder is
                    // not placed and the toast shows.
                    if (numAppAdded == 18) {
                        String message = String.format(owner.getString(R.string.add_item_limit), 18);
                        Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show();
                    }

                } else if (action.equals("ACTION_UPDATE_EDIT_FOLDER")) {

                    String folderName = intent.getStringExtra("FOLDER_NAME");
                    int position = intent.getIntExtra("EDIT_POSITION", -1);
                    // The name must be non-empty and the position must exist in the current list;
                    // otherwise the broadcast is ignored, as when EDIT_POSITION is absent and
                    // reads -1.
                    if (!TextUtils.isEmpty(folderName) && position >= 0
                            && owner.selectedApps != null && position < owner.selectedApps.size()) {
                        owner.selectedApps.get(position).b = folderName;

                        if (owner.appType == 1) {
                            t64.a(owner.selectedApps, owner.context, owner.prefs);
                        } else if (owner.appType == 2) {
                            t64.b(owner.selectedApps, owner.context, owner.prefs);
                        }

                        // Only a name changed, not the slot order, and the inner adapter is
                        // notified directly.
                        owner.selectedAdapter.notifyDataSetChanged();
                    }

                } else if (action.equals("ACTION_UPDATE_EDIT_TITLE")) {
                    // update title
                    new SelectedAppsReloadTask(this)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }


            }

        }
    }
}
