/*
 * Lets the user fill a grid of contact slots for one of two lists, chosen by the PEOPLE_TYPE extra
 * (1 or 2). onCreate reads the type and loads settings through t64.d(context); setupViews then
 * loads that type's saved list, wraps the adapter for long-press drag and swap, and wires the
 * switches. When the adapter calls addListener, the slot is stored in pendingPosition and the
 * phone picker starts with request 2018, or permissions are requested with 2019. onActivityResult
 * reads the picked row, skips a number that is already present, fills that slot and saves the list
 * through t64.d or t64.e according to the type.
 */
package selsalor.edgeview.peopleedge.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.ef4;
import com.google.android.gms.dynamic.gf4;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;

import selsalor.edgeview.changetitle.activity.ActivityChangeTitle;

public class PeopleEdgeActivity extends a04 {
    /**
     * Requested together under code 2019, both from onResume and from addListener.
     */
    public String[] permissions = {"android.permission.READ_CONTACTS", "android.permission.CALL_PHONE"};
    public ef4 adapter;
    /**
     * -1 means no slot is waiting for a pick; it is reset after each handled pick.
     */
    public int pendingPosition = -1;
    /**
     * onActivityResult reads these by index, so their order must not change; data1 is the phone
     * number for the Phone content URI.
     */
    public String[] contactColumns = {"contact_id", "display_name", "data1", "photo_uri"};
    public q34 settings;
    public SwitchCompat sw_enable_direct_call;
    public SwitchCompat sw_enable_one_line;
    public TextView tv_change_title;
    public Context context = null;
    /**
     * Stays 1 only when the intent has no extras; any value other than 1 or 2 matches no case, so
     * nothing is loaded or saved.
     */
    public int peopleType = 1;
    public ArrayList<gf4> selectedContacts;
    public RecyclerView recyclerView = null;
    public RecyclerView.Adapter wrappedAdapter = null;
    public RecyclerViewDragDropManager itemManager = null;
    public StaggeredGridLayoutManager layoutManager = null;

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Cursor contactCursor = null;
        super.onActivityResult(requestCode, resultCode, data);
        // 2018 matches the pick request in setupViews.
        if (requestCode == 2018 && resultCode == Activity.RESULT_OK) {
            try {
                gf4 contactItem = new gf4();
                Uri uri = data.getData();
                // The picked URI is queried for the four columns; a null cursor or empty result
                // throws and is caught below.
                contactCursor = getContentResolver().query(uri, this.contactColumns, null, null, null);
                contactCursor.moveToFirst();
                contactItem.a = contactCursor.getInt(0);
                contactItem.b = contactCursor.getString(1);
                contactItem.c = contactCursor.getString(2);
                contactItem.d = contactCursor.getString(3);
                // e holds the hash of the number string taken from column 2.
                contactItem.e = contactCursor.getString(2).hashCode();
                if (this.pendingPosition != -1) {
                    int indexSame = 0;
                    int index = 0;
                    // Counts the entries scanned before the first one with the same number,
                    // stopping at a match.
                    while (true) {
                        if (index >= this.selectedContacts.size()) {
                            break;
                        }
                        if (!this.selectedContacts.get(index).c.equals(contactItem.c)) {
                            indexSame++;
                            index++;
                        } else {
                            break;
                        }
                    }
                    // 18 means all slots were scanned without finding the same number
                    if (indexSame == 18) {
                        this.selectedContacts.set(this.pendingPosition, contactItem);
                        this.adapter.c = this.selectedContacts;
                        this.adapter.notifyDataSetChanged();
                        saveContacts();
                    } else {
                        t64.a(R.string.people_edge_contact_already_selected, this.context);
                    }
                    // Cleared in both branches, so a later pick never lands in an old slot.
                    this.pendingPosition = -1;
                }
                // Closed on success here and in the catch; an exception is logged, the pick is
                // lost, and if it happens before the reset pendingPosition stays set.
                contactCursor.close();
            } catch (Exception e) {
                if (contactCursor != null) {
                    contactCursor.close();
                }
                e.printStackTrace();
            }
        }
    }

    public void setupToolbar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(getString(R.string.people_edge));
            setSupportActionBar(toolbar);
            // A missing toolbar or a null action bar is caught and only logged.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initViews() {
        // Fills the switches and the title view through the generated binding, so it must run
        // before setupViews uses them.
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * Reindexes empty slots before writing; types other than 1 and 2 save nothing.
     */
    public void saveContacts() {
        refreshContactIndexes();
        switch (this.peopleType) {
            case 1:
                t64.d(this.selectedContacts, this.context, this.settings);
                return;
            case 2:
                t64.e(this.selectedContacts, this.context, this.settings);
                return;
            default:
                return;
        }
    }

    public void setupViews() {
        boolean oneLine;
        DraggableItemAnimator animator = new DraggableItemAnimator();
        // Two columns by default; it is replaced with one column below when the type's one-line
        // setting is 1.
        this.layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        this.itemManager = new RecyclerViewDragDropManager();
        // Drag starts only on long press, and swap mode swaps the two items instead of shifting
        // the ones between them.
        this.itemManager.setInitiateOnLongPress(true);
        this.itemManager.setInitiateOnMove(false);
        this.itemManager.setInitiateOnTouch(false);
        this.itemManager.setItemMoveMode(RecyclerViewDragDropManager.ITEM_MOVE_MODE_SWAP);
        this.itemManager.setCheckCanDropEnabled(true);
        // Records the slot first so onActivityResult knows where to put the pick; only
        // READ_CONTACTS is checked, but both permissions are requested, and context is this
        // activity.
        ef4.b addListener = (position, contact) -> {
            this.pendingPosition = position;
            try {
                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, this.permissions, 2019);
                } else {
                    ((Activity) context).startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 2018);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        // Replaces the slot with a gf4 built from three empty strings whose e is the old contact's
        // a, then reindexes, refreshes the adapter and saves.
        ef4.c updateListener = (position, contact) -> {
            gf4 newContact = new gf4("", "", "");
            newContact.e = contact.a;
            this.selectedContacts.set(position, newContact);
            refreshContactIndexes();
            this.adapter.c = this.selectedContacts;
            this.adapter.notifyDataSetChanged();
            saveContacts();
        };
        this.recyclerView = findViewById(R.id.recyclerView_sellected_app);
        this.selectedContacts = new ArrayList<>();
        switch (this.peopleType) {
            case 1:
                oneLine = l04.a(this.settings, "PEOPLE_EDGE_ONE_LINE_1", 0) == 1;
                // Replaces the empty list made above; the empty list is kept only for unknown
                // types.
                this.selectedContacts = t64.d(this.settings);
                break;
            case 2:
                oneLine = l04.a(this.settings, "PEOPLE_EDGE_ONE_LINE_2", 0) == 1;
                this.selectedContacts = t64.e(this.settings);
                break;
            default:
                oneLine = false;
                break;
        }
        if (oneLine) {
            this.layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        }
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new ef4(this.selectedContacts, this.context, addListener, updateListener, this.peopleType);
        this.wrappedAdapter = this.itemManager.createWrappedAdapter(this.adapter);
        this.recyclerView.setAdapter(this.wrappedAdapter);
        this.recyclerView.setItemAnimator(animator);
        this.itemManager.attachRecyclerView(this.recyclerView);
        // One direct-call setting is shared by both types and stored as 1 or 0 as soon as the
        // switch changes.
        boolean enable_direct_call = l04.a(this.settings, "ENABLE_DIRECT_CALL", 0) == 1;
        this.sw_enable_direct_call.setChecked(enable_direct_call);
        this.sw_enable_direct_call.setOnCheckedChangeListener((button, isChecked) -> l04.b(this.settings, "ENABLE_DIRECT_CALL", isChecked ? 1 : 0));
        this.sw_enable_one_line.setChecked(oneLine);
        // Writes the type's one-line key, sets a one- or two-column layout manager and broadcasts
        // that type's update action; for other types it returns with nothing saved or sent.
        this.sw_enable_one_line.setOnCheckedChangeListener((button, isChecked) -> {
            String broadCastString;
            switch (this.peopleType) {
                case 1:
                    if (isChecked) {
                        l04.b(this.settings, "PEOPLE_EDGE_ONE_LINE_1", 1);
                        this.layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                        this.recyclerView.setLayoutManager(this.layoutManager);
                    } else {
                        this.layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        this.recyclerView.setLayoutManager(this.layoutManager);
                        l04.b(this.settings, "PEOPLE_EDGE_ONE_LINE_1", 0);
                    }
                    broadCastString = "ACTION_UPDATE_ONE_LINE_PEOPLE_1";
                    break;
                case 2:
                    if (isChecked) {
                        this.layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                        this.recyclerView.setLayoutManager(this.layoutManager);
                        l04.b(this.settings, "PEOPLE_EDGE_ONE_LINE_2", 1);
                    } else {
                        this.layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        this.recyclerView.setLayoutManager(this.layoutManager);
                        l04.b(this.settings, "PEOPLE_EDGE_ONE_LINE_2", 0);
                    }
                    broadCastString = "ACTION_UPDATE_ONE_LINE_PEOPLE_2";
                    break;
                default:
                    return;
            }
            t64.a(broadCastString, this.context);
        });
        // Opens ActivityChangeTitle with BUNDLE_CHANGE_TITLE_TYPE 2 for type 1 and 3 for type 2;
        // ActivityNotFoundException is ignored.
        this.tv_change_title.setOnClickListener(view -> {
            Intent intent;
            try {
                switch (this.peopleType) {
                    case 1:
                        intent = new Intent(this.context, ActivityChangeTitle.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("BUNDLE_CHANGE_TITLE_TYPE", 2);
                        intent.putExtras(bundle1);
                        intent.setFlags(872415232);
                        break;
                    case 2:
                        intent = new Intent(this.context, ActivityChangeTitle.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("BUNDLE_CHANGE_TITLE_TYPE", 3);
                        intent.putExtras(bundle2);
                        intent.setFlags(872415232);
                        break;
                    default:
                        return;
                }
                this.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        });
    }

    /**
     * Only entries with an empty b are changed: each gets e set to its index and a set to 0, so an
     * empty entry at index 3 gets e = 3; filled entries are left alone.
     */
    public void refreshContactIndexes() {
        for (int i = 0; i < this.selectedContacts.size(); i++) {
            gf4 item = this.selectedContacts.get(i);
            if (item.b.equals("")) {
                item.e = i;
                item.a = 0;
            }
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        // Releases the drag manager, detaches the animator and adapter from the list, then
        // releases the wrapper chain and drops the references.
        super.onDestroy();
        if (this.itemManager != null) {
            this.itemManager.release();
            this.itemManager = null;
        }
        if (this.recyclerView != null) {
            this.recyclerView.setItemAnimator(null);
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (this.wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(this.wrappedAdapter);
            this.wrappedAdapter = null;
        }
        this.adapter = null;
        this.layoutManager = null;
    }

    /**
     * True when either CALL_PHONE or READ_CONTACTS is not granted.
     */
    public boolean hasMissingPermissions() {
        boolean missingCallPhone = ContextCompat.checkSelfPermission(this.context, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED;
        boolean missingReadContacts = ContextCompat.checkSelfPermission(this.context, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED;
        return missingCallPhone || missingReadContacts;
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up button.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            // Bundle.getInt returns 0 when the extras exist but lack the key, which gives a type
            // that matches no case.
            this.peopleType = getIntent().getExtras().getInt("PEOPLE_TYPE");
        }
        // Set before the settings and views, because the listeners, checks and broadcasts all use
        // it.
        this.context = this;
        this.settings = t64.d(this.context);
        setContentView(R.layout.activity_select_people_edge);
        setupToolbar();
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to code 2019 on API 23 and up, and only once both permissions are granted;
        // it then sends the three update actions.
        if (requestCode == 2019 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasMissingPermissions()) {
            t64.a("ACTION_UPDATE_PEOPLE_EDGE_VIEW", this.context);
            t64.a("ACTION_UPDATE_PEOPLE_EDGE_VIEW_2", this.context);
            t64.a("REQUEST_READ_CALL_LOG_SUCSESS", this.context);
        }
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        // Asks again on every resume while either permission is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasMissingPermissions()) {
            ActivityCompat.requestPermissions((Activity) this.context, this.permissions, 2019);
        }
    }
}
