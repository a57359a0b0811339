/*
 * Runs as a sticky service that owns every overlay window of the edge: one handle window, at most
 * one panel, one lighting window and at most one file-browser window. All of them go through the
 * same WindowManager and are kept in fields so they can be removed later. Control arrives only as
 * broadcasts to actionReceiver, which hands each action to methods that rebuild layout params from
 * the saved settings and apply them again. handler, made on the main thread, carries both the
 * lighting timeout and the screenshot callbacks. onDestroy takes the windows down after it
 * unregisters the receiver, so no late broadcast reaches a removed view.
 */
package com.tools.vietbm.peopledge.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.dynamic.EdgeLightingView;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.l64;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.view.EdgeView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import selsalor.edgeview.filebrowseredge.view.FileBrowserActionDetailView;
import selsalor.edgeview.filebrowseredge.view.FileBrowserActionView;

/**
 * Puts the edge on screen over other apps: the handle drawn from the WAITING_* settings, the edge
 * panel that a touch on the handle opens, the edge lighting of a new notification, the file
 * browser's picker and detail views, and the screen capture that RequestMediaProjectionActivity
 * hands over. Each settings screen's broadcast is applied at once.
 */
public class EdgeService extends Service {
    /**
     * Set in onCreate before any window is added; every params builder below reads it and assumes
     * it is non-null.
     */
    public q34 prefs;
    public WindowManager windowManager;
    /**
     * A bare View that has no content of its own: its whole look is the background from
     * handleDrawable. It lives from onCreate to onDestroy.
     */
    public View handleView;
    /**
     * Null whenever no panel is shown. showEdgeView and removeEdgeView use this null as the only
     * open or closed flag, and edgeParams writes into this view, so edgeParams must not run while
     * it is null.
     */
    public EdgeView edgeView;
    /**
     * Holds at most one file-browser window; showFileActionView replaces any earlier one.
     */
    public View fileActionView;
    /**
     * Replaced by a new instance on ACTION_UNREGISTER_ALL_CUSTOM_VIEW, so code must read the field
     * each time and not keep an old reference.
     */
    public EdgeLightingView lightingView;
    public Handler handler = new Handler();
    /**
     * Reads lightingView when it runs, not when it is made, so after a replacement it stops the
     * current view. It is a single instance so that removeCallbacks can cancel a stop that is
     * still pending.
     */
    public Runnable hideLighting = () -> lightingView.stopAnimation();

    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // An intent with no action is ignored rather than sent to the default branch.
            if (action == null) {
                return;
            }
            switch (action) {
                case "ACTION_REMOVE_EDGE_VIEW":
                    removeEdgeView();
                    break;
                case "ACTION_SHOW_EDGE_VIEW":
                    showEdgeView();
                    break;
                case "EDGE_LIGHTING_NEW_NOTIFICATION":
                    lightingView.startAnimation();
                    // Each new notification restarts the timer. The pending stop is cancelled
                    // before a new one is posted, so with EDGE_LIGHTING_TIME 30 the lighting stays
                    // 30 × 1000 = 30000 ms after the latest notification, not the first.
                    handler.removeCallbacks(hideLighting);
                    handler.postDelayed(hideLighting, l04.a(prefs, "EDGE_LIGHTING_TIME", 30) * 1000L);
                    break;
                case "ACTION_UNREGISTER_ALL_CUSTOM_VIEW":
                    // The lighting view lets go of its receivers with the panel's pages; a new
                    // one takes its place.
                    windowManager.removeView(lightingView);
                    addLightingView();
                    break;
                case "ACTION_UPDATE_BACKGROUND_TYPE":
                case "ACTION_UPDATE_BACKGROUND_BLUR":
                case "ACTION_UPDATE_BACKGROUND_OPACITY":
                case "ACTION_UPDATE_BACKGROUND_COLOR":
                case "ACTION_UPDATE_BACKGROUND_PATH":
                case "ACTION_UPDATE_DIM_BACKGROUND":
                case "ACTION_HIDE_NAVIAGTION_BAR":
                case "ACTION_UPDATE_NAVIGATION_FULL_SCREEN_MODE_EDGE":
                    // Only an open panel needs its params applied again, and edgeParams
                    // dereferences edgeView. A later panel reads the settings anyway when
                    // showEdgeView builds it.
                    if (edgeView != null) {
                        windowManager.updateViewLayout(edgeView, edgeParams());
                    }
                    break;
                case "ACTION_COPPY_FILE":
                case "ACTION_MOVE_FILE":
                    FileBrowserActionView picker = new FileBrowserActionView(EdgeService.this);
                    // The path extra is keyed by the action name itself; mode 1 goes with
                    // ACTION_COPPY_FILE and 2 with ACTION_MOVE_FILE.
                    picker.setMode(intent.getStringExtra(action), action.equals("ACTION_COPPY_FILE") ? 1 : 2);
                    showFileActionView(picker);
                    break;
                case "ACTION_DETAIL_FILE":
                case "ACTION_DELETE_FILE":
                    FileBrowserActionDetailView detail = new FileBrowserActionDetailView(EdgeService.this);
                    // As with the picker, the extra is keyed by the action; 1 goes with
                    // ACTION_DETAIL_FILE and 2 with ACTION_DELETE_FILE.
                    detail.setData(intent.getStringExtra(action), action.equals("ACTION_DETAIL_FILE") ? 1 : 2);
                    showFileActionView(detail);
                    break;
                case "ACTION_HIDE_VIEW_BR_ACTION":
                    hideFileActionView();
                    break;
                case "ACTION_START_SCREEN_SHOT":
                    takeScreenshot(intent.getParcelableExtra("EXTRA_RESULT_INTENT"));
                    break;
                // Reached by every action in the filter that has no case above: the WAITING_*
                // updates, ACTION_UPDATE_VIBRATION_STRENGTH and ACTION_HIDE_IN_LAND_MODE.
                default:
                    // The handle's settings
                    updateHandle();
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; null refuses any bind.
        return null;
    }

    /**
     * The order matters. prefs and windowManager come first because handleParams reads them. The
     * handle window must be added before updateHandle calls updateViewLayout on it. The receiver
     * is registered last, so no broadcast arrives before the windows exist.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate() {
        super.onCreate();
        prefs = t64.d(this);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // On O and later the service runs in the foreground, with a minimum-importance
        // notification on its own channel; older releases skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("edge_service", getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            startForeground(1, new Notification.Builder(this, "edge_service").setSmallIcon(R.drawable.ic_main_edge_notificarion)
                    .setContentTitle(getString(R.string.app_name)).setContentText(getString(R.string.edge_service_running)).build());
        }
        handleView = new View(this);
        handleView.setOnTouchListener(this::onHandleTouch);
        windowManager.addView(handleView, handleParams());
        updateHandle();
        addLightingView();

        IntentFilter filter = new IntentFilter();
        // Every action that onReceive handles must be listed here. Any listed action without its
        // own case falls to the default branch, so a new handle setting needs only one new entry.
        for (String action : new String[]{"ACTION_REMOVE_EDGE_VIEW", "ACTION_SHOW_EDGE_VIEW", "ACTION_UPDATE_WAITING_RIGHT",
                "ACTION_UPDATE_WAITING_BORDER", "ACTION_UPDATE_WAITING_SETTINGS_NORMAL", "ACTION_UPDATE_VIBRATION_STRENGTH",
                "ACTION_UPDATE_BACKGROUND_TYPE", "ACTION_UPDATE_BACKGROUND_BLUR", "ACTION_UPDATE_BACKGROUND_OPACITY",
                "ACTION_UPDATE_BACKGROUND_COLOR", "ACTION_UPDATE_BACKGROUND_PATH", "ACTION_UPDATE_DIM_BACKGROUND",
                "ACTION_HIDE_IN_LAND_MODE", "ACTION_HIDE_NAVIAGTION_BAR", "ACTION_UPDATE_NAVIGATION_FULL_SCREEN_MODE_EDGE",
                "ACTION_COPPY_FILE", "ACTION_MOVE_FILE", "ACTION_DETAIL_FILE", "ACTION_DELETE_FILE",
                "ACTION_HIDE_VIEW_BR_ACTION", "ACTION_START_SCREEN_SHOT", "EDGE_LIGHTING_NEW_NOTIFICATION",
                "ACTION_UNREGISTER_ALL_CUSTOM_VIEW"}) {
            filter.addAction(action);
        }
        registerReceiver(actionReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed; the intent is not read,
        // because all setup happens in onCreate.
        return START_STICKY;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation can switch between portrait and landscape, and the handle's visibility
        // depends on that.
        updateHandle();
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no broadcast can reach a window while it is being removed.
        unregisterReceiver(actionReceiver);
        removeEdgeView();
        // The same call that showEdgeView makes before it builds a new panel; here it lets the
        // last panel's pages release their receivers.
        t64.a("ACTION_UNREGISTER_ALL_CUSTOM_VIEW", this);
        hideFileActionView();
        handler.removeCallbacks(hideLighting);
        lightingView.unregisterReceivers();
        windowManager.removeView(lightingView);
        windowManager.removeView(handleView);
        super.onDestroy();
    }

    /**
     * From O, TYPE_APPLICATION_OVERLAY is the overlay type apps may use; TYPE_PHONE covers older
     * releases.
     */
    public int overlayType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
    }

    /**
     * The handle sits on the chosen side, WAITING_RIGHT_POSITION away from the middle, and does
     * not take the keyboard focus.
     */
    public WindowManager.LayoutParams handleParams() {
        int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // With SHOW_IN_LOCK_SCREEN at 1, the handle is also drawn over the keyguard.
        if (l04.a(prefs, "SHOW_IN_LOCK_SCREEN", 0) == 1) {
            flags |= WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        }
        // Size in pixels; l04.a is given 40 and 600 as the defaults for width and height.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(l04.a(prefs, "WAITING_RIGHT_WIDTH", 40),
                l04.a(prefs, "WAITING_RIGHT_HEIGHT", 600), overlayType(), flags, PixelFormat.TRANSLUCENT);
        // WAITING_RIGHT_ENABLE at 1 pins the handle to the right edge, and any other value to the
        // left. CENTER_VERTICAL makes y an offset from the vertical middle, so y = 100 moves it
        // 100 px down and y = -100 moves it 100 px up.
        params.gravity = (l04.a(prefs, "WAITING_RIGHT_ENABLE", 1) == 1 ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL;
        params.y = l04.a(prefs, "WAITING_RIGHT_POSITION", l64.y);
        return params;
    }

    /**
     * Redraws the handle from its settings; it hides in landscape when HIDE_IN_LAND_MODE is set.
     */
    public void updateHandle() {
        // With WAITING_RIGHT_VISIBLE at 0 only the drawable turns transparent, so the handle still
        // takes touches.
        handleView.setBackground(handleDrawable(l04.a(prefs, "WAITING_RIGHT_VISIBLE", 1) == 1));
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        handleView.setVisibility(landscape && l04.a(prefs, "HIDE_IN_LAND_MODE", 0) == 1 ? View.GONE : View.VISIBLE);
        // Applying the layout again also picks up a changed size, side, position or lock-screen
        // flag.
        windowManager.updateViewLayout(handleView, handleParams());
    }

    public Drawable handleDrawable(boolean visible) {
        GradientDrawable drawable = new GradientDrawable();
        // A hidden handle gets a transparent fill and, through the condition below, no border,
        // even when WAITING_SHOW_BORDER is 1.
        drawable.setColor(visible ? l04.a(prefs, "WAITING_RIGHT_COLOR", -1728014712) : Color.TRANSPARENT);
        if (visible && l04.a(prefs, "WAITING_SHOW_BORDER", 1) == 1) {
            // A 2 px white outline.
            drawable.setStroke(2, Color.WHITE);
        }
        return drawable;
    }

    /**
     * A touch shows the handle (when WAITING_SHOW_WHEN_TOUCH is set) and vibrates (when
     * WAITING_VIBRATION is set); letting go opens the panel.
     */
    public boolean onHandleTouch(View view, MotionEvent event) {
        // ACTION_MOVE and ACTION_CANCEL change nothing. After a cancelled touch, the handle keeps
        // the look it got on down until the next updateHandle.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (l04.a(prefs, "WAITING_SHOW_WHEN_TOUCH", 1) == 1) {
                view.setBackground(handleDrawable(true));
            }
            if (l04.a(prefs, "WAITING_VIBRATION", 0) == 1) {
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(l04.a(prefs, "NAVIGATION_VIBRATION_STRENGTH", 4));
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Restores the look saved in the settings before the panel opens, undoing the shown
            // state from ACTION_DOWN.
            updateHandle();
            showEdgeView();
        }
        // Consuming every event keeps the gesture's later events coming, which is how ACTION_UP
        // reaches this listener.
        return true;
    }

    /**
     * A new panel each time, so that it shows what the settings screens saved meanwhile. The
     * pages of the panel before let go of their receivers only now, so that an answer that comes
     * after that panel closed (a consent, a permission, a picked contact) still reaches them.
     */
    public void showEdgeView() {
        if (edgeView != null) {
            // A second tap while a panel is open changes nothing.
            return;
        }
        t64.a("ACTION_UNREGISTER_ALL_CUSTOM_VIEW", this);
        // edgeView must be assigned before edgeParams runs, because edgeParams sets this view's
        // background and UI flags.
        edgeView = new EdgeView(this);
        windowManager.addView(edgeView, edgeParams());
        edgeView.showContainer();
    }

    public void removeEdgeView() {
        if (edgeView == null) {
            return;
        }
        windowManager.removeView(edgeView);
        // Clearing the field is what lets the next showEdgeView build a panel.
        edgeView = null;
    }

    /**
     * The panel's window takes the keys (BACK closes it); its background follows
     * SAVE_BACKGROUND_TYPE: 0 the colour, 1 and 3 a blur of what is behind, 2 the chosen image,
     * each at SAVE_BACKGROUND_OPACITY.
     */
    public WindowManager.LayoutParams edgeParams() {
        int flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        if (l04.a(prefs, "ENABLE_DIM_BACKGROUND", 0) == 1) {
            flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        }
        int type = l04.a(prefs, "SAVE_BACKGROUND_TYPE", 1);
        // Blur behind exists only from API 31 (S). Below that, types 1 and 3 get no blur, only the
        // black background below.
        if ((type == 1 || type == 3) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, overlayType(), flags, PixelFormat.TRANSLUCENT);
        // The dim amount takes effect only when FLAG_DIM_BEHIND was set above.
        params.dimAmount = 0.5f;
        if ((type == 1 || type == 3) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            params.setBlurBehindRadius(l04.a(prefs, "SAVE_BACKGROUND_BLUR", 0));
        }
        // Every type other than 0 starts black. Type 2 swaps in the image only when the file
        // decodes, so a missing or unreadable path leaves it black.
        Drawable background = new ColorDrawable(type == 0 ? l04.a(prefs, "SAVE_BACKGROUND_COLOR", -1728014712) : Color.BLACK);
        if (type == 2) {
            Bitmap image = BitmapFactory.decodeFile(l04.a(prefs, "com.example.tools.edge.background_path", ""));
            if (image != null) {
                background = new BitmapDrawable(getResources(), image);
            }
        }
        // Type 1 halves the opacity, so 255 gives 255 / 2 = 127 and the blur shows through the
        // black. Type 3 uses alpha 0, so only the blur is seen. Types 0 and 2 use the opacity as
        // it is.
        background.setAlpha(type == 1 ? l04.a(prefs, "SAVE_BACKGROUND_OPACITY", 255) / 2 : type == 3 ? 0 : l04.a(prefs, "SAVE_BACKGROUND_OPACITY", 255));
        // A side effect on the panel, so each call here also refreshes the panel's look, not only
        // its window params.
        edgeView.setBackground(background);
        int uiFlags = 0;
        if (l04.a(prefs, "HIDE_NAVIAGTION_BAR", 1) == 1) {
            // IMMERSIVE_STICKY lets a swipe show the bars for a moment without clearing the hide
            // flags.
            uiFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        if (l04.a(prefs, "NAVIGATION_FULL_SCREEN_MODE_EDGE", 0) == 1) {
            uiFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        // Set every time, so turning both options off clears the flags an earlier call applied.
        edgeView.setSystemUiVisibility(uiFlags);
        return params;
    }

    /**
     * The lighting covers the whole screen without taking touches, hidden until a notification
     * comes; it starts with the colours of the lighting screen.
     */
    public void addLightingView() {
        // A fresh view each time, so its colours come from the settings saved at that moment.
        lightingView = new EdgeLightingView(this);
        lightingView.setColors(t64.a(prefs));
        lightingView.setVisibility(View.GONE);
        // FLAG_NOT_TOUCHABLE passes every touch to the windows below, so the full-screen lighting
        // never blocks the screen.
        windowManager.addView(lightingView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, overlayType(), WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT));
    }

    public void showFileActionView(View view) {
        // The old window is removed first, so only one file window is ever shown.
        hideFileActionView();
        fileActionView = view;
        // Unlike the lighting window, this one is touchable and focusable, so the picker takes
        // input.
        windowManager.addView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, overlayType(), WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT));
    }

    public void hideFileActionView() {
        if (fileActionView != null) {
            windowManager.removeView(fileActionView);
            fileActionView = null;
        }
    }

    /**
     * Captures one frame of the screen with the consent that RequestMediaProjectionActivity got,
     * saves it as a PNG in the app's Screenshot folder and lets that activity close.
     */
    public void takeScreenshot(Intent resultData) {
        // The projection is built from RESULT_OK and the saved consent intent. When it is null,
        // the same ACTION_STOP_SCREEN_SHOT that a success sends ends the capture at once, so the
        // activity still closes.
        MediaProjection projection = ((MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE)).getMediaProjection(Activity.RESULT_OK, resultData);
        if (projection == null) {
            t64.a("ACTION_STOP_SCREEN_SHOT", this);
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Up to 2 images at once; acquireLatestImage drops older ones, so only the newest frame is
        // read.
        ImageReader reader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2);
        VirtualDisplay display = projection.createVirtualDisplay("screenshot", metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, handler);
        reader.setOnImageAvailableListener(imageReader -> {
            Image image = imageReader.acquireLatestImage();
            // A frame may not be ready yet; returning keeps the listener for the next one.
            if (image == null) {
                return;
            }
            Image.Plane plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            // Rows can be padded, so rowStride / pixelStride gives the buffer's row width in
            // pixels. For example, a rowStride of 4352 with a pixelStride of 4 gives 1088 on a
            // 1080 px wide screen. The bitmap takes that width so copyPixelsFromBuffer matches the
            // buffer, and it is cropped when saved.
            int rowWidth = plane.getRowStride() / plane.getPixelStride();
            Bitmap bitmap = Bitmap.createBitmap(rowWidth, metrics.heightPixels, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(buffer);
            image.close();
            // The listener is detached and the display and projection are released right after the
            // first frame, so each call captures one image only.
            imageReader.setOnImageAvailableListener(null, null);
            display.release();
            projection.stop();
            File folder = new File(Environment.getExternalStorageDirectory(), "Edge Screen S9/Screenshot");
            folder.mkdirs();
            // Locale.US keeps the digits of the yyyyMMdd_HHmmss name in ASCII whatever the device
            // locale is.
            File file = new File(folder, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Crops back to widthPixels × heightPixels, dropping the padding columns; PNG is
                // lossless, so the quality of 100 has no effect.
                Bitmap.createBitmap(bitmap, 0, 0, metrics.widthPixels, metrics.heightPixels).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Also sent when saving threw, so the requesting activity still closes.
            t64.a("ACTION_STOP_SCREEN_SHOT", this);
        }, handler);
    }
}
