/*
 * Shows an animated splash screen, runs a one-time setup on first launch, and then opens the main
 * screen. The setup runs only while the stored LOAD_FIRST_TIME value is not 68. It trims the saved
 * edge list, calls several t64 routines with the preferences, stores default waiting-window sizes,
 * the locale and the screen size, and writes the marker along the way. Separately, the progress
 * bar hides after 2 s and EdgeMainActivity starts after 3 s, and onDestroy cancels that launch if
 * the splash screen is gone first.
 */
package com.tools.vietbm.peopledge.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.dynamic.gc4;
import com.google.android.gms.dynamic.ig;
import com.google.android.gms.dynamic.j04;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.x44;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.control.MyApplication;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.Locale;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class Splashscreen extends Activity {
    /**
     * Carries the delayed launch of the main screen, so onDestroy can cancel it.
     */
    public Handler handler;
    public q34 prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_splashscreen);
            handler = new Handler();
            prefs = t64.d(this);

            ShimmerLayout shimmerLayout = findViewById(R.id.shimmer_text);
            shimmerLayout.startShimmerAnimation();
            final MaterialProgressBar progress_loading_logs = findViewById(R.id.progress_loading_logs);
            // 68 is the marker value written after setup completes. If an exception is thrown
            // before that write, setup runs again on the next launch; the main screen still opens.
            try {
                if (l04.a(prefs, "LOAD_FIRST_TIME", 0) != 68) {
                    // Drop the call log and message edges from the saved edge list
                    ArrayList<gc4> edgePanelItems = t64.h(this, prefs);
                    // Decrementing i after a removal re-checks the item that moved into that slot.
                    // For example, [A, CALL_LOG, MSG, B] removes CALL_LOG at i=1, then MSG lands
                    // at i=1 and is removed too, leaving [A, B].
                    for (int i = 0; i < edgePanelItems.size(); i++) {
                        gc4 item = edgePanelItems.get(i);
                        if (item.d.equals("CALL_LOG_EDGE_TAB") || item.d.equals("MEGAVIETBM_MESSAGE_EDGE")) {
                            edgePanelItems.remove(i);
                            i--;
                        }
                    }
                    // Stores the filtered list back into the preferences.
                    t64.f(edgePanelItems, this, prefs);

                    t64.a(this.prefs, this);
                    t64.k(this, this.prefs);


                    try {
                        Handler handler = new Handler();
                        // Posted to the main looper, so it runs after onCreate returns; an
                        // exception thrown inside it is not caught by the surrounding try.
                        handler.post(() -> {
                            t64.j(this, prefs);
                        });
                    } catch (Exception e) {
                    }
                    t64.l(this, this.prefs);
                    // Default waiting window size
                    int waitingWindowHeight = getResources().getDimensionPixelSize(R.dimen.waiting_height);
                    int waitingWindowWidth = getResources().getDimensionPixelSize(R.dimen.waiting_width);

                    // A default is stored only when the dimension is within its limit and the
                    // stored value is still 0.
                    if (waitingWindowHeight <= 800 && l04.a(prefs, "WAITING_RIGHT_HEIGHT", 0) == 0) {
                        l04.b(prefs, "WAITING_RIGHT_HEIGHT", waitingWindowHeight);
                    }
                    if (waitingWindowWidth <= 100 && l04.a(prefs, "WAITING_RIGHT_WIDTH", 0) == 0) {
                        l04.b(prefs, "WAITING_RIGHT_WIDTH", waitingWindowWidth);
                    }

                    // Steps after this write are not retried if they throw, because the marker is
                    // already set.
                    l04.b(prefs, "LOAD_FIRST_TIME", 68);

                    // When no language has been saved, the default "English" takes this branch.
                    if (l04.a(prefs, "SELSALOR_LOCAL_VALUE", "English").equals("English")) {

                        Locale locale_set = (Locale) MyApplication.supportedLocales.get(0);
                        ig.p.a(locale_set);
                        j04.a(Splashscreen.this, true);
                    }

                    l04.b(prefs, "SCREEN_WIDTH", x44.b(getApplicationContext()));
                    l04.b(prefs, "SCREEN_HEIGHT", x44.a(getApplicationContext()));
                }
            } catch (Exception e) {
            }
            // This runnable sits on its own Handler, so onDestroy does not cancel it.
            new Handler().postDelayed(() -> {
                progress_loading_logs.setVisibility(View.GONE);
            }, 2000);

            handler.postDelayed(() -> {
                Intent intent = new Intent(Splashscreen.this, EdgeMainActivity.class);
                // NEW_TASK with SINGLE_TOP starts the main activity in a task and avoids a
                // duplicate copy if it is already on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }, 3000);

        } catch (Exception e) {
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Every resource and string this screen reads comes from the context returned by ig.a.
        super.attachBaseContext(ig.a(newBase));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the splash screen before 3 s removes the pending launch, so the main activity
        // does not open.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
