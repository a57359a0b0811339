/*
 * Lets the user arrange, edit and clear the links of one of two link edges, chosen by the
 * LINK_TYPE extra (1 or 2). onCreate reads the type and prefs, then bindViews binds the switch and
 * title views and calls setupViews, which loads that type's list, wraps its adapter in a
 * long-press drag manager and wires the dialogs, switch and title button. Edits and deletions
 * change the shared links list in place; saveLinks then renumbers entries with an empty b and
 * writes the list through the t64 call for the type. The adapter then gets the list and refreshes.
 */
package selsalor.edgeview.linkedge.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.nd4;
import com.google.android.gms.dynamic.od4;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;

import selsalor.edgeview.changetitle.activity.ActivityChangeTitle;

public class LinkEdgeActivity extends a04 {

    /**
     * Wrapper made by the drag manager around linkAdapter; the RecyclerView holds this rather than
     * linkAdapter, and onDestroy releases it.
     */
    public RecyclerView.Adapter wrapperAdapter;
    public nd4.b editLinkListener;
    public nd4.c deleteLinkListener;

    public nd4 linkAdapter;

    public RecyclerView recyclerView;

    /**
     * Shared by the edit and delete listeners and saveLinks; positions match adapter positions,
     * and only set(idx, …) changes it, so a slot is replaced in place and the size stays the same.
     */
    public ArrayList<od4> links;

    public DraggableItemAnimator itemAnimator;
    public StaggeredGridLayoutManager layoutManager;

    public Context context;
    public q34 prefs;

    public RecyclerViewDragDropManager touchHelper;

    /**
     * 1 or 2, selecting the list, the one-line key, the change-title type and the save call. It
     * stays 1 when the intent has no extras, but becomes 0 when extras exist without LINK_TYPE,
     * which matches no case and leaves links an empty list.
     */
    public int linkType = 1;

    public void setupViews() {
        itemAnimator = new DraggableItemAnimator();
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        touchHelper = new RecyclerViewDragDropManager();
        // Dragging starts only on a long press; swap mode exchanges the dragged item with the one
        // it is dropped on instead of shifting the items between, and can-drop checking lets the
        // adapter refuse a target.
        touchHelper.setInitiateOnLongPress(true);
        touchHelper.setInitiateOnMove(false);
        touchHelper.setInitiateOnTouch(false);
        touchHelper.setItemMoveMode(RecyclerViewDragDropManager.ITEM_MOVE_MODE_SWAP);
        touchHelper.setCheckCanDropEnabled(true);
        // Opens a form for the tapped entry, filling the name field from b and the URL field from
        // c, and writes back only when the URL passes the checks.
        editLinkListener = new nd4.b() {
            @Override
            public void a(final int idx, final od4 link) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(LinkEdgeActivity.this);
                    LayoutInflater inflater = LayoutInflater.from(LinkEdgeActivity.this);
                    final View view = inflater.inflate(R.layout.include_link_view, null);
                    final AppCompatEditText edt_input_link_name = view.findViewById(R.id.edt_input_link_name);
                    final AppCompatEditText edt_input_link_contain = view.findViewById(R.id.edt_input_link_contain);
                    // A blank b or c leaves its field empty, so a cleared slot opens as an empty
                    // form.
                    if (!link.b.equals("")) {
                        edt_input_link_name.setText(link.b);
                    }
                    if (!link.c.equals("")) {
                        edt_input_link_contain.setText(link.c);
                    }
                    builder.setView(view);
                    builder.setMessage(getString(R.string.add_link_edge));
                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String link_url = edt_input_link_contain.getText().toString();
                            if (link_url.equals("")) {
                                Toast.makeText(LinkEdgeActivity.this, getString(R.string.enter_link_not_null), Toast.LENGTH_SHORT).show();
                            } else if (!link_url.contains("http")) {
                                Toast.makeText(LinkEdgeActivity.this, getString(R.string.enter_link_contain), Toast.LENGTH_SHORT).show();
                            } else {
                                link.c = link_url;
                                link.b = edt_input_link_name.getText().toString();
                                // a becomes the URL's hash, so two entries with the same URL share
                                // it; if the name was left empty, saveLinks' reindexLinks replaces
                                // it with the position.
                                link.a = link_url.hashCode();
                                links.set(idx, link);
                                saveLinks();
                                linkAdapter.c = links;
                                linkAdapter.notifyDataSetChanged();
                            }
                        }
                    });

                    builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });

                    builder.show();
                }catch (Exception e){
                    e.printStackTrace();
                    finish();
                }

            }
        };

        // Clearing keeps the slot: an od4("", "") with a = 0 replaces the entry at idx, so the
        // other links keep their positions. reindexLinks runs before the refresh so the adapter
        // sees the new a, and saveLinks renumbers again before writing.
        deleteLinkListener = new nd4.c() {
            @Override
            public void a(int idx, od4 link) {
                od4 deleteItem = new od4("", "");
                deleteItem.a = 0;
                links.set(idx, deleteItem);
                reindexLinks();
                linkAdapter.c = links;
                linkAdapter.notifyDataSetChanged();
                saveLinks();
            }
        };
        recyclerView = findViewById(R.id.recyclerView_sellected_app);
        links = new ArrayList<>();
        // Stays false when the type matches neither case, giving two columns.
        boolean isOneLine = false;
        switch (linkType) {
            case 1:
                links = t64.f(prefs);
                // Only a stored value equal to 1 selects one column; any other value gives two.
                isOneLine = l04.a(prefs, "LINK_EDGE_ONE_LINE_1", 0) == 1;
                break;
            case 2:
                links = t64.g(prefs);
                isOneLine = l04.a(prefs, "LINK_EDGE_ONE_LINE_2", 0) == 1;
                break;
        }
        // Replaces the two-column manager made at the top of setupViews, since the column count
        // depends on the flag just read.
        layoutManager = isOneLine
                ? new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL) :
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        linkAdapter = new nd4(links, context, editLinkListener, deleteLinkListener, linkType);
        // The RecyclerView gets the wrapper rather than linkAdapter, so drag moves pass through
        // the manager.
        wrapperAdapter = touchHelper.createWrappedAdapter(linkAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setItemAnimator(itemAnimator);
        touchHelper.attachRecyclerView(recyclerView);

        // Checked before the listener is attached, so restoring the saved state does not fire it
        // and rewrite the preference.
        sw_enable_one_line.setChecked(isOneLine);
        // Each toggle writes 1 or 0 under the type's key and installs a new one- or two-column
        // manager, then calls t64.a with the type's action string.
        sw_enable_one_line.setOnCheckedChangeListener((compoundButton, isEnable) -> {
            switch (linkType) {
                case 1:
                    if (isEnable) {
                        l04.b(prefs, "LINK_EDGE_ONE_LINE_1", 1);
                        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                    } else {
                        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        l04.b(prefs, "LINK_EDGE_ONE_LINE_1", 0);
                    }
                    t64.a("ACTION_UPDATE_ONE_LINE_LINK_1", context);
                    break;
                case 2:
                    if (isEnable) {
                        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        l04.b(prefs, "LINK_EDGE_ONE_LINE_2", 1);
                    } else {
                        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        l04.b(prefs, "LINK_EDGE_ONE_LINE_2", 0);
                    }
                    t64.a("ACTION_UPDATE_ONE_LINE_LINK_2", context);
                    break;
            }

        });
        // Opens ActivityChangeTitle with BUNDLE_CHANGE_TITLE_TYPE 6 for type 1 or 7 for type 2; a
        // missing activity is ignored. CLEAR_TOP with SINGLE_TOP brings a running instance forward
        // instead of stacking a second one.
        tv_change_title.setOnClickListener(view -> {
            switch (linkType) {
                case 1:
                    try {
                        Intent intent = new Intent(context, ActivityChangeTitle.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("BUNDLE_CHANGE_TITLE_TYPE", 6);
                        intent.putExtras(bundle);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        return;
                    }
                    break;
                case 2:
                    try {
                        Intent intent = new Intent(context, ActivityChangeTitle.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("BUNDLE_CHANGE_TITLE_TYPE", 7);
                        intent.putExtras(bundle);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        return;
                    }
                    break;
            }
        });
    }

    // Empty slots take their position as id
    public void reindexLinks() {
        // Example: after index 2 of a four-entry list is cleared, an entry at 2 with an empty b
        // gets a = 2, while filled entries keep the URL hash in a.
        for (int i = 0; i < links.size(); i++) {
            od4 item = links.get(i);
            if (item.b.equals("")) {
                item.a = i;
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The drag manager is released first, then the RecyclerView drops its animator and
        // adapter, and only then is the wrapper chain released, so no view still holds an adapter
        // being released. Nulling the fields drops the activity's references to them.
        if (touchHelper != null) {
            touchHelper.release();
            touchHelper = null;
        }

        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (wrapperAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrapperAdapter);
            wrapperAdapter = null;
        }


        linkAdapter = null;
        layoutManager = null;
    }

    public void bindViews() {
        // Must follow setContentView and precede setupViews, which uses sw_enable_one_line and
        // tv_change_title assigned by the binding.
        ButterKnife.bind(LinkEdgeActivity.this);
        setupViews();
    }

    public void saveLinks() {
        // Renumbers before writing so cleared slots are stored with their position as a; type 1
        // writes through t64.g, type 2 through t64.h, and any other type writes nothing.
        reindexLinks();
        switch (linkType) {
            case 1:
                t64.g(links, context, prefs);
                break;
            case 2:
                t64.h(links, context, prefs);
                break;
        }
    }

    public SwitchCompat sw_enable_one_line;
    public TextView tv_change_title;

    public void setupToolbar() {
        // A failure here, such as getSupportActionBar returning null, is printed and the screen
        // carries on.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(getString(R.string.a_title_link_edge));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // linkType and prefs must be set before bindViews, since setupViews picks the list,
        // preference keys and save call from them.
        if (getIntent().getExtras() != null) {
            linkType = getIntent().getExtras().getInt("LINK_TYPE");
        }
        context = this;
        prefs = t64.d(context);
        setContentView(R.layout.activity_link_edge);
        setupToolbar();
        bindViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
