/*
 * A ConstraintLayout panel that shows today's date, the chosen calendar account's name and a list
 * of that account's events, plus a prompt for the calendar read permission. The constructor runs
 * initView, which inflates the layout, fills the view fields through ButterKnife, reads
 * preferences, registers calendarReceiver on the stored context and then starts the first event
 * load on a background executor. Later reloads come from calendarReceiver's broadcasts or from
 * onUpdateIfNeeded. Clicks on the create, account, info and permission views go to onClick. The
 * receiver stays registered until unregisterCalendarReceiver runs, either called directly or on
 * the ACTION_UNREGISTER_ALL_CUSTOM_VIEW broadcast.
 */
package selsalor.edgeview.calendaredge.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.rb4;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import selsalor.edgeview.calendaredge.activity.ChangeAccountActivity;

public class CalendarEdgeView extends ConstraintLayout implements View.OnClickListener {
    /**
     * The constructor's context: registerReceiver, unregisterReceiver, startActivity and the
     * permission check all go through this one object, so the receiver is removed from the same
     * context it was added to.
     */
    public Context context;

    /**
     * Formats the current local time with the pattern dd/MM/yy, giving a two-digit day, month and
     * year joined by slashes. A new Calendar and formatter are made on each call, so every reload
     * shows the date at that moment.
     */
    private String getToday() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yy");
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * colors[0] drives the selected_app background and colors[1] the four text views. A null
     * array, or one with fewer than two entries, returns before anything changes, so a one-entry
     * array has no effect. When colors[1] equals 69696 the text colours are left as they are. When
     * colors[0] equals 9696 the shadow drawable is used instead of a solid colour. Any exception
     * is caught and dropped, so views already changed keep their new colour.
     */
    public void applyColors(int[] colors) {
        try {
            if(colors==null||colors.length<=1){
                return;
            }
            if(colors[1]!=69696) {
                mToday.setTextColor(colors[1]);
                changeAccCalendar.setTextColor(colors[1]);
                mAccTitle.setTextColor(colors[1]);
                today_schedule.setTextColor(colors[1]);
            }
            if (colors[0] != 9696) {
                selected_app.setBackgroundColor(colors[0]);
            } else {
                selected_app.setBackground(getResources().getDrawable(R.drawable.shadow));
            }
        }catch (Exception e){

        }
    }

    /**
     * Builds the panel from a Context alone. initView runs at once, so the view fields are bound
     * and the first load has started before the constructor returns.
     */
    public CalendarEdgeView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * The order matters. Inflating with attachToRoot true makes the layout this view's children,
     * and ButterKnife.bind then fills the view fields through CalendarEdgeView_ViewBinding. Only
     * after that can listeners be set. preferences must be assigned before loadEvents, which reads
     * the account name and id from it. An exception at any step is printed and the remaining steps
     * are skipped, which leaves the panel partly set up.
     */
    public void initView() {
        try {
            LayoutInflater.from(context).inflate(R.layout.calendar_edge_view, this, true);
            ButterKnife.bind(this, this);
            preferences = t64.d(context);
            registerCalendarReceiver();
            createEvent.setOnClickListener(this);
            changeAccCalendar.setOnClickListener(this);
            info_contain.setOnClickListener(this);
            loadEvents();
            setupPermissionView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for the ACTION_UPDATE_IF_NEEDED broadcast; it always reloads, with no check of
     * its own.
     */
    public void onUpdateIfNeeded() {
        loadEvents();
    }

    // True when READ_CALENDAR has not been granted yet.
    public boolean needsCalendarPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The permission panel is shown only on API 23 or later while READ_CALENDAR is missing. Below
     * API 23 permissions are granted at install, so the panel stays hidden there. The prompt text
     * and the button listener are set in both cases.
     */
    public void setupPermissionView() {
        rq_content.setText(context.getString(R.string.grant_calendar_permission));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && needsCalendarPermission()) {
            rq_root_view.setVisibility(VISIBLE);
        } else {
            rq_root_view.setVisibility(GONE);
        }
        rq_btn.setOnClickListener(this);
    }

    /**
     * The view fields below are null until ButterKnife.bind in initView assigns them through
     * CalendarEdgeView_ViewBinding.
     */
    public RecyclerView mListViewEvent;

    public TextView mToday;

    public TextView today_schedule;

    public TextView mAccTitle;

    public TextView changeAccCalendar;

    public AppCompatImageView createEvent;

    public View info_contain;

    public LinearLayout rq_root_view;

    public TextView rq_content;

    public AppCompatButton rq_btn;

    public TextView noEvent;

    public ConstraintLayout selected_app;

    /**
     * Assigned in initView from t64.d(context) and read by loadEvents for the account name and id.
     */
    public q34 preferences;
    /**
     * Account id handed to rb4. It stays 0 until a stored id is parsed, and it keeps its previous
     * value when the stored string is empty.
     */
    public int accountId =0;

    /**
     * Refreshes the date and account title, then runs rb4 for accountId on the shared thread pool,
     * so the load can run alongside other AsyncTasks instead of waiting on the serial default
     * executor. The lint suppression covers the anonymous task, which holds this view until it
     * finishes.
     */
    @SuppressLint("StaticFieldLeak")
    public void loadEvents() {
        mToday.setText(getToday());
        mAccTitle.setText(com.google.android.gms.dynamic.l04.a(preferences,"ID_ACCOUNT_NAME","My calendar"));
        // The id is read as a string, with "1" passed alongside the key. Integer.parseInt throws
        // NumberFormatException for a non-numeric value: initView catches it, but a reload started
        // by the receiver does not.
        String accountIdStr = l04.a(preferences, "ID_ACCOUNT","1");
        if (!TextUtils.isEmpty(accountIdStr)) {
            accountId = Integer.parseInt(accountIdStr);
        }
        new rb4(getContext(),mListViewEvent,accountId ){
            @Override
            public void onPostExecute(Object result) {
                // The result is cast to a raw ArrayList and handed to rb4's a. A null list skips
                // the visibility update, so the no-event label keeps its previous state; an empty
                // list shows the label and a non-empty list hides it.
                ArrayList list = (ArrayList) result;
                super.a(list);
                if(list!=null){
                    noEvent.setVisibility(list.size()==0?VISIBLE:GONE);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Handles the three actions added in registerCalendarReceiver; a null intent or null action is
     * ignored. A calendar change hides the permission panel once READ_CALENDAR is granted and then
     * reloads; this path never shows the panel again. The unregister action removes this receiver,
     * and the update action reloads.
     */
    public BroadcastReceiver calendarReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null) {
                    if (action.equals("ACTION_CALENDAR_CHANGE")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !needsCalendarPermission()) {
                            CalendarEdgeView.this.rq_root_view.setVisibility(GONE);
                        }
                        loadEvents();

                    } else if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                        CalendarEdgeView.this.unregisterCalendarReceiver();
                    } else if (action.equals("ACTION_UPDATE_IF_NEEDED")) {
                        CalendarEdgeView.this.onUpdateIfNeeded();
                    }
                }
            }
        }
    };

    /**
     * Registers calendarReceiver on the stored context for the three custom actions. The receiver
     * is an inner object that holds this view, so each registration needs a matching
     * unregisterCalendarReceiver call.
     */
    public void registerCalendarReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_CALENDAR_CHANGE");
        filter.addAction("ACTION_UPDATE_IF_NEEDED");
        filter.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        context.registerReceiver(calendarReceiver, filter);
    }

    /**
     * Dispatches on the clicked view's id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_event_create:
                try {
                    // Opens an event editor through ACTION_EDIT with the calendar event item MIME
                    // type. startActivity and the ACTION_REMOVE_EDGE_VIEW call share one try
                    // block, so a failed launch also skips t64.a.
                    Intent intent = new Intent(Intent.ACTION_EDIT);
                    intent.setType("vnd.android.cursor.item/event");
                    intent.setFlags(872415232);
                    context.startActivity(intent);
                    t64.a("ACTION_REMOVE_EDGE_VIEW",context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_change_acount_calendar:
                Intent intentClick = new Intent(getContext(), ChangeAccountActivity.class);
                intentClick.setFlags(872415232);
                context.startActivity(intentClick);

            case R.id.info_contain:
                t64.a("ACTION_REMOVE_EDGE_VIEW",context);
                break;
            case R.id.btn_rq_permision:
                // In this case t64.a runs before the launch, and an ActivityNotFoundException from
                // opening ChangeAccountActivity is ignored.
                t64.a("ACTION_REMOVE_EDGE_VIEW",context);
                try {
                    Intent intent = new Intent(context , ChangeAccountActivity.class);
                    intent.setFlags(872415232);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                break;

        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered. That
     * exception is caught, so a second call, for example after the broadcast has already
     * unregistered it, does nothing.
     */
    public void unregisterCalendarReceiver() {
        try {
            context.unregisterReceiver(calendarReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }
}
