/*
 * Lets the user browse folders, starting at the external storage root. Rows are shown in a
 * RecyclerView backed by the pc4 adapter. Each navigation goes through loadDirectory, which shows
 * the path and runs a FileLoader that calls l04.b(directory) off the main thread and passes its
 * result to the adapter. Tapping a directory opens it, and back moves to the parent of the File
 * held in l04.b until the parent of the storage root is reached.
 */
package com.tools.vietbm.peopledge.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.oc4;
import com.google.android.gms.dynamic.pc4;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.yf;
import com.tools.vietbm.peopledge.R;

import java.io.File;

public class SellectLinkActivity extends a04 implements View.OnClickListener {
    public String tag = "SellectLinkActivity";
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public Context context;
    public pc4 adapter;
    public oc4 files;
    public pc4.a itemClickListener;
    public TextView filePath;
    public LinearLayout viewNoFile;
    public AppCompatImageView btnBack;

    public TextView actionCancel, actionDone;

    public void initViews(Context context) {
        this.context = context;
        recyclerView = findViewById(R.id.recyclerView);
        btnBack = findViewById(R.id.btn_back);
        viewNoFile = findViewById(R.id.view_no_file);
        filePath = findViewById(R.id.file_path);
        TextView actionTitle = findViewById(R.id.action_title);
        actionCancel = findViewById(R.id.action_cancel);
        actionDone = findViewById(R.id.action_done);

        layoutManager = new LinearLayoutManager(this.context);
        recyclerView.setLayoutManager(layoutManager);
        files = new oc4();

        // Receives the tapped path; only directories do anything, and taps on other files are
        // ignored.
        itemClickListener = (path) -> {

            File file = null;
            try {
                file = new File(path);
                if (file.isDirectory()) {
                    loadDirectory(file);
                    if (file.canRead()) {
                        int fileCount = file.listFiles().length;

                        // An empty folder shows the no-file view; only the two back paths hide it
                        // again, and loadDirectory does not.
                        if (fileCount == 0) {
                            viewNoFile.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                // Failures are only logged, so the list stays on the previous folder.
                if (file != null && file.isDirectory()) {
                    Log.d(tag, "unable to load dir");
                } else if (file != null && !file.isDirectory()) {
                    Log.d(tag, "unable to open file");
                }
            }
        };

        adapter = new pc4(files, this.context, itemClickListener, null);

        recyclerView.setAdapter(adapter);
        yf.a(recyclerView, null);

        // Browsing starts at the external storage root.
        File initialDirectory = Environment.getExternalStorageDirectory();
        loadDirectory(initialDirectory);

        btnBack.setOnClickListener(this);
        actionCancel.setOnClickListener(this);
        actionDone.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        viewNoFile.setVisibility(View.GONE);
        File file = null;
        try {
            file = l04.b.getParentFile();
            // Going up stops at the storage root. For example, with the root at
            // /storage/emulated/0, moving up from there reaches /storage/emulated, which matches,
            // so the activity is left instead.
            if (!file.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getParentFile().getAbsolutePath())) {
                loadDirectory(file);
            } else {
                super.onBackPressed();
                Log.d(tag, "Root dir");
            }
        } catch (Exception e) {
            super.onBackPressed();
            if (file != null && file.isDirectory()) {
                Log.d(tag, "unable to load dir");
            } else if (file != null && !file.isDirectory()) {
                Log.d(tag, "unable to open file");
            } else if (file == null) {
                File initialDirectory = Environment.getExternalStorageDirectory();
                loadDirectory(initialDirectory);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_cancel:
                finish();
                break;

            // Does the same climb as onBackPressed, but at the root it only logs and keeps the
            // activity open.
            case R.id.btn_back:
                viewNoFile.setVisibility(View.GONE);
                File file = null;
                try {
                    file = l04.b.getParentFile();
                    if (!file.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getParentFile().getAbsolutePath())) {
                        loadDirectory(file);
                    } else {
                        Log.d(tag, "Root dir");
                    }
                } catch (Exception e) {
                    if (file != null && file.isDirectory()) {
                        Log.d(tag, "unable to load dir");
                    } else if (file != null && !file.isDirectory()) {
                        Log.d(tag, "unable to open file");
                    } else if (file == null) {
                        File initialDirectory = Environment.getExternalStorageDirectory();
                        loadDirectory(initialDirectory);
                    }
                }
                break;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void loadDirectory(File dir) {
        filePath.setText(dir.getAbsolutePath());
        // onPostExecute runs on the main thread and receives whatever doInBackground returned,
        // which is null when l04.b threw.
        FileLoader fileLoader = new FileLoader(dir) {
            @Override
            public void onPostExecute(Object result) {
                super.deliverResult((oc4) result);
                files = (oc4) result;
                adapter.a(files);
            }
        };
        // AsyncTask.execute runs tasks one at a time, so loads finish in the order they were
        // started.
        fileLoader.execute(new Void[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;

        t64.d(this.context);

        setContentView(R.layout.activity_sellect_link);
        // bind view
        ButterKnife.bind(this);

        initViews(this.context);
    }

    @Override
    public void onResume() {
        super.onResume();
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

    @SuppressLint("StaticFieldLeak")
    public class FileLoader extends AsyncTask {
        public File directory;

        public FileLoader(File directory) {
            this.directory = directory;
        }

        @Override
        public Object doInBackground(Object[] voids) {
            try {
                return l04.b(directory);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Calls the base onPostExecute only for a non-null result.
         */
        public void deliverResult(oc4 files) {
            if (files != null)
                super.onPostExecute(files);
        }
    }
}
