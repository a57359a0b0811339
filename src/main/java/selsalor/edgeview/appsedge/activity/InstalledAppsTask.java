/*
 * Finishes the app-list load from AppListTask. It hides the progress bar, stores the list in the
 * owning activity, and attaches a new p94 built from that list to chooseAppsView.
 */
package selsalor.edgeview.appsedge.activity;

import com.google.android.gms.dynamic.p94;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.t94;

import java.util.ArrayList;

public class InstalledAppsTask extends NewFolderAppsActivity.AppListTask {
  public final NewFolderAppsActivity owner;

  public InstalledAppsTask(NewFolderAppsActivity owner) {
    // AppListTask is an inner class, so its constructor needs owner as the enclosing instance.
    owner.super();
    this.owner = owner;
  }

  @Override
  public void onPostExecute(ArrayList<t94> appsList) {
    super.finishLoading(appsList);
    owner.chooseApps = appsList;
    //setup adapter here
    owner.chooseAdapter = new p94(owner.chooseApps, owner.context, owner.itemClickListener);
    owner.chooseAppsView.setAdapter(owner.chooseAdapter);
    t64.a(owner.chooseAppsView);
  }
}
