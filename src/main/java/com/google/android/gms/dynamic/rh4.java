/*
 * Shared state: the list g, the selected row j and the playing flag k. The view ph4 does the real
 * player work. The Runnable l runs on the main looper every 100 ms, moves the row's position
 * forward and redraws the row until its callbacks are removed. Tap sequence: tapping row 2 while j
 * is -1 prepares and starts it; tapping 2 again pauses; a third tap resumes without preparing.
 * Tapping 5 then releases row 2, resets its position to 0 and prepares row 5.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.tools.vietbm.peopledge.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import selsalor.edgeview.recorder.db.AppDataBase;

/**
 * Presenter of the recordings list: loads the saved recordings, plays one at a time (a tap plays,
 * pauses or resumes; the position advances every 100 ms) and renames or deletes them.
 */
public class rh4 implements RecordingListPresenter {
    public final ph4 b;
    public final Context c;
    /**
     * Replaced as a whole on the main looper once the background load finishes.
     */
    public List<vg4> g = new ArrayList<>();
    public final Handler i = new Handler(Looper.getMainLooper());
    /**
     * -1 when no row is selected; the value is kept while paused, so the next tap on that row
     * resumes.
     */
    public int j = -1;
    /**
     * True only while l is scheduled.
     */
    public boolean k;
    public final Runnable l = new Runnable() {
        @Override
        public void run() {
            // Calls to c() remove l before j changes, so j here points at the row that is playing.
            vg4 item = g.get(j);
            // h grows by 100 per tick and is capped at e; with h 4950 and e 5000, the next tick
            // gives 5000.
            item.h = Math.min(item.h + 100, item.e);
            b.b(Integer.valueOf(j));
            b.f(j);
            // l posts itself again, so only removeCallbacks stops it.
            i.postDelayed(this, 100);
        }
    };

    public rh4(ph4 view, Context context) {
        b = view;
        c = context;
    }

    public ug4 e() {
        return AppDataBase.getInstance(c).getRepository();
    }

    /**
     * Loads the recordings off the main thread, then shows them or the empty label.
     */
    public void b() {
        // The repository is queried on a background thread; the result is applied through the main
        // handler, so g only changes on the main thread.
        AsyncTask.execute(() -> {
            List<vg4> items = e().a();
            i.post(() -> {
                g = items;
                b.m();
                if (g.isEmpty()) {
                    b.t();
                    b.p();
                }
            });
        });
    }

    /**
     * Redraws the row that was playing.
     */
    public void a() {
        // j can be -1, or beyond a list that has since shrunk.
        if (j >= 0 && j < g.size()) {
            b.a(Integer.valueOf(j));
        }
    }

    /**
     * Ends the playback: the player is released and the row goes back to the start.
     */
    public void c() {
        // Ticks stop before the position is reset, so l cannot move it forward again.
        i.removeCallbacks(l);
        if (j >= 0) {
            b.g(j);
            if (j < g.size()) {
                g.get(j).h = 0;
            }
        }
        // j is left as it is; callers set it.
        k = false;
    }

    @Override
    public int d() {
        return g.size();
    }

    @Override
    public vg4 b(int position) {
        return g.get(position);
    }

    @Override
    public void c(int position) {
        // Tapping the row that is playing pauses it: ticks stop and the view pauses, but j stays
        // so the next tap resumes.
        if (position == j && k) {
            i.removeCallbacks(l);
            b.h(position);
            k = false;
            return;
        }
        // Tapping a different row releases the old one and redraws it, then prepares the new one.
        // If preparation fails, the message is shown, j goes back to -1 and nothing plays.
        if (position != j) {
            c();
            a();
            j = position;
            try {
                b.b(position, g.get(position));
            } catch (IOException e) {
                b.b(e.getMessage());
                j = -1;
                return;
            }
        }
        // This line is reached both for a newly prepared row and for resuming a paused one; b.c
        // starts the player and the ticks begin.
        b.c(position);
        k = true;
        i.post(l);
    }

    @Override
    public void d(int position) {
        b.a(position, g.get(position));
    }

    /**
     * Deletes the recording and its file.
     */
    public void a(int position) {
        // The playing row is stopped and deselected before it is removed.
        if (position == j) {
            c();
            j = -1;
        }
        vg4 item = g.remove(position);
        // The file is deleted on the calling thread and the database row on a background thread.
        new File(item.d).delete();
        AsyncTask.execute(() -> e().b(item));
        b.m();
        if (g.isEmpty()) {
            b.t();
            b.p();
        }
    }

    /**
     * Renames the recording and its file, which stays in its folder.
     */
    public void a(int position, String name) {
        vg4 item = g.get(position);
        File file = new File(item.d);
        File renamed = new File(file.getParent(), name);
        // Nothing changes if the name is taken or the rename fails. The new file stays in the old
        // folder: /x/a.m4a renamed to "b" becomes /x/b.
        if (renamed.exists() || !file.renameTo(renamed)) {
            b.b(c.getString(R.string.file_name_taken, name));
            return;
        }
        // The record is updated only after the file has moved, so the stored path always names an
        // existing file.
        item.c = name;
        item.d = renamed.getPath();
        AsyncTask.execute(() -> e().a(item));
        b.a(Integer.valueOf(position));
    }
}
