/*
 * Inflates folder_app_view into itself and starts hidden. showFolder fills a three-column grid
 * through an r94 adapter with the folder's items, keeping only those whose d is not empty. A tap
 * in the grid goes to launchApp, which builds the start intent and routes it through
 * UnlockActivity when the device is locked. A tap on the frame goes to onInfoClick, which chooses
 * by visibility between closing the folder and closing the panel.
 */
package selsalor.edgeview.appsedge.view;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.r94;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.t94;
import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;

import selsalor.edgeview.appsedge.activity.AppsEdgeActivity;
import selsalor.edgeview.appsedge.activity.UnlockActivity;

/**
 * A folder of an apps edge opened over its panel: the folder's name and its apps. A tap launches
 * the app as the panel does; a tap outside closes the folder, or the panel when no folder is open.
 */
public class FolderAppView extends FrameLayout {
    public TextView folderName;
    public RecyclerView recyclerView;

    public FolderAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.folder_app_view, this, true);
        folderName = findViewById(R.id.tv_folder_name);
        recyclerView = findViewById(R.id.recyclerView_folder);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        setVisibility(GONE);
        // Bound once here, so a later change of visibility is enough to change what a tap does.
        setOnClickListener(v -> onInfoClick(getContext()));
    }

    public void showFolder(String name, ArrayList<t94> items, Context context, int type) {
        ArrayList<t94> apps = new ArrayList<>();
        for (t94 item : items) {
            // Items whose d is empty are skipped; d must not be null, or equals throws.
            if (!item.d.equals("")) apps.add(item);
        }
        folderName.setText(name);
        // type is carried through to launchApp for its fallback screen.
        recyclerView.setAdapter(new r94(apps, context, (position, app) -> launchApp(app, context, type)));
        setVisibility(VISIBLE);
    }

    public void onInfoClick(Context context) {
        if (getVisibility() == VISIBLE) {
            // Only the folder closes here; the panel stays open.
            setVisibility(GONE);
        } else {
            t64.a("ACTION_REMOVE_EDGE_VIEW", context);
        }
    }

    /**
     * Starts the app through UnlockActivity while the keyguard is locked; an app with nothing to
     * launch opens the settings of the apps edge of the given type, one that fails the store page.
     */
    public static void launchApp(t94 app, Context context, int type) {
        try {
            // The panel is removed before the start, so the launched screen is not covered by the
            // overlay.
            t64.a("ACTION_REMOVE_EDGE_VIEW", context);
            // A null or blank e means the package's default launch activity. Otherwise d and e are
            // used as package and class of the exact component.
            Intent intent = app.e == null || app.e.trim().equals("")
                    ? context.getPackageManager().getLaunchIntentForPackage(app.d)
                    : new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(app.d, app.e));
            // getLaunchIntentForPackage returns null when the package has no launchable activity,
            // which leads to the fallback here.
            if (intent == null) {
                intent = new Intent(context, AppsEdgeActivity.class).putExtra("APP_TYPE", type);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null && keyguardManager.isKeyguardLocked()) {
                // The built intent travels as the "action" extra of the intent that starts
                // UnlockActivity.
                intent = new Intent(context, UnlockActivity.class).putExtra("action", intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            t64.c(context, app.d);
            t64.b("Download app first", context);
        }
    }
}
