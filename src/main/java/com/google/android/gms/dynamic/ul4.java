/*
 * A ConstraintLayout panel that shows tool shortcuts in a RecyclerView grid and runs the tool a
 * user taps. The constructor inflates the layout, picks 1, 2 or 3 columns, wires a bl4 adapter
 * whose clicks reach a(dl4), and starts a vl4 task. A posted Handler task then registers the
 * receiver C and, from Lollipop on, reads the flash feature into y and the CameraManager into x. C
 * rebuilds the layout manager, reloads the list through task b, or unregisters itself, depending
 * on the broadcast. The torch state lives in z and A across taps.
 */
package com.google.android.gms.dynamic;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.vietbm.peopledge.R;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import selsalor.edgeview.toolsEdge.activity.ToolsEdgeActivity;

public class ul4 extends ConstraintLayout implements View.OnClickListener {
    /**
     * Context from the constructor, used for intents, receiver registration and el4 calls;
     * getContext() returns this same object.
     */
    public Context u;

    public ConstraintLayout w;
    public RecyclerView q;
    public TextView v;
    public GridLayoutManager t;
    /**
     * Value from t64.d(context), read again by every column-count check and by the list load in b.
     */
    public q34 B;

    /**
     * Current item list; each reload through the receiver replaces it before handing it to the
     * adapter.
     */
    public ArrayList<dl4> r;
    public bl4 s;
    /**
     * Stays false until the posted task runs, and also on versions below Lollipop; while it is
     * false, a tap on the torch item does nothing.
     */
    public boolean y = false;
    /**
     * Camera held for the torch below API 23; it is non-null from the first switch-on until a
     * switch-off or an error releases it.
     */
    public Camera z = null;
    /**
     * Set in the same posted block as y, so it is non-null whenever the API 23 branch runs.
     */
    public CameraManager x;
    /**
     * Torch state as this view last set it; each successful tap flips it and reports the new value
     * to the adapter through s.b.
     */
    public boolean A = false;

    public ul4(Context context) {
        super(context);
        this.u = context;
        B = t64.d(context);

        // Handler() binds to the current thread's Looper, so the constructor must run on a looper
        // thread. The task runs after the constructor returns; C is already set by then because
        // field initializers run before the constructor body.
        new Handler().post(() -> {
            k();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                y = this.u.getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash");
                x = (CameraManager) this.u.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
            }
        });

        // The inflated layout is attached to this view, which lets the findViewById calls below
        // find its children.
        LayoutInflater.from(context).inflate(R.layout.shortcut_edge_view_left, this, true);
        q = findViewById(R.id.recyclerView);
        v = findViewById(R.id.btn_edit);
        View infoContainView = findViewById(R.id.info_contain);
        w = findViewById(R.id.sellected_app);

        // One column when the TOOLS_EDGE_ONE_LINE_1 value read through l04.a is 1; otherwise three
        // in landscape and two in portrait. The receiver repeats this rule.
        t = l04.a(B, "TOOLS_EDGE_ONE_LINE_1", 0) == 1
                ? new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
                : (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
                : new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));

        r = sh.a(q, t);
        // The click callback ignores the position and sends the tapped tool to a(dl4).
        s = new bl4(r, context, (pos, tool) -> a(tool));

        q.setAdapter(s);

        //Load the tools on the thread pool
        new vl4(this, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

        //Configure internal ui elements
        v.setOnClickListener(this);
        // Both views share onClick, which dispatches on the view id.
        infoContainView.setOnClickListener(this);
        w.setOnClickListener(this);
    }

    /**
     * Runs the action for a tapped tool. t64.a with ACTION_REMOVE_EDGE_VIEW is called first on
     * every tap, before the key is checked.
     */
    public void a(dl4 item) {
        t64.a("ACTION_REMOVE_EDGE_VIEW", u);

        try {
            if (item.d != null) {
                // Matches the hash of item.d against fixed values rather than comparing strings.
                // Every branch returns, default included, so an unknown key does nothing, and only
                // a null key reaches the code after this try.
                switch (item.d.hashCode()) {
                    case -1687821503: {
                        //Flashlight toggle
                        try {
                            // Returns without touching the camera when there is no flash feature
                            // or the posted task has not run yet.
                            if (!y)
                                return;
                            if (Build.VERSION.SDK_INT < 23) {
                                // Opens the camera lazily and sets torch mode; z is null again
                                // after each switch-off, so every switch-on below API 23 reopens
                                // it.
                                if (z == null) {
                                    z = Camera.open();
                                    Camera.Parameters parms = z.getParameters();
                                    parms.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);

                                    //Turn on torch
                                    z.setParameters(parms);

                                    //Turn on preview
                                    try {
                                        // The preview needs a target surface before startPreview;
                                        // a failure here is only logged.
                                        z.setPreviewTexture(new SurfaceTexture(0));
                                    }
                                    catch (IOException ex)
                                    {
                                        ex.printStackTrace();
                                    }
                                }
                                // A picks the direction: when the torch is on it is switched off
                                // and the camera released, otherwise it is switched on.
                                if (A)//turn off
                                {
                                    Camera.Parameters parameters = z.getParameters();
                                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                                    //Turn off torch
                                    z.setParameters(parameters);

                                    //Turn off preview
                                    z.stopPreview();

                                    //Release camera to make available for other apps
                                    z.release();
                                    // Releasing and clearing z frees the camera for other apps and
                                    // makes the next tap reopen it.
                                    z = null;

                                    //Disable flag
                                    A = false;

                                    //Set toggle flashlight to false
                                    s.b(false);
                                }
                                else {//turn on
                                    Camera.Parameters parms = z.getParameters();
                                    parms.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);

                                    //Turn on torch
                                    z.setParameters(parms);

                                    //Turn on preview
                                    z.startPreview();

                                    //Set flag
                                    A = true;

                                    //Set toggle flashlight to true
                                    s.b(true);
                                }
                            }
                            else if (Build.VERSION.SDK_INT >= 23) {
                                // From API 23 on, the torch is switched through CameraManager
                                // using the first listed camera id.
                                try {
                                    // An empty id list throws ArrayIndexOutOfBoundsException,
                                    // which the catch below handles by resetting z and A.
                                    String cameraId = x.getCameraIdList()[0];
                                    if (A)//turn off
                                    {
                                        // A and the adapter change only after setTorchMode
                                        // returns, so a CameraAccessException leaves both as they
                                        // were.
                                        x.setTorchMode(cameraId, false);
                                        A = false;

                                        //Set toggle flashlight to false
                                        s.b(false);
                                    }
                                    else {//turn on
                                        x.setTorchMode(cameraId, true);
                                        A = true;

                                        //Set toggle flashlight to true
                                        s.b(true);
                                    }
                                } catch (CameraAccessException e) {
                                    // The error is only logged; control falls to the return below,
                                    // so the tools screen does not open.
                                    e.printStackTrace();
                                }
                            }
                            // Returning here skips the tools-screen fallback; this branch's own
                            // catch keeps its errors away from the outer one.
                            return;
                        }
                        catch (Exception exception) {
                            // After any failure the cached camera is released and dropped and
                            // the torch is marked off, so the next tap starts fresh.
                            if (z != null) z.release();
                            z = null;
                            A = false;
                            return;
                        }
                    }

                    // Each remaining key calls one el4 method and returns; an exception from any
                    // of them goes to the outer catch, which opens the tools screen.
                    case -445727478: {
                        el4.o(u);
                        return;
                    }
                    case -1738923100: {
                        el4.p(getContext());
                        return;
                    }
                    case 222830490: {
                        el4.a(u);
                        return;
                    }
                    case -1678476202: {
                        el4.k(u);
                        return;
                    }
                    case 223152516: {
                        el4.i(getContext());
                        return;
                    }
                    case -413136124: {
                        el4.h(getContext());
                        return;
                    }
                    case 1265744144: {
                        el4.b(getContext());
                        return;
                    }
                    case -1658479233: {
                        getContext();
                        el4.a();
                        return;
                    }
                    case 1525715136: {
                        el4.d(getContext());
                        return;
                    }
                    case 1648727826: {
                        el4.f(getContext());
                        return;
                    }
                    case -451167885: {
                        el4.e(getContext());
                        return;
                    }
                    case -538140568: {
                        el4.c(getContext());
                        return;
                    }
                    case -915341856: {
                        el4.q(getContext());
                        return;
                    }
                    case -122942931: {
                        el4.j(getContext());
                        return;
                    }
                    case -1318135652: {
                        el4.g(getContext());
                        return;
                    }
                    case 222519126: {
                        el4.m(getContext());
                        return;
                    }
                    case 222711630: {
                        el4.n(u);
                        return;
                    }
                    case 1098622144: {
                        el4.l(getContext());
                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
        } catch (Exception ex)
        {
            // This is reached when a tool action throws: the tools screen opens. A failure to
            // start it is swallowed too.
            try {
                // NEW_TASK is required when starting an activity from a non-activity context;
                // CLEAR_TOP with SINGLE_TOP brings an existing instance forward instead of
                // stacking a new one.
                Intent intent = new Intent(u, ToolsEdgeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                u.startActivity(intent);
            } catch (Throwable throwable) {}
            return;
        }
        //Item without a tool key opens the tools screen
        Intent i;
        try {
            i = new Intent(u, ToolsEdgeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            u.startActivity(i);
        } catch (Throwable unused) {
        }
    }

    public static ArrayList a(ul4 view) {
        return view.r;
    }

    /**
     * Only r changes; the adapter is not updated here.
     */
    public static ArrayList a(ul4 view, ArrayList items) {
        view.r = items;
        return items;
    }

    public static bl4 b(ul4 view) {
        return view.s;
    }

    /**
     * Loads the item list off the main thread, reading B through the enclosing view ul4.this.
     */
    @SuppressLint("StaticFieldLeak")
    public class b extends AsyncTask {

        public b(ul4 view) {
            new WeakReference<>(view);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Object doInBackground(Object[] params) {
            // Starts from an empty list, so when t64.h throws, onPostExecute still receives an
            // empty list.
            ArrayList<dl4> items = new ArrayList<>();
            try {
                items = t64.h(ul4.this.B);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return items;
        }

        /**
         * Lets a subclass that overrides onPostExecute still reach AsyncTask's version through
         * super.a, as the receiver's task does.
         */
        public void a(ArrayList<dl4> result) {
            super.onPostExecute(result);
        }
    }

    //Responds to both configuration change & manual refresh requests
    public BroadcastReceiver C = new BroadcastReceiver() {
        @SuppressLint("StaticFieldLeak")
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread for each broadcast matching the filter from k(); an intent
            // without an action is ignored.
            if (intent == null || intent.getAction() == null)
                return;

            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CONFIGURATION_CHANGED)) {
                try {
                    // Only the post is inside the try; an exception thrown later inside the task
                    // is not caught here.
                    new Handler().post(() -> {
                        //Layout manager resize
                        if (l04.a(B, "TOOLS_EDGE_ONE_LINE_1", 0) != 1) {
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                t = new GridLayoutManager(u, 3, GridLayoutManager.VERTICAL, false);
                            } else
                                t = new GridLayoutManager(u, 2, GridLayoutManager.VERTICAL, false);

                        } else
                            t = new GridLayoutManager(u, 1, GridLayoutManager.VERTICAL, false);

                        // A new GridLayoutManager makes the RecyclerView lay out again with the
                        // new column count.
                        q.setLayoutManager(t);

                    });
                } catch (Exception ignored) {
                }
            } else if (action.equals("ACTION_UPDATE_TOOLS_EDGE_VIEW")) {

                // onPostExecute runs on the main thread after the background load, so r and the
                // adapter are updated there.
                new b(ul4.this) {
                    @Override
                    public void onPostExecute(Object o) {
                        ArrayList<dl4> result = (ArrayList<dl4>) o;
                        super.a(result);
                        r = result;
                        s.b(r);
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

            } else if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                // After this, the view receives no further broadcasts until k() runs again.
                l();
            } else if (action.equals("ACTION_UPDATE_ONE_LINE_TOOLS_1")) {

                // Same column rule as the constructor, applied inline rather than posted.
                if (l04.a(B, "TOOLS_EDGE_ONE_LINE_1", 0) == 1) {
                    t = new GridLayoutManager(u, 1, GridLayoutManager.VERTICAL, false);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    t = new GridLayoutManager(u, 3, GridLayoutManager.VERTICAL, false);
                } else
                    t = new GridLayoutManager(u, 2, GridLayoutManager.VERTICAL, false);

                q.setLayoutManager(t);

            }

        }
    };

    //Applies background and text colors; 9696 selects the shadow drawable
    public void a(int[] colors) {
        // Needs two colors, colors[0] for the background of w and colors[1] for the text of v;
        // null or shorter input changes nothing.
        if (colors == null || colors.length <= 1)
            return;

        if (colors[0] == 9696)
            w.setBackground(getResources().getDrawable(R.drawable.shadow));
        else
            w.setBackgroundColor(colors[0]);

        v.setTextColor(colors[1]);
    }

    public void k() {
        // The filter built by sh.a names the four actions that onReceive checks.
        IntentFilter filter = sh.a(
                Intent.ACTION_CONFIGURATION_CHANGED,
                "ACTION_UPDATE_TOOLS_EDGE_VIEW",
                "ACTION_UNREGISTER_ALL_CUSTOM_VIEW", "ACTION_UPDATE_ONE_LINE_TOOLS_1");
        // Called once, from the constructor's posted task.
        u.registerReceiver(C, filter);
    }

    public void l() {
        try {
            // unregisterReceiver throws IllegalArgumentException when C is not registered;
            // catching it lets l() run more than once.
            u.unregisterReceiver(C);
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the btn_edit and info_contain ids act here; other ids, including w's, fall through.
        if (id == R.id.btn_edit) {

            //Show tools activity
            t64.a("ACTION_REMOVE_EDGE_VIEW", u);
            Intent intent;
            try {
                intent = new Intent(u, ToolsEdgeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                u.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        } else if (id == R.id.info_contain) {
            // The info area only calls t64.a and opens nothing.
            t64.a("ACTION_REMOVE_EDGE_VIEW", u);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Only defers to the superclass; C stays registered until l() runs.
        super.onDetachedFromWindow();
    }
}
