/*
 * Finishes the app-loading task for ToolsEdgeActivity. After the parent hides the loading bar, the
 * loaded apps become the activity's app list and feed a new adapter on the choose-app grid.
 */
package selsalor.edgeview.toolsEdge.activity;

import com.google.android.gms.dynamic.al4;
import com.google.android.gms.dynamic.dl4;
import com.google.android.gms.dynamic.yf;

import java.util.ArrayList;

public class LoadAppsResultTask extends ToolsEdgeActivity.LoadAppsTask
{
	public final ToolsEdgeActivity activity;
	
	public LoadAppsResultTask(ToolsEdgeActivity activity)
	{
		// The parent is an inner class, so its constructor needs the enclosing activity, which
		// this qualified super call passes.
		activity.super();
		this.activity = activity;
	}
	
	@Override
	public void onPostExecute(ArrayList<dl4> apps)
	{
		super.onPostExecute(apps);
		activity.appItems = apps;
		activity.appsAdapter = new al4(activity.appItems, ToolsEdgeActivity.getContext(activity), activity.appClickListener);
		ToolsEdgeActivity.getAppsRecyclerView(activity).setAdapter(activity.appsAdapter);
		yf.a(ToolsEdgeActivity.getAppsRecyclerView(activity), null);
	}
}
