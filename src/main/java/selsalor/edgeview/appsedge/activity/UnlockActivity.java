/*
 * Shows over the keyguard, turning the screen on and keeping it on. It starts the Intent carried
 * in the "action" extra once the user unlocks, or after a two-second fallback, and then finishes.
 * Three paths lead to launchTarget: the unlock broadcast, the delayed runnable and onDestroy. The
 * launched flag lets only the first of them start the target.
 */
package selsalor.edgeview.appsedge.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.tools.vietbm.peopledge.R;

public class UnlockActivity extends Activity {
  public Handler handler = new Handler();
  public boolean launched = false;

  /**
   * Does nothing if the activity is already finishing, for example after the unlock broadcast has
   * launched the target.
   */
  public final Runnable delayedLaunch = new Runnable() {
    public void run() {
      if (!isFinishing()) {
        launchTarget();
        finish();
      }
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().getAttributes().windowAnimations = R.style.custom_animation_ac;
    // Registered here and unregistered in onDestroy, so the receiver lives only as long as the
    // activity.
    registerReceiver(unlockReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow()
        .addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // Fall back to launching the target after two seconds
    handler.postDelayed(delayedLaunch, 2000);
  }

  @Override
  public void onDestroy() {
    // Covers a close that neither the unlock nor the timer triggered; the launched flag stops a
    // second start.
    launchTarget();
    super.onDestroy();
    unregisterReceiver(unlockReceiver);
  }

  public final void launchTarget() {
    if (!launched) {
      launched = true;
      Intent intent = getIntent();
      Bundle extras = intent.getExtras();
      // The "action" extra has to hold an Intent. A failing start is printed and leaves launched
      // set to true.
      Intent target = (Intent) extras.get("action");
      try {
        getApplicationContext().startActivity(target);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    // Replacing the intent makes a later launchTarget read the newest "action" extra.
    setIntent(intent);
  }

  public BroadcastReceiver unlockReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
            launchFromUnlock(UnlockActivity.this);
            finish();
          }
        }
      };

  public static void launchFromUnlock(UnlockActivity unlockActivity) {
    unlockActivity.launchTarget();
  }
}
