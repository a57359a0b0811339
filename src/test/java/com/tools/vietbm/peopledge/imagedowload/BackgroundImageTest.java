/*
 * Checks the background-image flow end to end. A zip served by a local HTTP server is downloaded
 * and unpacked before the image-choice screen opens. A thumbnail chosen on that screen is saved as
 * the background, and an image picked from the gallery is saved the same way. All three flows are
 * judged by assertPathSaved, which expects both the stored path and a final
 * ACTION_UPDATE_BACKGROUND_PATH broadcast, so each flow must store the value and then announce it.
 */
package com.tools.vietbm.peopledge.imagedowload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;

import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.qz3;
import com.google.android.gms.dynamic.t64;
import com.sun.net.httpserver.HttpServer;
import com.tools.vietbm.peopledge.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackgroundImageTest extends AppTestBase {
    public Application app = RuntimeEnvironment.getApplication();
    /**
     * prefs is obtained when the test instance is built, from the Robolectric application of that
     * run, and is what assertPathSaved reads from.
     */
    public q34 prefs = t64.d(app);
    /**
     * folder is the external-storage base for both the download target and every expected
     * background path, so the zip, its unpacked c1.jpg and the saved thumbnail path are all
     * checked relative to it.
     */
    public String folder = Environment.getExternalStorageDirectory() + "/Edge Screen S9/";

    /**
     * The stored path is read with an empty default, so an unsaved value fails unless path is
     * empty too. Only the last broadcast sent is checked, so the update broadcast must come after
     * any other broadcast of the flow.
     */
    public void assertPathSaved(String path) {
        assertEquals(path, l04.a(prefs, "com.example.tools.edge.background_path", ""));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("ACTION_UPDATE_BACKGROUND_PATH", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void downloadedZipIsUnpackedAndLeadsToTheImageChoice() throws IOException {
        // Builds in memory a zip with a directory entry and one three-byte file, so the later
        // length check of 3 proves that c1.jpg came out of this archive.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("background/"));
            zip.putNextEntry(new ZipEntry("background/c1.jpg"));
            zip.write(new byte[]{1, 2, 3});
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/backgrounds/background.zip", exchange -> {
            // The exact body length is declared, so the client receives a fixed-length response
            // rather than a chunked one.
            exchange.sendResponseHeaders(200, bytes.size());
            exchange.getResponseBody().write(bytes.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            // Both storage permissions are granted before the activity is set up, since the flow
            // writes the zip and its unpacked files under external storage.
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            DownloadImage screen = Robolectric.buildActivity(DownloadImage.class).setup().get();
            // The request for the served zip gets the target under folder and the screen's
            // listener, then is handed to the screen's download manager, and the returned value is
            // kept in screen.downloadId.
            qz3 request = new qz3(Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/backgrounds/background.zip"));
            request.e = Uri.parse(folder + "background.zip");
            request.j = screen.listener;
            screen.downloadId = screen.downloadManager.a.a(request);
            // Polls for up to 10 seconds, sleeping 50 ms and draining the main looper each round,
            // because the download runs off the main thread while its callbacks land on the main
            // looper. The loop stops as soon as the screen finishes itself or the deadline passes,
            // and the assertions below then report the outcome.
            for (long end = System.currentTimeMillis() + 10000; !screen.isFinishing() && System.currentTimeMillis() < end; ) {
                SystemClock.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // The next started activity must be the image choice, c1.jpg must hold exactly the
            // three archived bytes, and the zip must still be found by the screen.
            assertEquals(SellectImageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertEquals(3, new File(folder + "background/c1.jpg").length());
            assertTrue(screen.backgroundZipExists());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void chosenThumbnailIsSavedAsTheBackground() {
        SellectImageActivity screen = Robolectric.buildActivity(SellectImageActivity.class).setup().get();
        // The thumbnail with view id 3 is selected first and the set button pressed second; the
        // path expected afterwards is background/c4.jpg under folder.
        screen.findViewById(3).performClick();
        screen.findViewById(com.tools.vietbm.peopledge.R.id.btn_set_bg).performClick();
        assertPathSaved(folder + "background/c4.jpg");
    }

    @Test
    public void galleryImageIsSavedAsTheBackground() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An empty file is created in the cache directory, so the Uri returned from the picker
        // points at a real file.
        File image = new File(app.getCacheDir(), "picked.jpg");
        new FileOutputStream(image).close();
        SellectImageSDActivity screen = Robolectric.buildActivity(SellectImageSDActivity.class).setup().get();
        screen.findViewById(com.tools.vietbm.peopledge.R.id.btn_sellect_gallery).performClick();
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // The picker result carries a file Uri for that image. The screen records it in
        // selectedPath, and the start button must both save that path and leave a file at it.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        screen.findViewById(com.tools.vietbm.peopledge.R.id.btn_welcome_start).performClick();
        assertPathSaved(screen.selectedPath);
        assertTrue(new File(screen.selectedPath).exists());
    }
}
