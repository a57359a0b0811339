/*
 * Builds a file browser view over external storage. On construction it registers a broadcast
 * receiver, inflates its layout, sets up the storage-permission panel and starts listing the
 * external storage root. Listings are loaded off the main thread by the inner AsyncTask c through
 * l04.a(File), and each result is stored in s and pushed into the adapter t. Item clicks open
 * folders or pass files to l04.a(Context, File). The back button, n() and the new-folder dialog
 * all read the static File l04.a as the directory to work from. The receiver reloads that
 * directory on ACTION_UPDATE_LOAD_DIR and unregisters itself on ACTION_UNREGISTER_ALL_CUSTOM_VIEW.
 */
package com.google.android.gms.dynamic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.activity.DialogActivityCustom;

import java.io.File;

import selsalor.edgeview.filebrowseredge.view.BrowserActionViewInfo;

public class yc4 extends ConstraintLayout
    implements View.OnClickListener {
  /**
   * Assigned first in a(Context), because l() registers the receiver through it and k() reads a
   * string resource from it.
   */
  public Context r;
  /**
   * Tag used for every log line in this class.
   */
  public String q = "FileBrowserEdgeView";
  /**
   * Most recent listing delivered by the background load; t is the adapter that displays it and is
   * updated together with s.
   */
  public oc4 s;
  public pc4 t;
  public LinearLayout u;
  public BrowserActionViewInfo v;
  public TextView w;
  /**
   * Root of the storage-permission panel, looked up in k() and hidden by the receiver once access
   * is granted.
   */
  public LinearLayout x;
  /**
   * Registered in l() during construction and unregistered through m() when
   * ACTION_UNREGISTER_ALL_CUSTOM_VIEW arrives.
   */
  public BroadcastReceiver z = new BroadcastReceiver() {
    @SuppressLint("StaticFieldLeak") @Override
    public void onReceive(Context context, Intent intent) {
      String action = null;
      if (intent != null
          && (action = intent.getAction()) != null) {
        switch (action) {
          case "ACTION_UPDATE_LOAD_DIR":
            // Hide the permission request once storage access is granted
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
              // j() is true while either permission is missing, so this branch runs only when both
              // are granted.
              if (!j()) {
                x.setVisibility(GONE);
              }
            }
            // Reloads the directory held in l04.a so the list reflects the change that triggered
            // the broadcast.
            n();
            break;
          case "ACTION_UNREGISTER_ALL_CUSTOM_VIEW":
            // unregister
            m();
            break;
        }
      }
    }
  };
  public RelativeLayout y;
  public yc4(Context context) {
    super(context);
    a(context);
  }

  /**
   * Order matters: r must be set before l() and k() use it, and the views must be found before the
   * listeners and the first listing use them.
   */
  public void a(Context context) {
    this.r = context;
    l();
    LayoutInflater.from(this.r)
        .inflate(R.layout.file_browser_edge_view, this, true);
    RecyclerView recyclerView = findViewById(R.id.recyclerView);
    AppCompatImageView back = findViewById(R.id.btn_back);
    u = findViewById(R.id.view_no_file);
    View infoContain = findViewById(R.id.info_contain);
    w =
        findViewById(R.id.btn_new_folder);
    v =
        findViewById(R.id.browser_action_view);
    this.y =
        findViewById(R.id.sellected_app);
    k();

    recyclerView.setLayoutManager(
        new LinearLayoutManager(context));

    s = new oc4();
    // Hides the action info view first, then treats the path as a folder to open or a file to hand
    // off.
    pc4.a clickListener = path -> {
      v.hideAnimated(context);

      /*check item is file or folder*/
      File file = null;
      try {
        file = new File(path);
        if (file.isDirectory()) {
          /*handle folder's item*/
          a(file);
          // Check if read and no file item, show no file item
          if (file.canRead()) {
            // This path only ever makes u visible. The back button and n() set it to GONE.
            int countChildItem = file.listFiles().length;
            if (countChildItem == 0) {
              // no file item, show no found file
              u.setVisibility(VISIBLE);
            }
          }
        } else if (file.isFile()) {
          /*handle file's item*/
          Log.d(q, "is file");
          l04.a(context, file);
        }
      } catch (Exception e) {
        e.printStackTrace();
        if (file != null && file.isDirectory()) {
          Log.d(q, "unable to load dir");
        } else if (file != null && !file.isDirectory()) {
          Log.d(q, "unable to open file");
        }
      }
    };
    // Shows the action view on first use and otherwise updates its content in place, so repeated
    // info requests reuse one view.
    pc4.b infoListener = (message, item) -> {
      if (v.getVisibility() == GONE) {
        v.showView(message, context, item);
      } else {
        v.setInfo(item, message);
      }
    };
    t = new pc4(s, context, clickListener, infoListener);

    recyclerView.setAdapter(t);
    // A null transition makes yf.a use its default one for the next layout change of the list.
    yf.a(recyclerView, null);

    // Browsing starts at the external storage root; n() and the back button later work from l04.a.
    File rootDir = Environment.getExternalStorageDirectory();
    a(rootDir);

    back.setOnClickListener(this);
    infoContain.setOnClickListener(this);
    w.setOnClickListener(this);
  }

  /**
   * Reloads l04.a and, unlike the click path, also hides the no-file view when the folder has
   * children; exceptions are only logged.
   */
  public void n() {
    File file = null;
    try {
      file = l04.a;
      if (file != null) {
        a(file);
        // Check if read and no file item, show no file item
        if (file.canRead() && file.isDirectory()) {
          int countChildItem = file.listFiles().length;
          if (countChildItem == 0) {
            // no file item, show no found file
            u.setVisibility(VISIBLE);
          } else {
            u.setVisibility(GONE);
          }
        }
      }
    } catch (Exception e) {
      if (file != null && file.isDirectory()) {
        Log.d(q, "unable to load dir");
      } else if (file != null && !file.isDirectory()) {
        Log.d(q, "unable to open file");
      }
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        // Back folder's parent file
        t64.a(
            "ACTION_HIDE_INFO_VIEW", r);
        u.setVisibility(GONE);
        File folderParent = null;
        try {
          folderParent =
              l04.a.getParentFile();
          // Navigation stops at the storage root: with root /storage/emulated/0 and l04.a equal to
          // it, the parent /storage/emulated matches the root's parent, so nothing loads and "Root
          // dir" is logged. A null l04.a throws into the catch with folderParent still null, so
          // nothing is logged.
          if (!folderParent.getAbsolutePath()
              .equals(Environment.getExternalStorageDirectory()
                  .getParentFile()
                  .getAbsolutePath())) {
            a(folderParent);
          } else {
            Log.d(q, "Root dir");
          }
        } catch (Exception e) {
          if (folderParent != null && folderParent.isDirectory()) {
            Log.d(q, "unable to load dir");
          } else if (folderParent != null && !folderParent.isDirectory()) {
            Log.d(q, "unable to open file");
          }
        }
        break;
      case R.id.info_contain:
        // Hide info view
        v.hideView(r);
        break;
      case R.id.btn_new_folder:
        // Create New Folder
        try {
          // The edge view is removed before the dialog opens; dialog id 1 gets the new-folder
          // title and the current path as its content.
          t64.a(
              "ACTION_REMOVE_EDGE_VIEW", r);
          String title = r.getResources()
              .getString(R.string.new_folder);
          Intent intent =
              new Intent(r, DialogActivityCustom.class);

          Bundle bundle = new Bundle();
          bundle.putInt("BUNDLE_ID_DIALOG", 1);
          bundle.putString("BUNDLE_TITLE_DIALOG", title);
          bundle.putString("BUNDLE_CONTAIN_DIALOG",
              l04.a.getAbsolutePath());

          intent.putExtras(bundle);
          // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is
          // not an Activity.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
              | Intent.FLAG_ACTIVITY_SINGLE_TOP);

          r.startActivity(intent);
        } catch (Exception e) {
          // Failures to open the dialog are ignored
        }
        break;
      case R.id.btn_rq_permision:
        // request permission
        try {
          t64.a(
              "ACTION_REMOVE_EDGE_VIEW", r);
          Intent intent = new Intent(r,
              DialogActivityCustom.class);

          Bundle bundle = new Bundle();
          // Dialog id 3 is opened with an empty title and content.
          bundle.putInt("BUNDLE_ID_DIALOG", 3);
          bundle.putString("BUNDLE_TITLE_DIALOG", "");
          bundle.putString("BUNDLE_CONTAIN_DIALOG",
              "");

          intent.putExtras(bundle);
          intent.addFlags(
              Intent.FLAG_ACTIVITY_NEW_TASK
                  | Intent.FLAG_ACTIVITY_SINGLE_TOP);

          r.startActivity(intent);
        } catch (Exception e) {
          // Failures to open the dialog are ignored
        }
        break;
      default:
        break;
    }
  }

  /**
   * The subclass of c receives the listing on the main thread, stores it in s and hands it to t.
   */
  @SuppressLint("StaticFieldLeak") public void a(
      File directory) {
    new c(directory) {
      @Override public void onPostExecute(Object result) {
        oc4 listing = (oc4) result;
        super.a(listing);
        yc4.this.s = listing;
        yc4.this.t.a(listing);
      }
    }.execute(new Void[0]);
  }

  /**
   * Index 0 sets the background of y and index 1 the text color of w; null or shorter arrays are
   * ignored. Example: {9696, 69696} leaves the text color alone and applies the shadow drawable.
   */
  public void a(int[] colorArray) {
    if (colorArray != null && colorArray.length > 1) {
      // 69696 and 9696 mean "keep the default look"
      if (colorArray[1] != 69696) {
        w.setTextColor(colorArray[1]);
      }

      if (colorArray[0] != 9696) {
        y.setBackgroundColor(colorArray[0]);
      } else {
        // shadow
        y.setBackground(
            getResources().getDrawable(R.drawable.shadow));
      }
    }
  }

  /**
   * Loads one directory listing in doInBackground through l04.a(File); any exception is printed
   * and null is returned.
   */
  @SuppressLint("StaticFieldLeak") public class c
      extends AsyncTask {
    public File a;

    public c(File directory) {
      this.a = directory;
    }

    @Override public Object doInBackground(Object[] objects) {

      oc4 listing = null;
      try {
        listing = l04.a(a);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return listing;
    }

    @Override public void onPreExecute() {
      super.onPreExecute();
    }

    /**
     * Forwards only a non-null listing to AsyncTask.onPostExecute.
     */
    public void a(oc4 listing) {
      if (listing != null) {
        super.onPostExecute(listing);
      }
    }
  }

  // True while a storage permission is still missing
  public boolean j() {
    int hasWriteExternalStoragePermission =
        ContextCompat.checkSelfPermission(r,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
    boolean isDenied1 =
        hasWriteExternalStoragePermission
            != PackageManager.PERMISSION_GRANTED;

    int hasReadExternalStoragePermission =
        ContextCompat.checkSelfPermission(r,
            Manifest.permission.READ_EXTERNAL_STORAGE);
    boolean isDenied2 =
        hasReadExternalStoragePermission
            != PackageManager.PERMISSION_GRANTED;

    // True when either the write or the read permission is not granted.
    return isDenied1 || isDenied2;
  }

  /**
   * Finds the permission panel and shows it only on API 23 and later while j() is true; its button
   * is routed to onClick under btn_rq_permision.
   */
  public void k() {
    x =
        findViewById(R.id.request_permision_root_view);

    TextView permisionContent =
        findViewById(R.id.permision_content);
    AppCompatButton btnRequestPermision =
        findViewById(R.id.btn_rq_permision);
    permisionContent.setText(
        r.getString(R.string.grant_storage_permission));

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (j()) {
        x.setVisibility(VISIBLE);
      } else {
        x.setVisibility(GONE);
      }
    } else {
      x.setVisibility(GONE);
    }

    btnRequestPermision.setOnClickListener(this);
  }

  /**
   * Listens for the two actions handled by z; must run after r is set.
   */
  public void l() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("ACTION_UPDATE_LOAD_DIR");
    intentFilter.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
    r.registerReceiver(z, intentFilter);
  }

  public void m() {
    try {
      // Unregistering a receiver that is not registered throws IllegalArgumentException, which is
      // swallowed so m() can be called more than once.
      r.unregisterReceiver(z);
    } catch (IllegalArgumentException e) {
      // Receiver was not registered
    }
  }
}
