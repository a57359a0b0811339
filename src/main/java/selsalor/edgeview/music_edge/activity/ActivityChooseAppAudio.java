/*
 * Shows a one-column list and a progress layout under a toolbar, then starts a ge4 task with this
 * activity as both arguments. LoadAppsTask, when run, asks PackageManager on a background thread
 * for receivers of the MEDIA_BUTTON action and makes one t94 entry per receiver. Each entry holds
 * the receiver class name in b, the package in d, the package's icon in a and the receiver label
 * passed to a(...).
 */
package selsalor.edgeview.music_edge.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.ge4;
import com.google.android.gms.dynamic.ie4;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.t94;
import com.tools.vietbm.peopledge.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityChooseAppAudio extends a04{
    public Context context;
    public RecyclerView recyclerView;
    public LinearLayout progressBar;
    public ie4 adapter;
    public ArrayList<t94> appList;
    public ie4.a selectionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_app_audio);
        context = this;
        t64.d(context);
        recyclerView = findViewById(R.id.rv_choose_app);
        progressBar = findViewById(R.id.progressBar);
        // A GridLayoutManager with one span lays the items out as a single vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        appList = new ArrayList<>();
        selectionListener = (app, isSelected) -> {

        };

        new ge4(this, this).execute();
        setupToolbar();
    }
    public void setupToolbar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(getString(R.string.music_player_default));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Falls back to the platform's default app icon when the package is not found, so an
     * uninstalled package still yields an icon.
     */
    public Drawable getAppIcon(String packageName) {
        try {
            return getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return ContextCompat.getDrawable(this, android.R.drawable.sym_def_app_icon);
        }
    }
    @SuppressLint("StaticFieldLeak")
    public class LoadAppsTask extends AsyncTask<Void, Void, ArrayList<t94>> {
        /**
         * The activity is held through a WeakReference and read back in doInBackground for its
         * PackageManager.
         */
        public WeakReference<ActivityChooseAppAudio> activityRef;

        public LoadAppsTask(final ActivityChooseAppAudio activity, ge4 _packageTask) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public ArrayList<t94> doInBackground(Void... voids) {
            ArrayList<t94> result = new ArrayList<>();
            Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
            PackageManager pm = activityRef.get().getPackageManager();
            // Each receiver becomes one entry, so an app with two MEDIA_BUTTON receivers yields
            // two entries with the same package and icon.
            List<ResolveInfo> info = pm.queryBroadcastReceivers(intent, 96);
            for (int i = 0; i < info.size(); i++) {
                ResolveInfo resolveInfo = info.get(i);
                t94 appEntry = new t94();
                appEntry.b = resolveInfo.activityInfo.name;
                appEntry.d = resolveInfo.activityInfo.applicationInfo.packageName;
                // getAppIcon runs here on the background thread, using the package just stored in
                // d.
                appEntry.a = getAppIcon(appEntry.d);
                // The label comes from the receiver's ComponentInfo.loadLabel, which falls back to
                // the application label when the receiver has none.
                appEntry.a(resolveInfo.activityInfo.loadLabel(pm).toString());
                result.add(appEntry);
            }
            return result;
        }

        @Override
        public void onPostExecute(ArrayList<t94> apps) {
            super.onPostExecute(apps);

        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the toolbar shows no option items.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
