/*
 * Takes one screenshot through the MediaProjection API and saves it as a PNG. onCreate starts a
 * background looper thread that owns `handler`, gets write-storage permission if needed, then asks
 * the user to consent to screen capture. After consent, onActivityResult waits 200 ms on that
 * thread, prepares the folder, display and density, and calls startCapture, which mirrors the
 * screen into an ImageReader. ImageSaver saves the first frame it gets, tears down the virtual
 * display and projection, and triggers a media scan and a notification before the activity
 * finishes. RotationListener rebuilds the virtual display whenever the display rotation changes,
 * and these classes share the fields below across threads.
 */
package com.tools.vietbm.peopledge.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.OrientationEventListener;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.tools.vietbm.peopledge.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ScreenCaptureActivity extends Activity {
    public final static String TAG = ScreenCaptureActivity.class.getName();
    /**
     * REQUEST_CODE tags the screen-capture consent result and REQUEST_CODE_PERMISSION tags the
     * storage permission request; each callback ignores the other codes.
     */
    private static final int REQUEST_CODE = 100, REQUEST_CODE_PERMISSION = 1;
    /**
     * Static and set in onActivityResult before any capture starts; ImageSaver appends the file
     * name directly, so the value must end with a slash.
     */
    public static String saveDir;
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    public MediaProjectionManager projectionManager;
    public Display display;
    /**
     * width and height come from the display size in startCapture, and ImageSaver uses them to
     * size the bitmap; densityDpi comes from the resources.
     */
    public int width, height, densityDpi;
    public ImageReader imageReader;
    public Context appContext;
    /**
     * Assigned from the background thread started in onCreate, so it is null until that thread
     * runs; the virtual display callbacks and the image listener are delivered on it.
     */
    public Handler handler;
    public RotationListener orientationListener;
    /**
     * Set once the first frame is being saved; any later frame returns early, so at most one file
     * is written.
     */
    public boolean capturing = false;
    /**
     * Starts at 0 and is compared with display.getRotation() to detect real rotation changes.
     */
    public int lastRotation;

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // Consent was refused or cancelled, so whatever exists is released and the activity closes
        // without capturing.
        if (resultCode != RESULT_OK) {
            if (virtualDisplay != null) {
                virtualDisplay.release();
                virtualDisplay = null;
                if (imageReader != null) {
                    imageReader.setOnImageAvailableListener(null, null);
                }
            }
            if (mediaProjection != null) {
                mediaProjection.stop();
                mediaProjection = null;
            }
            finish();
            return;
        }
        mediaProjection = projectionManager.getMediaProjection(resultCode, intent);

        // Runs on the background looper thread rather than the main thread, so startCapture and
        // the image listener all run there.
        handler.postDelayed(() -> {
            Log.d(TAG, "Error postDelayed ");
            if (mediaProjection != null) {
                Log.d(TAG, "Error sMediaProjection ");
                saveDir = Environment.getExternalStorageDirectory() + "/Edge Screen S9/Screenshot/";
                File storeDirectory = new File(saveDir);
                // If the folder can neither be found nor created, no capture is started: the
                // projection stops and the activity closes.
                if (!storeDirectory.exists()) {
                    if (!storeDirectory.mkdirs()) {
                        mediaProjection.stop();
                        mediaProjection = null;
                        finish();
                        return;
                    }
                }
                Log.d(TAG, "Error densityDpi " + saveDir);
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                densityDpi = metrics.densityDpi;
                // display must be set before startCapture, which reads its size, and before the
                // orientation listener is enabled, because that listener reads its rotation.
                display = getWindowManager().getDefaultDisplay();
                startCapture();
                // With no orientation sensor the listener stays disabled and rotation changes are
                // not handled.
                if (orientationListener.canDetectOrientation()) {
                    orientationListener.enable();
                }
            }
        }, 200);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for showNotification, which uses it to reach system services and build the
        // PendingIntent.
        appContext = this;

        StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(policy);

        // Looper.loop() does not return, so this thread keeps serving `handler` after onCreate
        // returns.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                handler = new Handler();
                Looper.loop();
            }
        }.start();

        projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        orientationListener = new RotationListener(this);

        // Below API 23, when the permission is not granted, neither branch runs and the activity
        // stays open without capturing.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(projectionManager.createScreenCaptureIntent(), REQUEST_CODE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            requestPermissions(permissions, REQUEST_CODE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the permission itself instead of reading grantResults; if it is denied, the
        // activity closes.
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION:
                if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(projectionManager.createScreenCaptureIntent(), REQUEST_CODE);
                } else {
                    finish();
                    break;
                }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void startCapture() {
        // getSize follows the current orientation, so width and height swap after a rotation, for
        // example 1080x2220 in portrait becomes 2220x1080 in landscape.
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;

        // The reader holds at most two frames at once.
        imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        // The screen is rendered into the reader's surface at the display's size and density, with
        // display callbacks on `handler`.
        virtualDisplay = mediaProjection.createVirtualDisplay("Screenshot_", width, height, densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY | DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                imageReader.getSurface(), null, handler);
        // Frames arrive on the background handler thread, so ImageSaver may sleep there without
        // blocking the UI.
        imageReader.setOnImageAvailableListener(new ImageSaver(), handler);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Enabled once capture starts; it would otherwise keep the activity and its rebuilds alive.
        orientationListener.disable();
    }

    public final void showNotification(String pathImage) {
        try {

            // new Handler() binds to the calling thread's looper; when called from ImageSaver,
            // that is the background looper thread.
            new Handler().post(() -> {
                NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String id = "67898";
                    CharSequence name = "EDGE_S9_SCREENSHOT";
                    int importance = NotificationManager.IMPORTANCE_HIGH;

                    NotificationChannel mChannel = new NotificationChannel(id, name, importance);
                    mChannel.enableLights(true);
                    mChannel.setLightColor(Color.RED);
                    mChannel.enableVibration(false);

                    if (manager != null) {
                        manager.createNotificationChannel(mChannel);
                    }
                }

                // decodeFile returns null if the file cannot be decoded, and then the notification
                // is built with no large icon or big picture.
                Bitmap largeIconBitmap = BitmapFactory.decodeFile(pathImage);

                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                File file = new File(pathImage);
                intent.setDataAndType(Uri.fromFile(file), "image/*");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                PendingIntent actionPendingIntent = PendingIntent.getActivity(appContext, 0, intent, 0);

                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(appContext, "67898");
                mBuilder.setSmallIcon(R.drawable.ic_main_edge_notificarion);
                mBuilder.setContentTitle(getString(R.string.capture_title));
                mBuilder.setContentText(getString(R.string.capture_content));

                // Below API 27 the large icon is scaled down to the maximum notification icon size
                Bitmap largeIcon;
                // Worked example: a 1000x2000 bitmap with 250x250 limits gives scale min(0.25,
                // 0.125) = 0.125 and a 125x250 icon; Math.max(1, ...) avoids dividing by zero.
                if (largeIconBitmap != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                    Resources res = mBuilder.mContext.getResources();
                    int maxWidth = res.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_width);
                    int maxHeight = res.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_height);
                    if (largeIconBitmap.getWidth() > maxWidth || largeIconBitmap.getHeight() > maxHeight) {
                        double scale = Math.min((double) maxWidth / Math.max(1, largeIconBitmap.getWidth()),
                                (double) maxHeight / Math.max(1, largeIconBitmap.getHeight()));
                        largeIcon = Bitmap.createScaledBitmap(largeIconBitmap,
                                (int) Math.ceil(largeIconBitmap.getWidth() * scale),
                                (int) Math.ceil(largeIconBitmap.getHeight() * scale), true);
                    } else {
                        largeIcon = largeIconBitmap;
                    }
                } else {
                    largeIcon = largeIconBitmap;
                }
                mBuilder.setLargeIcon(largeIcon);
                mBuilder.setContentIntent(actionPendingIntent);
                mBuilder.setColor(getResources().getColor(R.color.classic_colorPrimary));
                mBuilder.setAutoCancel(true);
                // maximum priority
                mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

                // Expanded style showing the screenshot
                NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle(mBuilder);
                // The expanded view uses the original, unscaled bitmap.
                bigPicStyle.bigLargeIcon(largeIconBitmap);
                bigPicStyle.bigPicture(largeIconBitmap);
                bigPicStyle.setBigContentTitle(getString(R.string.capture_title_big));

                if (manager != null) {
                    // The fixed id means a new screenshot notification replaces the previous one.
                    manager.notify(67898, mBuilder.build());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Orientation sensor events arrive often, but it acts only when the display's rotation index
     * differs from lastRotation. It then releases the old virtual display, detaches the listener
     * from the old reader, and calls startCapture to build a reader and display sized for the new
     * orientation.
     */
    public class RotationListener extends OrientationEventListener {

        public RotationListener(Context context) {
            super(context);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.KITKAT)
        public void onOrientationChanged(int orientation) {
            // display is set in onActivityResult before the listener is enabled.
            int rotation = display.getRotation();
            if (rotation != lastRotation) {
                lastRotation = rotation;
                try {
                    if (virtualDisplay != null)
                        virtualDisplay.release();
                    if (imageReader != null)
                        imageReader.setOnImageAvailableListener(null, null);

                    startCapture();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public class ImageSaver implements ImageReader.OnImageAvailableListener {
        @Override
        public void onImageAvailable(ImageReader reader) {
            Image image = null;
            FileOutputStream fos = null;
            Bitmap bitmap = null;

            try {
                // acquireLatestImage is tried up to three times, with sleeps of 68 ms and 36 ms in
                // between, on the handler thread.
                image = imageReader.acquireLatestImage();

                if (image == null)
                    imageReader.acquireNextImage();
                if (image == null) {
                    Thread.sleep(68);
                    image = imageReader.acquireLatestImage();
                    if (image == null)
                        imageReader.acquireNextImage();
                    if (image == null) {
                        Thread.sleep(36);
                        image = imageReader.acquireLatestImage();
                        if (image == null)
                            imageReader.acquireNextImage();
                    }
                }
                if (image == null || capturing)
                    return;
                capturing = true;
                Image.Plane[] planes = image.getPlanes();
                ByteBuffer buffer = planes[0].getBuffer();
                int pixelStride = planes[0].getPixelStride();
                int rowStride = planes[0].getRowStride();
                // Rows can be wider than the image. For example, width 1080, pixelStride 4 and
                // rowStride 4352 give rowPadding 32 bytes, which is 8 extra pixels, so the bitmap
                // is 1088 wide and copyPixelsFromBuffer fits the buffer exactly.
                int rowPadding = rowStride - pixelStride * width;

                bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height,
                        Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);

                // The name has one-second resolution, so two saves within the same second would
                // write the same path.
                String time_stamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                        .format(Calendar.getInstance().getTime());

                String path = saveDir + time_stamp + ".png";
                fos = new FileOutputStream(path);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
                image.close();
                bitmap.recycle();

                // Releasing the display and stopping the projection here ends the session, so no
                // further frames arrive.
                if (virtualDisplay != null) {
                    virtualDisplay.release();
                    virtualDisplay = null;
                    if (imageReader != null) {
                        imageReader.setOnImageAvailableListener(null, null);
                    }
                }
                if (mediaProjection != null) {
                    mediaProjection.stop();
                    mediaProjection = null;
                }

                // Asks the media scanner to index the new file so gallery apps can see it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                showNotification(path);

                String msg = "Path: " + path;

                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                finish();
            } catch (Exception e) {

                // On any failure, the stream, bitmap and image that were opened are closed, and
                // the activity finishes without a notification.
                Log.d(TAG, "Error" + e.toString());
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ioe) {
                    }
                }
                if (bitmap != null) {
                    bitmap.recycle();
                }
                if (image != null) {
                    image.close();
                }

                finish();
            }
        }
    }
}
