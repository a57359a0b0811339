/*
 * Shows a sliding action panel for one file or folder. showView fills the panel through setInfo
 * and slides it in. Tapping an action fades the panel out, then opens a rename dialog, shares the
 * file, or broadcasts an action string that carries the stored filePath. The slide direction of
 * every show and hide animation follows rightEnabled, which initView reads once from settings. A
 * receiver registered during construction lets other components fade the panel out or make it
 * unregister itself. setInfo has to run before any action, because onClick and sendActionBroadcast
 * both read filePath.
 */
package selsalor.edgeview.filebrowseredge.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.activity.DialogActivityCustom;

import java.io.File;

public class BrowserActionViewInfo extends RelativeLayout implements View.OnClickListener {
    /**
     * Inflating with this view as the parent attaches the layout and returns the parent, so
     * rootView is this view itself.
     */
    public View rootView;
    /**
     * Set first by createAnimations, then replaced by a freshly loaded animation on each showView
     * call.
     */
    public Animation slideInAnimation;
    /**
     * Shared by hideView, hideAnimated and fadeOut, so it holds whichever out-animation was loaded
     * last.
     */
    public Animation slideOutAnimation;
    public Context context;
    public TextView copyText;
    /**
     * Obtained from t64.d in initView and read only there.
     */
    public q34 settings;
    public TextView moveText;
    public TextView shareText;
    public TextView detailText;
    public TextView renameText;
    public TextView deleteText;
    public TextView folderNameText;
    public AppCompatImageView shareIcon;
    /**
     * The initial true is overwritten in initView. When true, the panel slides in with
     * slide_in_left_info and out with slide_out_right. When false, it uses slide_in_right_info and
     * slide_out_left.
     */
    public Boolean rightEnabled = true;
    /**
     * Null until setInfo runs. The rename, share and broadcast actions all read it.
     */
    public String filePath;

    /**
     * Each constructor ends in initView, so the layout, click listeners and receiver exist however
     * the view is created.
     */
    public BrowserActionViewInfo(Context context) {
        super(context);
        initView(context);
    }

    public BrowserActionViewInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BrowserActionViewInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * A visible panel slides out toward the side chosen by rightEnabled. An already hidden panel
     * instead sends ACTION_REMOVE_EDGE_VIEW through t64.a, so a second call reaches past this
     * panel.
     */
    public void hideView(Context context) {
        if (this.getVisibility() == View.VISIBLE) {
            this.slideOutAnimation = AnimationUtils.loadAnimation(context, !rightEnabled ? R.anim.slide_out_left : R.anim.slide_out_right);
            // The view stays on a hardware layer only while the animation runs, and goes back to
            // no layer when it ends.
            this.slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    BrowserActionViewInfo.this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    BrowserActionViewInfo.this.setLayerType(View.LAYER_TYPE_NONE, null);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Visibility becomes GONE at once, so every getVisibility check in this class treats
            // the panel as hidden while the animation is still playing.
            this.setVisibility(GONE);
            this.setAnimation(this.slideOutAnimation);
        } else {
            t64.a("ACTION_REMOVE_EDGE_VIEW", context);
        }
    }

    /**
     * Acts only on a hidden panel, so calling it on a visible one does not refresh the info. The
     * arguments swap places: showView(path, ctx, label) calls setInfo(label, path).
     */
    public void showView(String name, Context context, String dirName) {
        if (this.getVisibility() == View.GONE) {
            setInfo(dirName, name);

            this.slideInAnimation = AnimationUtils.loadAnimation(context, !rightEnabled ? R.anim.slide_in_right_info : R.anim.slide_in_left_info);
            this.slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    BrowserActionViewInfo.this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    BrowserActionViewInfo.this.setLayerType(View.LAYER_TYPE_NONE, null);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            this.setVisibility(VISIBLE);
            this.setAnimation(this.slideInAnimation);
        }
    }

    /**
     * Share controls show only when the path names an existing regular file. A directory or a
     * missing path leaves them GONE.
     */
    public void setInfo (String folderName, String filePath){
        folderNameText.setText(folderName);
        this.filePath = filePath;
        int visible = View.GONE;

        // Sharing is only offered for regular files
        if (new File(filePath).isFile()){
            visible = View.VISIBLE;
        }
        shareText.setVisibility(visible);
        shareIcon.setVisibility(visible);
    }

    /**
     * Matches the visible branch of hideView, but does nothing when the panel is already hidden.
     */
    public void hideAnimated(Context context) {
        if (this.getVisibility() == View.VISIBLE){
            this.slideOutAnimation = AnimationUtils.loadAnimation(context, !rightEnabled ? R.anim.slide_out_left : R.anim.slide_out_right);
            this.slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    BrowserActionViewInfo.this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    BrowserActionViewInfo.this.setLayerType(View.LAYER_TYPE_NONE, null);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            this.setVisibility(GONE);
            this.setAnimation(this.slideOutAnimation);

        }
    }

    /**
     * Always uses hide_view, whatever rightEnabled says.
     */
    public void fadeOut(Context context) {
        if (this.getVisibility() == View.VISIBLE){
            this.slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.hide_view);
            this.slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    BrowserActionViewInfo.this.setLayerType(View.LAYER_TYPE_HARDWARE, null);

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    BrowserActionViewInfo.this.setLayerType(View.LAYER_TYPE_NONE, null);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            this.setVisibility(GONE);
            this.setAnimation(this.slideOutAnimation);

        }
    }

    /**
     * context must be stored before t64.d and registerReceiver, because both use this.context.
     */
    public void initView(Context context) {
        this.context = context;
        settings = t64.d(this.context);
        // A stored value of 1, or the default 1 when nothing is stored, gives true. Any other
        // value, such as 0, gives false.
        rightEnabled = l04.a(settings, "WAITING_RIGHT_ENABLE", 1) == 1;
        registerReceiver();
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rootView = layoutInflater.inflate(R.layout.file_browser_info_view, this);

        copyText = this.rootView.findViewById(R.id.tv_action_coppy);
        moveText = this.rootView.findViewById(R.id.tv_action_move);
        deleteText = this.rootView.findViewById(R.id.tv_action_delete);
        detailText = this.rootView.findViewById(R.id.tv_action_detail);
        shareText = this.rootView.findViewById(R.id.tv_action_share);
        renameText = this.rootView.findViewById(R.id.tv_action_rename);
        folderNameText = this.rootView.findViewById(R.id.tv_folder_name);


        // Only shareIcon is kept as a field, because setInfo toggles its visibility alongside
        // shareText.
        AppCompatImageView copyIcon = this.rootView.findViewById(R.id.im_action_coppy);
        AppCompatImageView move = this.rootView.findViewById(R.id.im_action_move);
        AppCompatImageView delete = this.rootView.findViewById(R.id.im_action_delete);
        AppCompatImageView detail = this.rootView.findViewById(R.id.im_action_detail);
        shareIcon = this.rootView.findViewById(R.id.im_action_share);
        AppCompatImageView rename = this.rootView.findViewById(R.id.im_action_rename);

        // Preloads both animations. showView and the hide methods later replace them.
        createAnimations();

        copyText.setOnClickListener(this);
        moveText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        detailText.setOnClickListener(this);
        shareText.setOnClickListener(this);
        renameText.setOnClickListener(this);

        // Starting GONE lets the first showView pass its visibility check.
        setVisibility(View.GONE);
    }

    /**
     * Sets up the default in and out animations. The out-animation here is the fade (hide_view),
     * not a slide.
     */
    public void createAnimations() {
        this.slideInAnimation = AnimationUtils.loadAnimation(this.context, !rightEnabled ? R.anim.slide_in_right_info : R.anim.slide_in_left_info);
        this.slideOutAnimation = AnimationUtils.loadAnimation(this.context, R.anim.hide_view);

        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                BrowserActionViewInfo.this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                BrowserActionViewInfo.this.setLayerType(View.LAYER_TYPE_NONE, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                BrowserActionViewInfo.this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                BrowserActionViewInfo.this.setLayerType(View.LAYER_TYPE_NONE, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every click starts the fade-out before its action is dispatched.
        fadeOut(this.context);
        switch (view.getId()) {
            case R.id.tv_action_rename:
            case R.id.im_action_rename:
                try {
                    // Sends ACTION_REMOVE_EDGE_VIEW first, then opens DialogActivityCustom with
                    // dialog id 2, the rename title and filePath as its content.
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context.
                    t64.a("ACTION_REMOVE_EDGE_VIEW", context);
                    String name = context.getResources().getString(R.string.action_rename);
                    Intent intent = new Intent(context, DialogActivityCustom.class);
                    Bundle extra = new Bundle();
                    extra.putInt("BUNDLE_ID_DIALOG", 2);
                    extra.putString("BUNDLE_TITLE_DIALOG", name);
                    extra.putString("BUNDLE_CONTAIN_DIALOG", filePath);
                    intent.putExtras(extra);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                } catch (Exception ignored) {
                }
                break;
            case R.id.tv_action_delete:
            case R.id.im_action_delete:
                // Delete, move, copy and detail do no work here. Each broadcasts its action name
                // for a receiver to handle.
                sendActionBroadcast("ACTION_DELETE_FILE");
                break;
            case R.id.tv_action_move:
            case R.id.im_action_move:
                sendActionBroadcast("ACTION_MOVE_FILE");
                break;
            case R.id.tv_action_coppy:
            case R.id.im_action_coppy:
                sendActionBroadcast("ACTION_COPPY_FILE");
                break;
            case R.id.tv_action_share:
            case R.id.im_action_share:
                try {
                    // Hands the file to l04.b. Any exception it throws is swallowed.
                    l04.b(context, new File(filePath));
                } catch (Exception ignored) {
                }
                break;
            case R.id.tv_action_detail:
            case R.id.im_action_detail:
                sendActionBroadcast("ACTION_DETAIL_FILE");
                break;
        }
    }

    /**
     * The Handler is bound to the calling thread's looper, so the send happens after the current
     * click handling returns. An empty filePath sends nothing. setPackage limits delivery to this
     * app, and the extra key equals the action, for example ACTION_DELETE_FILE mapped to the path.
     */
    public void sendActionBroadcast(final String action) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (!filePath.equals("")) {
                    Intent intent = new Intent();
                    intent.setAction(action);
                    intent.setPackage(context.getPackageName());
                    intent.putExtra(action, filePath);
                    context.sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * Only calls super. The receiver stays registered until ACTION_UNREGISTER_ALL_CUSTOM_VIEW
     * arrives.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * ACTION_HIDE_INFO_VIEW fades the panel using the view's stored context rather than the
     * receiver's context. ACTION_UNREGISTER_ALL_CUSTOM_VIEW makes the receiver remove itself.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @SuppressLint("StaticFieldLeak")
        @Override
        public void onReceive(Context context, Intent intent) {

            String action;
            if (intent != null) {
                action = intent.getAction();
                if (action.equals("ACTION_HIDE_INFO_VIEW")) {
                    fadeOut(BrowserActionViewInfo.this.context);
                } else if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                    unregisterReceiver();
                }
            }
        }
    };

    /**
     * Registers on the stored context for exactly two actions. It runs during initView, before any
     * showView.
     */
    public void registerReceiver() {
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction("ACTION_HIDE_INFO_VIEW");
        actionFilter.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        context.registerReceiver(actionReceiver, actionFilter);
    }

    /**
     * The framework throws IllegalArgumentException for a receiver that is not registered.
     * Swallowing it lets repeated unregister broadcasts pass without error.
     */
    public void unregisterReceiver() {
        try {
            context.unregisterReceiver(actionReceiver);
        } catch (IllegalArgumentException illegalArgumentException) {
        }
    }

}
