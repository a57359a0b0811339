package selsalor.edgeview.appsedge.activity;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.dynamic.q94;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.t94;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;

import java.util.ArrayList;

public class SelectedAppsTask extends NewFolderAppsActivity.FolderAppsTask {
  public final NewFolderAppsActivity owner;
  public final q94.b listener;
  public final DraggableItemAnimator animator;

  public SelectedAppsTask(NewFolderAppsActivity owner, q94.b listener, DraggableItemAnimator animator) {
    owner.super();
    this.owner = owner;
    this.listener = listener;
    this.animator = animator;
  }

  /**
   * Replaces selectedApps with the stored slots. The grid uses 2 vertical spans. dragDropManager
   * wraps the adapter first, and the wrapper is what the view gets.
   */
  @Override
  public void onPostExecute(ArrayList<t94> appsList) {
    super.finishLoading(appsList);
    owner.selectedApps = appsList;
    //setup adapter here
    owner.layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    owner.selectedAdapter = new q94(owner.selectedApps, owner.context, listener, 0);
    owner.selectedAdapter.j = owner.saveLabel;
    //the manager wraps the adapter before it is attached
    owner.wrappedAdapter = owner.dragDropManager.createWrappedAdapter(owner.selectedAdapter);
    owner.selectedAppsView.setLayoutManager(owner.layoutManager);
    owner.selectedAppsView.setAdapter(owner.wrappedAdapter);
    owner.selectedAppsView.setItemAnimator(animator);
    // Runs after the wrapped adapter and layout manager are attached to the view.
    owner.dragDropManager.attachRecyclerView(owner.selectedAppsView);
    t64.a(owner.selectedAppsView);
  }
}
