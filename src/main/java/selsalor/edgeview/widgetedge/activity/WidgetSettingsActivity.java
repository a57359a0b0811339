/*
 * Shows the stored widget entries in a single column that can be reordered by long-press dragging.
 * onCreate reads settings through t64.d, inflates the layout and builds the list: the jo4 adapter
 * gets the list t64.j returns and a delete callback that releases a widget id from a host with the
 * same host id WidgetActivity uses. On destroy it hands two update action names to t64.a, then
 * tears down the drag manager, recycler view and adapters.
 */
package selsalor.edgeview.widgetedge.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.jo4;
import com.google.android.gms.dynamic.ko4;
import com.google.android.gms.dynamic.mo4;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;

public class WidgetSettingsActivity extends a04 {

  public Context context;
  public q34 userSettings;
  public RecyclerView recyclerView;
  public mo4 appWidgetHost;
  public StaggeredGridLayoutManager layoutManager;
  public jo4 adapter;
  public RecyclerView.Adapter wrappedAdapter;
  public jo4.b deleteListener;
  public ArrayList<ko4> widgets;
  public RecyclerViewDragDropManager dragHelper;
  public DraggableItemAnimator itemAnimator;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getIntent().getExtras() != null) {
      Bundle extras = getIntent().getExtras();
      int peopleType = extras.getInt("PEOPLE_TYPE");
    }

    context = this;
    userSettings = t64.d(context);
    setContentView(R.layout.activity_widget_settings);
    setupToolbar();
    bindViews();

  }

  public void setupToolbar() {
    try {
      Toolbar toolbar = findViewById(R.id.toolbar);
      toolbar.setTitle(getString(R.string.a_title_widget_edge));
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void bindViews() {
    ButterKnife.bind(this);
    setupRecyclerView();
  }

  public void setupRecyclerView() {
    itemAnimator = new DraggableItemAnimator();
    appWidgetHost = new mo4(getApplicationContext(), 86868686);
    dragHelper = new RecyclerViewDragDropManager();
    // Dragging starts only on a long press, never on touch or move, and swap mode exchanges the
    // two items rather than shifting those between them.
    dragHelper.setInitiateOnLongPress(true);
    dragHelper.setInitiateOnMove(false);
    dragHelper.setInitiateOnTouch(false);
    dragHelper.setItemMoveMode(RecyclerViewDragDropManager.ITEM_MOVE_MODE_SWAP);
    // With drop checks on, the adapter is asked whether each target position may take the dragged
    // item, and the item is drawn at 98% of its size while dragged.
    dragHelper.setCheckCanDropEnabled(true);
    dragHelper.setDraggingItemScale(0.98f);
    // The callback releases the entry's widget id from the host; failures are logged.
    deleteListener = (position, dataObject) -> {
      try {
        appWidgetHost.deleteAppWidgetId(dataObject.a);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    };
    recyclerView = findViewById(R.id.recyclerView_sellected_app);
    widgets = new ArrayList<>();
    widgets = t64.j(userSettings);
    // A staggered grid with one span lays the entries out as a single vertical column.
    layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new jo4(widgets, context, deleteListener);
    // Dragging goes through the wrapper the manager builds around the jo4 adapter, so the wrapper,
    // not jo4, is set on the RecyclerView before the manager is attached.
    wrappedAdapter = dragHelper.createWrappedAdapter(adapter);
    recyclerView.setAdapter(wrappedAdapter);
    recyclerView.setItemAnimator(itemAnimator);
    dragHelper.attachRecyclerView(recyclerView);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onDestroy() {
    // Both names go to t64.a before teardown; the second is the one WidgetActivity's receiver
    // listens for, which reloads its list.
    t64.a("ACTION_UPDATE_WIDGET_EDGE_VIEW", context);
    t64.a("ACTION_UPDATE_WIDGET_EDGE_VIEW_INAC", context);
    super.onDestroy();

    // The drag manager is released first, then the view drops its animator and adapter, and the
    // wrapper chain is released last with releaseAll; each field is nulled so the activity keeps
    // no references afterwards.
    if (dragHelper != null) {
      dragHelper.release();
      dragHelper = null;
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

    adapter = null;
    layoutManager = null;

  }
}
