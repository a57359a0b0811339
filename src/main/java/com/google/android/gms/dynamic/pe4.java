/*
 * Builds the music page and keeps it in step with one media session. Each call to a() drops any
 * old controller, asks the system for active sessions through the RemoteControllerService
 * listener, keeps the first one and registers g, whose callbacks redraw the page through b().
 * Button taps become key down/up pairs sent to that controller, or to the audio manager when there
 * is none. Detaching unregisters g, and links to other screens close the edge first through
 * open().
 */
package com.google.android.gms.dynamic;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tools.vietbm.peopledge.R;

import java.util.List;

import selsalor.edgeview.music_edge.activity.ActivityChooseAppAudio;
import selsalor.edgeview.music_edge.service.RemoteControllerService;
import selsalor.edgeview.music_edge.view.PlayPauseView;

/**
 * Music edge page: the title and artist of the media session that plays, with play/pause,
 * previous and next sent to it as media keys. Sessions are seen through the app's notification
 * listener; without notification access a banner opens its settings.
 */
public class pe4 extends ConstraintLayout {
    public final Context b;
    public MediaController c;
    public TextView d, e;
    public PlayPauseView f;
    /**
     * Both callbacks only redraw, so the title, artist and button always reflect the latest state.
     */
    public final MediaController.Callback g = new MediaController.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            b();
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            b();
        }
    };

    public pe4(Context context) {
        this(context, R.layout.music_edge_view);
    }

    public pe4(Context context, int layout) {
        super(context);
        b = context;
        LayoutInflater.from(context).inflate(layout, this, true);
        d = findViewById(R.id.music_title);
        e = findViewById(R.id.music_artist);
        f = findViewById(R.id.music_play_pause);
        findViewById(R.id.info_contain).setOnClickListener(v -> t64.a("ACTION_REMOVE_EDGE_VIEW", context));
        f.setOnClickListener(v -> a(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        findViewById(R.id.music_previous).setOnClickListener(v -> a(KeyEvent.KEYCODE_MEDIA_PREVIOUS));
        findViewById(R.id.music_next).setOnClickListener(v -> a(KeyEvent.KEYCODE_MEDIA_NEXT));
        findViewById(R.id.btn_edit).setOnClickListener(v -> open(new Intent(context, ActivityChooseAppAudio.class)));
        findViewById(R.id.btn_rq_permision).setOnClickListener(v -> open(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)));
        // The constructor runs a() once, and onAttachedToWindow runs it again, so each attach
        // picks up the current session.
        a();
    }

    public void open(Intent intent) {
        t64.a("ACTION_REMOVE_EDGE_VIEW", b);
        // NEW_TASK allows the start from a context that is not an activity.
        b.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Takes the first active session, or shows the banner when notification access is missing.
     */
    public void a() {
        // Unregistering first keeps g from staying attached to an old controller when a new one is
        // picked.
        if (c != null) {
            c.unregisterCallback(g);
            c = null;
        }
        View banner = findViewById(R.id.request_permision_root_view);
        try {
            MediaSessionManager manager = (MediaSessionManager) b.getSystemService(Context.MEDIA_SESSION_SERVICE);
            // getActiveSessions throws SecurityException when the listener component lacks
            // notification access; that is the only case that shows the banner.
            List<MediaController> sessions = manager.getActiveSessions(new ComponentName(b, RemoteControllerService.class));
            banner.setVisibility(GONE);
            if (!sessions.isEmpty()) {
                // Only the first session in the system's list is followed.
                c = sessions.get(0);
                c.registerCallback(g);
            }
        } catch (SecurityException e) {
            banner.setVisibility(VISIBLE);
        }
        // The redraw runs in both outcomes, so the page shows the nothing-playing text when no
        // session was kept.
        b();
    }

    public void b() {
        MediaMetadata metadata = c == null ? null : c.getMetadata();
        // If there is metadata but no title, getString gives null and the view shows empty text.
        d.setText(metadata == null ? b.getString(R.string.music_nothing_playing) : metadata.getString(MediaMetadata.METADATA_KEY_TITLE));
        e.setText(metadata == null ? "" : metadata.getString(MediaMetadata.METADATA_KEY_ARTIST));
        PlaybackState state = c == null ? null : c.getPlaybackState();
        // Only STATE_PLAYING counts as playing; paused, buffering and every other state count as
        // not playing.
        f.setPlaying(state != null && state.getState() == PlaybackState.STATE_PLAYING);
    }

    /**
     * Presses and releases the media key on the session, or on the one the system picks when
     * none is seen.
     */
    public void a(int keyCode) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            // Both events share one timestamp and a repeat count of 0, so together they make a
            // single press.
            KeyEvent event = new KeyEvent(now, now, action, keyCode, 0);
            if (c != null) {
                c.dispatchMediaButtonEvent(event);
            } else {
                ((AudioManager) b.getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(event);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        a();
    }

    @Override
    public void onDetachedFromWindow() {
        if (c != null) {
            // c itself is kept; the next a() unregisters the callback from it and replaces it.
            c.unregisterCallback(g);
        }
        super.onDetachedFromWindow();
    }

    /**
     * [0] the background colour, or 9696 for the shadow; [1] the text colour, or 69696 to keep it.
     */
    public void a(int[] colors) {
        // Arrays shorter than two entries are ignored completely.
        if (colors == null || colors.length <= 1) {
            return;
        }
        if (colors[1] != 69696) {
            // The one text colour is applied to both the title and the artist.
            d.setTextColor(colors[1]);
            e.setTextColor(colors[1]);
        }
        View panel = findViewById(R.id.music_panel);
        if (colors[0] != 9696) {
            panel.setBackgroundColor(colors[0]);
        } else {
            panel.setBackgroundResource(R.drawable.shadow);
        }
    }
}
