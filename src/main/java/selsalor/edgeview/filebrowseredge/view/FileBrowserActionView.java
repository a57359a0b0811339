/*
 * A folder picker for a copy or move step. It lists a directory in a RecyclerView, starting from
 * external storage, opens folders when tapped, and steps back up with the back button. setMode
 * stores targetPath and the mode. Done then runs AsyncCopyTask (mode 1) or jc4 (mode 2) with a
 * File for targetPath and the static l04.b. Listings come from DirectoryLoaderTask calling
 * l04.b(File) off the main thread and are pushed into the pc4 adapter. A receiver reloads the
 * storage root on ACTION_UPDATE_LOAD_ACTION_DIR.
 */
package selsalor.edgeview.filebrowseredge.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.AsyncCopyTask;
import com.google.android.gms.dynamic.jc4;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.oc4;
import com.google.android.gms.dynamic.pc4;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.yf;
import com.tools.vietbm.peopledge.R;

import java.io.File;

public class FileBrowserActionView extends RelativeLayout implements View.OnClickListener {

    public Context context;
    public View rootView;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    /**
     * Replaced by each list a DirectoryLoaderTask delivers.
     */
    public oc4 fileItems;
    public pc4 adapter;
    /**
     * A no-op, so selecting an item has no effect in this view.
     */
    public pc4.b selectListener;
    public pc4.a clickListener;
    public AppCompatImageView backButton;
    public LinearLayout noFileView;

    public TextView filePathText;
    public TextView doneText;

    public String logTag = "FileBrowserActionView";

    /**
     * 1 selects copy and 2 selects move, both for the title and for the task run on done.
     */
    public int mode;

    public TextView titleText;
    public TextView cancelText;
    /**
     * Null until setMode runs. Done compares it with the empty string before using it.
     */
    public String targetPath;

    public LinearLayout infoContainer;

    public FileBrowserActionView(Context context) {
        super(context);
        initView(context);
    }

    public FileBrowserActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FileBrowserActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * context is stored before registerReceiver, which uses it. The listeners exist before the
     * adapter that receives them, and the adapter is set before loadDirectory, whose result goes
     * to adapter.a.
     */
    public void initView(Context context) {
        this.context = context;
        registerReceiver();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = layoutInflater.inflate(R.layout.file_browser_action_view, this);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        backButton = rootView.findViewById(R.id.btn_back);
        noFileView = rootView.findViewById(R.id.view_no_file);

        infoContainer = rootView.findViewById(R.id.info_contain);

        filePathText = rootView.findViewById(R.id.file_path);
        titleText = rootView.findViewById(R.id.action_title);
        cancelText = rootView.findViewById(R.id.action_cancel);
        doneText = rootView.findViewById(R.id.action_done);

        this.layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(this.layoutManager);

        fileItems = new oc4();


        // Only directories respond to a tap. A file tap does nothing. The empty-folder notice is
        // decided right away from listFiles, while the listing itself loads asynchronously. An
        // unreadable folder skips the check via canRead, and any exception is only logged.
        clickListener = path -> {
            File file = null;
            try {
                file = new File(path);
                if (file.isDirectory()) {
                    loadDirectory(file);
                    if (file.canRead() && file.listFiles().length == 0) {
                        noFileView.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                // The log line depends on whether the tapped path is a directory.
                if (file != null && file.isDirectory()) {
                    Log.d(logTag, "unable to load dir");
                } else if (file != null && !file.isDirectory()) {
                    Log.d(logTag, "unable to open file");
                }
            }
        };

        selectListener = (item, state) -> {};

        adapter = new pc4(fileItems, context, clickListener, selectListener);
        this.recyclerView.setAdapter(adapter);
        yf.a(recyclerView, null);

        // The first listing always starts at the external storage directory.
        loadDirectory(Environment.getExternalStorageDirectory());


        backButton.setOnClickListener(this);
        infoContainer.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        doneText.setOnClickListener(this);

    }

    /**
     * Static accessor for the instance's log tag.
     */
    public static String getTag(FileBrowserActionView fileBrowserActionView) {
        return fileBrowserActionView.logTag;
    }

    /**
     * The path label updates immediately, before the listing arrives. onPostExecute runs on the
     * main thread after doInBackground.
     */
    @SuppressLint("StaticFieldLeak")
    public void loadDirectory(File file) {
        filePathText.setText(file.getAbsolutePath());

        new DirectoryLoaderTask(file) {
            @Override
            public void onPostExecute(oc4 fileList) {
                deliverResult(fileList);
                fileItems = fileList;
                adapter.a(fileList);
            }
        }.execute();
    }

    /**
     * Builds the title by appending " to" to the action name, for example the copy string followed
     * by " to". Any other mode leaves the title unchanged.
     */
    public void setMode(String targetPath, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                titleText.setText(context.getString(android.R.string.copy) + " to");
                break;
            case 2:
                titleText.setText(context.getString(R.string.action_move) + " to");
                break;
        }
        this.targetPath = targetPath;
    }

    @SuppressLint("StaticFieldLeak")
    public class DirectoryLoaderTask extends AsyncTask<Void, Object, oc4> {

        public File directory;

        public DirectoryLoaderTask(File file) {
            this.directory = file;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public oc4 doInBackground(Void... params) {
            try {
                return l04.b(this.directory);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Forwards only a non-null list to AsyncTask's own onPostExecute.
         */
        public void deliverResult(oc4 fileList) {
            if (fileList != null) {
                super.onPostExecute(fileList);
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View view) {
        File target;
        switch (view.getId()) {
            // Loads the parent of l04.b unless that parent is the directory above external
            // storage. With storage at /a/b, back from /a/b/c loads /a/b, while back from /a/b
            // yields /a, which matches, so nothing loads.
            case R.id.btn_back:
                target = null;
                // The empty-folder notice is cleared before any navigation, including when the
                // root is reached.
                noFileView.setVisibility(View.GONE);
                try {
                    target = l04.b.getParentFile();
                    boolean show = !(target.getAbsolutePath()
                            .equals(Environment.getExternalStorageDirectory().getParentFile().getAbsolutePath()));

                    if (show) {
                        loadDirectory(target);
                    } else {
                        Log.d(logTag, "Root dir");
                    }
                } catch (Exception e) {
                    if (target != null && target.isDirectory()) {
                        Log.d(logTag, "unable to load dir");
                    } else if (target != null && !target.isDirectory()) {
                        Log.d(logTag, "unable to open file");
                    } else if (target == null) {
                        target = Environment.getExternalStorageDirectory();
                        loadDirectory(target);
                    }
                }
                break;
            case R.id.info_contain:
            case R.id.action_cancel:
                hideView();
                break;
            case R.id.action_done:
                // Both the static l04.b and a non-empty targetPath are required. Otherwise done
                // acts as cancel.
                if (l04.b != null && !targetPath.equals("")) {
                    File file = new File(targetPath);
                    switch (mode) {
                        case 1:
                            // Mode 1 copies on the thread pool and hides the view when done,
                            // whatever the result.
                            new AsyncCopyTask(context, file, l04.b) {
                                @Override
                                public void onPostExecute(Boolean aBoolean) {
                                    Log.d(logTag, "onPostExecute: " + aBoolean);
                                    hideView();
                                }
                            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            break;
                        case 2:
                            // Mode 2 hides the view and always sends ACTION_UPDATE_LOAD_DIR, even
                            // when the result is false.
                            new jc4(context, file, l04.b) {
                                @Override
                                public void onPostExecute(Object result) {
                                    Boolean aBoolean = (Boolean) result;
                                    Log.d(logTag, "onPostExecute: " + aBoolean);
                                    hideView();
                                    t64.a("ACTION_UPDATE_LOAD_DIR", FileBrowserActionView.this.context);
                                }
                            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            break;
                    }
                } else {
                    // Nothing to copy or move: behave like cancel
                    hideView();
                }
                break;
        }
    }

    /**
     * Dismissal happens only through the ACTION_HIDE_VIEW_BR_ACTION broadcast sent through t64.a.
     */
    public void hideView() {
        t64.a("ACTION_HIDE_VIEW_BR_ACTION", context);
    }

    /**
     * ACTION_UPDATE_LOAD_ACTION_DIR resets the listing to the storage root rather than reloading
     * the current folder. ACTION_UNREGISTER_ALL_CUSTOM_VIEW makes the receiver remove itself.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @SuppressLint("StaticFieldLeak")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action;
            if (intent != null) {
                action = intent.getAction();
                if (action.equals("ACTION_UPDATE_LOAD_ACTION_DIR")) {
                    loadDirectory(Environment.getExternalStorageDirectory());
                } else if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                    unregisterReceiver();
                }
            }
        }
    };

    /**
     * Registers on the stored context for exactly two actions, during construction.
     */
    public void registerReceiver() {
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction("ACTION_UPDATE_LOAD_ACTION_DIR");
        actionFilter.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        context.registerReceiver(actionReceiver, actionFilter);
    }

    /**
     * Swallowing IllegalArgumentException keeps a repeated unregister from throwing.
     */
    public void unregisterReceiver() {
        try {
            context.unregisterReceiver(actionReceiver);
        } catch (IllegalArgumentException illegalArgumentException) {
        }
    }
}
