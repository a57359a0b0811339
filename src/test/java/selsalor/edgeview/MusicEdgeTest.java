/*
 * Checks the music page against a media session added through the shadow MediaSessionManager, and
 * the screen that lists apps which receive media buttons. The session's controller is a dynamic
 * proxy that records the key events sent to it, so the test sees what the play/pause button sends.
 * The page is then driven by changing the controller's metadata and playback state and moving the
 * main looper's clock forward.
 */
package selsalor.edgeview;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaMetadata;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.dynamic.pe4;
import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import selsalor.edgeview.music_edge.activity.ActivityChooseAppAudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MusicEdgeTest extends AppTestBase {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void playPauseSendsTheMediaKeyToThePlayingSessionAndFollowsItsState() {
        List<KeyEvent> keys = new ArrayList<>();
        // Only sendMediaButton is recorded, with its second argument being the KeyEvent. The other
        // answers let the platform classes use the proxy: a fixed hash, identity equality, a new
        // Binder, true for boolean methods and null otherwise.
        ISessionController session = (ISessionController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ISessionController.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendMediaButton")) {
                        keys.add((KeyEvent) args[1]);
                    }
                    switch (method.getName()) {
                        case "hashCode":
                            return 1;
                        case "equals":
                            return proxy == args[0];
                        case "asBinder":
                            return new Binder();
                        default:
                            return method.getReturnType() == boolean.class ? true : null;
                    }
                });
        MediaController controller = new MediaController(app, new MediaSession.Token(0, session));
        shadowOf(controller).setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "Song").putString(MediaMetadata.METADATA_KEY_ARTIST, "Band").build());
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1).build());
        // Adding the controller to the shadow manager makes it the session the page finds as
        // active.
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(controller);

        pe4 page = new pe4(app);
        // A second of looper time lets the page's posted work run before its views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Song", page.d.getText().toString());
        assertEquals("Band", page.e.getText().toString());
        assertTrue(page.f.icon.k);
        assertEquals(View.GONE, page.findViewById(R.id.request_permision_root_view).getVisibility());

        // One click must send two key events: the first is a press, and the second carries
        // KEYCODE_MEDIA_PLAY_PAUSE.
        page.f.performClick();
        assertEquals(2, keys.size());
        assertEquals(KeyEvent.ACTION_DOWN, keys.get(0).getAction());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, keys.get(1).getKeyCode());

        // The player goes on to the next track paused, plays it and pauses again within the
        // icon's morph; frames come as the clock moves on, 10 ms at a time.
        ShadowChoreographer.setPaused(true);
        shadowOf(controller).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Next").build());
        // Each paused state is held for 1000 ms and the playing state for only 100 ms. After the
        // last pause has had a full second, icon.k must be false and icon.j exactly 0, and the
        // title must be the new metadata's.
        for (int state : new int[]{PlaybackState.STATE_PAUSED, PlaybackState.STATE_PLAYING, PlaybackState.STATE_PAUSED}) {
            shadowOf(controller).executeOnPlaybackStateChanged(new PlaybackState.Builder().setState(state, 0, 1).build());
            for (int ms = 0; ms < (state == PlaybackState.STATE_PLAYING ? 100 : 1000); ms += 10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
        }
        assertEquals("Next", page.d.getText().toString());
        assertFalse(page.f.icon.k);
        assertEquals(0f, page.f.icon.j, 0f);
    }

    @Test
    public void choosingScreenListsTheMediaButtonApps() throws Exception {
        // One activity of package com.player, labelled Player, is made to resolve
        // ACTION_MEDIA_BUTTON. The screen must list it with the label in c and the package in d,
        // and hide its progress bar once the adapter exists.
        ResolveInfo player = new ResolveInfo();
        player.activityInfo = new ActivityInfo();
        player.activityInfo.name = "com.player.MediaButtonReceiver";
        player.activityInfo.nonLocalizedLabel = "Player";
        player.activityInfo.applicationInfo = new ApplicationInfo();
        player.activityInfo.applicationInfo.packageName = "com.player";
        player.activityInfo.packageName = "com.player";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MEDIA_BUTTON), player);
        ActivityChooseAppAudio screen = Robolectric.buildActivity(ActivityChooseAppAudio.class).setup().get();
        VoiceRecorderTest.waitFor(() -> screen.adapter != null);
        assertEquals("Player", screen.appList.get(0).c);
        assertEquals("com.player", screen.appList.get(0).d);
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }
}
