/*
 * Shows the soft-key edge settings screen as a single-column list of soft keys that the user can
 * reorder by long-press dragging. On creation the preferences handle is loaded first, then the
 * layout, toolbar and list are built. The list items come from t64.i using that handle, so
 * preferences must be set before initViews runs. The drag manager wraps the adapter, and onDestroy
 * takes apart the manager, the list view and the wrapper, in that order.
 */
package selsalor.edgeview.softkeyedge.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.dk4;
import com.google.android.gms.dynamic.SoftKey;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;

public class SoftKeyActivity extends a04
{
	public Context context;
	
	/**
	 * The adapter actually set on the list; it wraps softKeyAdapter and has to be released through
	 * WrapperAdapterUtils on teardown.
	 */
	public RecyclerView.Adapter wrappedAdapter;
	public RecyclerViewDragDropManager dragDropManager;
	public DraggableItemAnimator itemAnimator;
	public StaggeredGridLayoutManager layoutManager;
	
	public RecyclerView recyclerView;
	public ArrayList<SoftKey> softKeyItems;
	public dk4 softKeyAdapter;
	public dk4.b softKeyListener;
	public q34 preferences;
	
	public void setupRecyclerView() {
		itemAnimator = new DraggableItemAnimator();
		// One vertical span, so the soft keys show as a single column.
		layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
		dragDropManager = new RecyclerViewDragDropManager();
		// A drag starts only after a 300 ms long press; plain touches and moves never start one.
		dragDropManager.setInitiateOnLongPress(true);
		dragDropManager.setLongPressTimeout(300);
		dragDropManager.setInitiateOnMove(false);
		dragDropManager.setInitiateOnTouch(false);
		// Swap mode exchanges the dragged item with the one under it instead of shifting the items
		// in between, and the can-drop check lets the adapter refuse a target position.
		dragDropManager.setItemMoveMode(RecyclerViewDragDropManager.ITEM_MOVE_MODE_SWAP);
		dragDropManager.setCheckCanDropEnabled(true);
		softKeyListener = (position, item) -> {

		};
		recyclerView = findViewById(R.id.recyclerView);
		softKeyItems = new ArrayList<>();
		softKeyItems = t64.i(context, preferences);
		softKeyAdapter = new dk4(softKeyItems, context, softKeyListener);
		// the drag manager wraps the adapter so items can be reordered
		wrappedAdapter = dragDropManager.createWrappedAdapter(softKeyAdapter);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(wrappedAdapter);
		recyclerView.setItemAnimator(itemAnimator);
		// Attached last, once the wrapped adapter, layout manager and animator are all set on the
		// list.
		dragDropManager.attachRecyclerView(recyclerView);
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Teardown releases the drag manager before detaching the adapter and only then releases
		// the wrapper chain; the null checks cover a destroy that happens before setupRecyclerView
		// ran.
		if (dragDropManager != null) {
			dragDropManager.release();
			dragDropManager = null;
		}
		if (recyclerView != null) {
			recyclerView.setItemAnimator(null);
			recyclerView.setAdapter(null);
			recyclerView = null;
		}
		if (wrappedAdapter != null) {
			WrapperAdapterUtils.releaseAll(wrappedAdapter);
			wrappedAdapter = null;
		}
		softKeyAdapter = null;
		layoutManager = null;
	}
	
	public void initViews() {
		setupRecyclerView();
	}
	public void setupToolbar() {
		try {
			Toolbar toolbar = findViewById(R.id.toolbar);
			toolbar.setTitle(getString(R.string.a_title_soft_key_edge));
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
		preferences = t64.d(context);
		setContentView(R.layout.activity_soft_key_setting);
		setupToolbar();
		initViews();
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem menuItem) {
		// Only the toolbar's up arrow is handled here, and it closes the screen.
		if (menuItem.getItemId() != android.R.id.home) {
			return super.onOptionsItemSelected(menuItem);
		}
		finish();
		return true;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
