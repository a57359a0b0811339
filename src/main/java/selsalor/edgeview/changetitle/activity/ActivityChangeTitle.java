/*
 * An activity that lets the user rename the titles of entries in one of twelve stored lists,
 * chosen by the int extra BUNDLE_CHANGE_TITLE_TYPE with values 0 to 11. onCreate reads that type,
 * sets up the single-column RecyclerView and the row click listener, then starts vb4 for this
 * activity on the thread pool. A click opens an edit dialog. A non-empty answer replaces the row
 * in items and writes the title into the matching list at the stored index. It then passes that
 * list with context and preferences to a t64 method and, for types 0 to 10, calls t64.a with that
 * list's update action. onDestroy calls t64.a with ACTION_UPDATE_EDIT_TITLE.
 */
package selsalor.edgeview.changetitle.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.cj4;
import com.google.android.gms.dynamic.dl4;
import com.google.android.gms.dynamic.gc4;
import com.google.android.gms.dynamic.gf4;
import com.google.android.gms.dynamic.od4;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.t94;
import com.google.android.gms.dynamic.vb4;
import com.google.android.gms.dynamic.xb4;
import com.google.android.gms.dynamic.yb4;
import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;

public class ActivityChangeTitle extends a04 {

    /**
     * Set to this activity in onCreate and used by the dialog, the t64 calls and onDestroy.
     */
    public Context context;

    public RecyclerView recyclerView;
    /**
     * Rows on screen; each pairs an index into the list for titleType with its title. A row's
     * position can differ from its index when empty titles were skipped.
     */
    public ArrayList<yb4> items = null;

    /**
     * The rename path calls its notifyDataSetChanged, so it must be assigned before the first row
     * click reaches the listener.
     */
    public xb4 changeManager;

    /**
     * One field per list type. doInBackground assigns only the one for the current titleType, and
     * the dialog writes only to that same one.
     */
    public ArrayList<od4> linkList;
    public ArrayList<dl4> toolsList;
    public ArrayList<gf4> peopleList;
    public ArrayList<cj4> whatsappList;
    public ArrayList<cj4> shortcutList;
    public ArrayList<t94> appsList;
    public ArrayList<gc4> edgeTitleList;
    public q34 preferences;
    /**
     * Chooses the list: 0 and 1 use appsList and appsList2, 2 and 3 the people lists, 4 and 5 the
     * shortcut lists, 6 and 7 the link lists, 8 toolsList, 9 and 10 the whatsapp lists, and 11
     * edgeTitleList. It stays 0 when the intent has no extras.
     */
    public int titleType = 0;

    public ArrayList<cj4> whatsappList2;
    public ArrayList<cj4> shortcutList2;
    public ArrayList<gf4> peopleList2;
    public ArrayList<od4> linkList2;
    public ArrayList<t94> appsList2;
    public TextView noDataView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_title);

        // getInt returns 0 for a missing key, so an extras bundle without this key also selects
        // type 0.
        if (getIntent().getExtras()!=null) {
                titleType = getIntent().getExtras().getInt("BUNDLE_CHANGE_TITLE_TYPE");
            }
            context = this;
            preferences = t64.d(context);
            recyclerView = findViewById(R.id.rv_choose_app);
            // A GridLayoutManager with one span lays the rows out as a single vertical column.
            recyclerView.setLayoutManager(new GridLayoutManager(ActivityChangeTitle.this, 1, LinearLayoutManager.VERTICAL, false));
            items = new ArrayList<yb4>();

            noDataView = findViewById(R.id.tv_nodata);
            // The row's a is used as the current title and b as the index into the source list,
            // while position indexes items. Any exception while building the dialog is swallowed,
            // and then no dialog appears.
            itemClickListener = (position, item) -> {
                try {
                    String oldTitle = item.a;
                    int index = item.b;
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityChangeTitle.this);
                    View view = LayoutInflater.from(ActivityChangeTitle.this).inflate(R.layout.include_edittext_view, null);
                    AppCompatEditText editText = view.findViewById(R.id.edt_input);
                    editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    editText.setText(oldTitle);
                    // Puts the cursor after the old title, so typing appends to it.
                    editText.setSelection(oldTitle.length());
                    builder.setView(view);
                    String prompt = getString(R.string.change_title);
                    builder.setMessage(prompt);
                    // The text is trimmed, and a blank result shows a toast while the dialog
                    // closes with nothing saved. Example: the user edits row 1, whose item holds
                    // index 2. items[1] becomes (2, new title), and for type 0 appsList.get(2).b
                    // is set before appsList goes to t64.a and ACTION_UPDATE_APPS_EDGE_VIEW is
                    // passed to t64.a.
                    builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
                        String title = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(title)) {
                            Toast.makeText(context, getString(R.string.enter_link_not_null), Toast.LENGTH_SHORT).show();
                        } else {
                            items.set(position, new yb4(index, title));
                            changeManager.notifyDataSetChanged();
                            // A titleType outside 0 to 11 matches no case, so only the on-screen
                            // row changes.
                            switch (titleType){
                                case 0:
                                    appsList.get(index).b = title;
                                    t64.a(appsList, context, preferences);
                                    t64.a("ACTION_UPDATE_APPS_EDGE_VIEW", context);
                                    break;
                                case 1:
                                    appsList2.get(index).b = title;
                                    t64.b(appsList2, context, preferences);
                                    t64.a("ACTION_UPDATE_APPS_EDGE_VIEW_2", context);
                                    break;
                                case 2:
                                    peopleList.get(index).b = title;
                                    t64.d(peopleList, context, preferences);
                                    t64.a("ACTION_UPDATE_PEOPLE_EDGE_VIEW", context);
                                    break;
                                case 3:
                                    peopleList2.get(index).b = title;
                                    t64.e(peopleList2, context, preferences);
                                    t64.a("ACTION_UPDATE_PEOPLE_EDGE_VIEW_2", context);
                                    break;
                                case 4:
                                    shortcutList.get(index).b = title;
                                    t64.i(shortcutList, context, preferences);
                                    t64.a("ACTION_UPDATE_SHORTCUT_EDGE_VIEW", context);
                                    break;
                                case 5:
                                    shortcutList2.get(index).b = title;
                                    t64.j(shortcutList2, context, preferences);
                                    t64.a("ACTION_UPDATE_SHORTCUT_EDGE_VIEW_2", context);
                                    break;
                                case 6:
                                    linkList.get(index).b = title;
                                    t64.g(linkList, context, preferences);
                                    t64.a("ACTION_UPDATE_LINK_EDGE_VIEW", context);

                                    break;
                                case 7:
                                    linkList2.get(index).b = title;
                                    t64.h(linkList2, context, preferences);
                                    t64.a("ACTION_UPDATE_LINK_EDGE_VIEW_2", context);

                                    break;
                                case 8:
                                    toolsList.get(index).b = title;
                                    t64.l(toolsList, context, preferences);
                                    t64.a("ACTION_UPDATE_TOOLS_EDGE_VIEW", context);

                                    break;
                                case 9:
                                    whatsappList.get(index).b = title;
                                    t64.m(whatsappList, context, preferences);
                                    t64.a("ACTION_UPDATE_WHATSAPP_EDGE_VIEW", context);

                                    break;
                                case 10:
                                    whatsappList2.get(index).b = title;
                                    t64.n(whatsappList2, context, preferences);
                                    t64.a("ACTION_UPDATE_WHATSAPP_EDGE_VIEW_2", context);

                                    break;
                                // Type 11 writes field c rather than b, wraps the update in its
                                // own try and calls no update action.
                                case 11:
                                    try {
                                        edgeTitleList.get(index).c = title;
                                        t64.f(edgeTitleList, context, preferences);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    break;
                            }

                        }
                    });
                    builder.show();
                } catch (Exception ignored) {
                }
            };
            // vb4 gets this activity and runs on the shared thread pool rather than the serial
            // default executor. The click listener is already assigned by this point.
            new vb4(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

        initToolbar();
    }

    /**
     * Background task whose doInBackground turns the list for titleType into rows; onPreExecute
     * and onPostExecute only call the superclass.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadItemsTask extends AsyncTask<Void, Void, ArrayList<yb4>> {

        public LoadItemsTask(vb4 task) {
        }

        public @Override
        void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Each case assigns the source list field, walks it through the static getter and adds a
         * row only for a non-empty title, keeping the source index. Example: titles Mail, empty
         * and Maps give rows (0, Mail) and (2, Maps), so row position 1 edits index 2. An
         * exception, such as a null list or null title, is printed and the rows gathered so far
         * are returned. An unknown type returns an empty list.
         */
        @Override
        public ArrayList<yb4> doInBackground(Void... params) {
            ArrayList<yb4> list = new ArrayList<>();
            try{
                switch (titleType) {
                    case 0:
                        appsList = t64.d(context, preferences);
                        for (int i = 0; i < getAppsList(ActivityChangeTitle.this).size(); i++) {
                            t94 item = (t94) getAppsList(ActivityChangeTitle.this).get(i);
                            if (!item.b.equals("")) list.add(new yb4(i, item.b));
                        }
                        break;

                    case 1:
                        appsList2 = t64.e(context, preferences);
                        for (int i = 0; i < getAppsList2(ActivityChangeTitle.this).size(); i++) {
                            t94 item = (t94) getAppsList2(ActivityChangeTitle.this).get(i);
                            if (!item.b.equals("")) list.add(new yb4(i, item.b));
                        }
                        break;

                    case 2:
                        peopleList = t64.d( preferences);
                        for (int i = 0; i < getPeopleList(ActivityChangeTitle.this).size(); i++) {
                            gf4 item = (gf4) getPeopleList(ActivityChangeTitle.this).get(i);
                            if (!item.b.equals("")) list.add(new yb4(i, item.b));
                        }
                        break;

                    case 3:
                        peopleList2 = t64.e(preferences);
                        for (int i = 0; i < getPeopleList2(ActivityChangeTitle.this).size(); i++) {
                            gf4 item = (gf4) getPeopleList2(ActivityChangeTitle.this).get(i);
                            if (!item.b.equals("")) list.add(new yb4(i, item.b));
                        }
                        break;

                    case 4:
                        shortcutList = t64.a(context, preferences);
                        for (int i = 0; i < getShortcutList(ActivityChangeTitle.this).size(); i++) {
                            cj4 item = (cj4) getShortcutList(ActivityChangeTitle.this).get(i);
                            if (!item.b.equals("")) list.add(new yb4(i, item.b));
                        }
                        break;

                    case 5:
                        shortcutList2 = t64.b(context, preferences);
                        for (int i = 0; i < getShortcutList2(ActivityChangeTitle.this).size(); i++) {
                            cj4 item = (cj4) getShortcutList2(ActivityChangeTitle.this).get(i);
                            if (!item.b.equals("")) list.add(new yb4(i, item.b));
                        }
                        break;

                    case 6:
                        linkList = t64.f( preferences);
                        for (int i = 0; i < getLinkList(ActivityChangeTitle.this).size(); i++) {
                            od4 item = (od4) getLinkList(ActivityChangeTitle.this).get(i);
                            if (!item.b.equals("")) list.add(new yb4(i, item.b));
                        }
                        break;

                    case 7:
                        linkList2 = t64.g( preferences);
                        for (int i = 0; i < getLinkList2(ActivityChangeTitle.this).size(); i++) {
                            od4 item = (od4) getLinkList2(ActivityChangeTitle.this).get(i);
                            if (!item.b.equals("")) list.add(new yb4(i, item.b));
                        }
                        break;

                    case 8:
                        toolsList = t64.h( preferences);
                        for (int i = 0; i < getToolsList(ActivityChangeTitle.this).size(); i++) {
                            dl4 item = (dl4) getToolsList(ActivityChangeTitle.this).get(i);
                            if (!item.b.equals("")) list.add(new yb4(i, item.b));
                        }
                        break;

                    case 9:
                        whatsappList = t64.f(context, preferences);
                        for (int i = 0; i < getWhatsappList(ActivityChangeTitle.this).size(); i++) {
                            cj4 item = (cj4) getWhatsappList(ActivityChangeTitle.this).get(i);
                            if (!item.b.equals("")) list.add(new yb4(i, item.b));
                        }
                        break;

                    case 10:
                        whatsappList2 = t64.g(context, preferences);
                        for (int i = 0; i < getWhatsappList2(ActivityChangeTitle.this).size(); i++) {
                            cj4 item = (cj4) getWhatsappList2(ActivityChangeTitle.this).get(i);
                            if (!item.b.equals("")) list.add(new yb4(i, item.b));
                        }
                        break;
                    case 11:
                        // Type 11 reads its titles from c instead of b, matching the field the
                        // dialog writes.
                        edgeTitleList = t64.h(context, preferences);
                        for (int i = 0 ;i< getEdgeTitleList(ActivityChangeTitle.this).size();i++){
                            gc4 item = (gc4) getEdgeTitleList(ActivityChangeTitle.this).get(i);
                            if (!item.c.equals("")) list.add(new yb4(i,item.c));
                        }

                        break;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
return list;
        }

        @Override
        public void onPostExecute(ArrayList<yb4> result) {
            super.onPostExecute(result);
        }
    }

    /**
     * The title is change_title, switched to change_title_edge for type 11. setSupportActionBar
     * must run before getSupportActionBar, which otherwise returns null; the up arrow enabled here
     * is handled in onOptionsItemSelected.
     */
    public void initToolbar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(getString(R.string.change_title));
            if (titleType == 11) {
                toolbar.setTitle(getString(R.string.change_title_edge));
            }
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns true without adding items, so the options menu has no entries.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Calls t64.a with ACTION_UPDATE_EDIT_TITLE every time the activity is destroyed, after any
     * renames made here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        t64.a("ACTION_UPDATE_EDIT_TITLE", context);
    }

    /**
     * The toolbar's up arrow, android.R.id.home, acts as Back; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Assigned in onCreate; called with the clicked position and that row's item.
     */
    public xb4.a itemClickListener;

    /**
     * These static getters return the list fields themselves. doInBackground reads the lists
     * through them, and a getter returns null for any type not loaded.
     */
    public static ArrayList getPeopleList2(ActivityChangeTitle activity) {
        return activity.peopleList2;
    }

    public static ArrayList getShortcutList(ActivityChangeTitle activity) {
        return activity.shortcutList;
    }

    public static ArrayList getShortcutList2(ActivityChangeTitle activity) {
        return activity.shortcutList2;
    }

    public static ArrayList getLinkList(ActivityChangeTitle activity) {
        return activity.linkList;
    }

    public static ArrayList getLinkList2(ActivityChangeTitle activity) {
        return activity.linkList2;
    }

    public static ArrayList getToolsList(ActivityChangeTitle activity) {
        return activity.toolsList;
    }

    public static ArrayList getWhatsappList(ActivityChangeTitle activity) {
        return activity.whatsappList;
    }

    public static ArrayList getWhatsappList2(ActivityChangeTitle activity) {
        return activity.whatsappList2;
    }

    public static ArrayList getEdgeTitleList(ActivityChangeTitle activity) {
        return activity.edgeTitleList;
    }

    /**
     * Returns the RecyclerView found in onCreate, or null before it runs.
     */
    public static RecyclerView getRecyclerView(ActivityChangeTitle activity) {
        return activity.recyclerView;
    }

    public static ArrayList getAppsList(ActivityChangeTitle activity) {
        return activity.appsList;
    }

    public static ArrayList getAppsList2(ActivityChangeTitle activity) {
        return activity.appsList2;
    }

    public static ArrayList getPeopleList(ActivityChangeTitle activity) {
        return activity.peopleList;
    }
}
