/*
 * Lets the user pick which apps fill the slots of the tools edge. The selected list holds fixed
 * slots, and an item whose b is empty marks a free slot. Tapping an app in the choose-app grid
 * moves it into the first free slot, and tapping a filled slot frees it and returns the app to the
 * grid. Each change is saved through t64.l with the preferences handle. The grid is filled by a
 * background task that skips packages already placed in a slot, so setupSelectedList must run
 * first; a switch toggles one or two columns for the slots and stores the choice.
 */
package selsalor.edgeview.toolsEdge.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.al4;
import com.google.android.gms.dynamic.cl4;
import com.google.android.gms.dynamic.dl4;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;
import java.util.HashMap;

import selsalor.edgeview.changetitle.activity.ActivityChangeTitle;

public class ToolsEdgeActivity extends a04
{
	public Context context;
	public RecyclerView chooseAppRecyclerView;
	/**
	 * Apps not yet placed in a slot; the whole list is replaced when the loading task finishes.
	 */
	public ArrayList<dl4> appItems;
	public al4 appsAdapter;
	public RecyclerViewDragDropManager dragDropManager;
	public DraggableItemAnimator itemAnimator;
	public StaggeredGridLayoutManager layoutManager;
	public al4.a appClickListener;
	public DefaultItemAnimator chooseItemAnimator;
	public RecyclerView selectedRecyclerView;
	/**
	 * One entry per slot; free slots carry an empty b and their own index in a.
	 */
	public ArrayList<dl4> selectedItems;
	public cl4 selectedAdapter;
	public cl4.a selectedClickListener;
	public q34 preferences;
	public RecyclerView.Adapter wrappedAdapter;
	public GoogleProgressBar progress_loading;
	public SwitchCompat sw_enable_one_line;
	public TextView tv_change_title;
	public TextView tv_title;
	
	public void setupSelectedList() {
		itemAnimator = new DraggableItemAnimator();
		dragDropManager = new RecyclerViewDragDropManager();
		dragDropManager.setInitiateOnLongPress(true);
		dragDropManager.setInitiateOnMove(false);
		dragDropManager.setInitiateOnTouch(false);
		dragDropManager.setItemMoveMode(RecyclerViewDragDropManager.ITEM_MOVE_MODE_SWAP);
		dragDropManager.setCheckCanDropEnabled(true);
		// Tapping a slot does nothing until the app adapter exists, which is only after the
		// loading task has finished.
		selectedClickListener = (i, item) -> {
			if (appsAdapter != null) {
				// free the slot and hand the item back to the app list
				dl4 emptyItem = new dl4("", 0);
				// The slot is replaced rather than removed, so the other slots keep their
				// positions; the renumbering right after gives the new empty item its index
				// instead of 0.
				selectedItems.set(i, emptyItem);
				updateEmptySlotPositions();
				wrappedAdapter.notifyDataSetChanged();
				appItems.add(item);
				appsAdapter.a(appItems);
				updateEmptySlotPositions();
				t64.l(selectedItems, context, preferences);
			}
		};
		// A stored 1 selects one column; any other value gives two.
		boolean enableOneLine = l04.a(preferences, "TOOLS_EDGE_ONE_LINE_1", 0) == 1;
		if (enableOneLine) {
			layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
		} else {
			layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		}
		selectedRecyclerView = findViewById(R.id.recyclerView_sellected_app);
		selectedItems = new ArrayList<>();
		selectedItems = t64.h(preferences);
		selectedAdapter = new cl4(selectedItems, context, selectedClickListener);
		wrappedAdapter = dragDropManager.createWrappedAdapter(selectedAdapter);
		selectedRecyclerView.setLayoutManager(layoutManager);
		selectedRecyclerView.setAdapter(wrappedAdapter);
		selectedRecyclerView.setItemAnimator(itemAnimator);
		dragDropManager.attachRecyclerView(selectedRecyclerView);
		// The switch is checked before its listener is attached, so restoring the saved state
		// neither rewrites the preference nor rebuilds the layout.
		sw_enable_one_line.setChecked(enableOneLine);
		sw_enable_one_line.setOnCheckedChangeListener((compoundButton, isChecked) ->
		{
			// Each branch saves the choice and gives the list a fresh layout manager with the
			// matching span count, and then t64.a receives the action name.
			if (isChecked) {
				l04.b(preferences, "TOOLS_EDGE_ONE_LINE_1", 1);
				layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
				selectedRecyclerView.setLayoutManager(layoutManager);
			} else {
				layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
				selectedRecyclerView.setLayoutManager(layoutManager);
				l04.b(preferences, "TOOLS_EDGE_ONE_LINE_1", 0);
			}
			t64.a("ACTION_UPDATE_ONE_LINE_TOOLS_1", context);
		});
		tv_change_title.setOnClickListener(view ->
		{
			try {
				Intent intent = new Intent(context, ActivityChangeTitle.class);
				Bundle bundle = new Bundle();
				// The title screen gets type 8 under this key; CLEAR_TOP with SINGLE_TOP reuses an
				// instance of that screen already in the task instead of stacking another one.
				bundle.putInt("BUNDLE_CHANGE_TITLE_TYPE", 8);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (ActivityNotFoundException ignored) {
			}
		});
	}
	
	// empty slots store their own index
	public void updateEmptySlotPositions() {
		// Example: slots [X, empty, Y, empty] leave the empties with a = 1 and a = 3, while filled
		// slots keep their a untouched.
		for (int i = 0; i < selectedItems.size(); ++i) {
			dl4 item = selectedItems.get(i);
			if (item.b.equals("")) {
				item.a = i;
			}
		}
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		// Teardown releases the drag manager, then detaches the list's animator and adapter, then
		// releases the wrapper chain; the null checks allow a destroy before setup ran.
		if (dragDropManager != null) {
			dragDropManager.release();
			dragDropManager = null;
		}
		if (selectedRecyclerView != null) {
			selectedRecyclerView.setItemAnimator(null);
			selectedRecyclerView.setAdapter(null);
			selectedRecyclerView = null;
		}
		if (wrappedAdapter != null) {
			WrapperAdapterUtils.releaseAll(wrappedAdapter);
			wrappedAdapter = null;
		}
		selectedAdapter = null;
		layoutManager = null;
	}
	
	/**
	 * Being an inner class, the task reads this activity's selectedItems in the background; it
	 * only shows and hides the loading bar itself, and LoadAppsResultTask installs the result.
	 */
	@SuppressLint("StaticFieldLeak")
	public class LoadAppsTask extends AsyncTask<Void, Void, ArrayList<dl4>>
	{
		public String lastPackage = "";
		
		@Override
		public ArrayList<dl4> doInBackground(Void... ids)
		{
			ArrayList<dl4> list = new ArrayList<>();
			// Holds the package names already placed, built first so that each loaded app is
			// checked by a single map lookup.
			HashMap<String, Integer> map = new HashMap<String, Integer>();
			try {
				for (dl4 item : selectedItems) {
					if (!item.b.equals("")) {
						map.put(item.b, 1);
					}
				}
				list = t64.c(getContext(ToolsEdgeActivity.this));
				// drop the apps that are already placed in the edge
				for (int i = 0; i < list.size(); ++i) {
					lastPackage = list.get(i).b;
					if (map.containsKey(lastPackage)) {
						// After a removal the index steps back, so the element that slid into
						// position i is checked too; for [A, B, C] with A placed, A is removed and
						// B, now at index 0, is tested next.
						list.remove(i);
						--i;
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return list;
		}
		
		@Override
		public void onPostExecute(ArrayList<dl4> apps)
		{
			super.onPostExecute(apps);
			if (progress_loading != null) {
				progress_loading.setVisibility(View.GONE);
			}
		}
		
		@Override
		public void onPreExecute()
		{
			if (progress_loading != null) {
				progress_loading.setVisibility(View.VISIBLE);
			}
			super.onPreExecute();
		}
	}
	
	/**
	 * Static accessors through which LoadAppsResultTask reaches the activity's context and app
	 * grid.
	 */
	public static Context getContext(ToolsEdgeActivity activity)
	{
		return activity.context;
	}
	
	public static RecyclerView getAppsRecyclerView(ToolsEdgeActivity activity)
	{
		return activity.chooseAppRecyclerView;
	}
	
	@SuppressLint({"StaticFieldLeak"})
	public void setupChooseAppList() {
		chooseAppRecyclerView = findViewById(R.id.recyclerView_choose_app);
		chooseItemAnimator = new DefaultItemAnimator();
		// The app grid always has two columns, whatever the one-line switch says.
		chooseAppRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
		chooseAppRecyclerView.setItemAnimator(chooseItemAnimator);
		appItems = new ArrayList<>();
		appClickListener = (i, item) -> {
			// realCount counts the filled slots passed before the first free one.
			int slot = 0;
			int realCount = 0;
			try {
				// move the tapped app into the first empty slot
				while (slot < selectedItems.size()) {
					if (!selectedItems.get(slot).b.equals("")) {
						++realCount;
						++slot;
						continue;
					}
					// The app leaves the grid at its tapped position i, and the range notification
					// refreshes the items that shifted up after it.
					al4 adapter = appsAdapter;
					adapter.c.remove(i);
					adapter.notifyItemRemoved(i);
					int size = adapter.c.size();
					adapter.notifyItemRangeChanged(i, size);
					selectedItems.set(slot, item);
					wrappedAdapter.notifyDataSetChanged();
					updateEmptySlotPositions();
					t64.l(selectedItems, context, preferences);
					break;
				}
				// The limit message shows whenever 18 filled slots were counted; when every slot
				// is filled, the loop ends without moving the app.
				if (realCount == 18) {
					String message = String.format(getString(R.string.add_item_limit), 18);
					Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		};
		// appItems was just set to an empty list, so every call starts the load, on the thread
		// pool rather than the serial executor.
		if (appItems.isEmpty()) {
			new LoadAppsResultTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
		}
	}
	
	public void initViews() {
		// Binding comes first because both setup methods use the bound switch, label and loading
		// bar; the slots are set up before the grid because the load task reads selectedItems.
		ButterKnife.bind(this);
		setupSelectedList();
		setupChooseAppList();
	}
	
	public void setupToolbar() {
		try {
			Toolbar toolbar = findViewById(R.id.toolbar);
			toolbar.setTitle(getString(R.string.a_title_edge_tools));
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context = this;
		// Preferences are read before initViews, which loads the slots and the column choice from
		// them.
		preferences = t64.d(context);
		setContentView(R.layout.activity_tools_edge);
		setupToolbar();
		initViews();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// The up arrow acts like the back button.
		if (menuItem.getItemId() != android.R.id.home) {
			return super.onOptionsItemSelected(menuItem);
		}
		onBackPressed();
		return true;
	}
}
