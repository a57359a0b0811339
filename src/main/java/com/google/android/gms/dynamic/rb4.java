/*
 * A background task that loads the events. doInBackground builds a calendar-instances URI for the
 * window from local midnight today to local midnight tomorrow, then queries one calendar's
 * instances ordered by start time. Each row becomes a pair of [time text, title]. a(ArrayList)
 * installs a vertical layout manager and the adapter. It is a plain method, not the AsyncTask
 * onPostExecute override, so the list fills only when a caller passes the result to it.
 */
package com.google.android.gms.dynamic;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.CalendarContract;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Loads today's events of one calendar from the calendar provider, each as its time and title,
 * and shows them in the given list. The result is null when the calendar can't be read.
 */
public class rb4 extends AsyncTask<Void, Void, Object> {
    public Context a;
    public RecyclerView b;
    /**
     * Calendar id, matched against CALENDAR_ID in the query.
     */
    public int c;

    public rb4(Context context, RecyclerView list, int calendarId) {
        a = context;
        b = list;
        c = calendarId;
    }

    @Override
    public Object doInBackground(Void... voids) {
        // The clock fields are cleared to get local midnight of the current day, which is the
        // start of the window.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        Uri.Builder uri = CalendarContract.Instances.CONTENT_URI.buildUpon();
        // The Instances URI takes the window's begin and end times in milliseconds as two appended
        // path segments, in that order.
        ContentUris.appendId(uri, day.getTimeInMillis());
        // Calendar.add moves to the next midnight correctly even across month ends and
        // daylight-saving changes, where a day is not 24 hours.
        day.add(Calendar.DATE, 1);
        ContentUris.appendId(uri, day.getTimeInMillis());
        ArrayList<String[]> events = new ArrayList<>();
        // The projection order fixes the column indexes used below: 0 title, 1 begin, 2 end, 3
        // all-day. Try-with-resources closes the cursor, and a null cursor is allowed.
        try (Cursor cursor = a.getContentResolver().query(uri.build(), new String[]{CalendarContract.Instances.TITLE,
                        CalendarContract.Instances.BEGIN, CalendarContract.Instances.END, CalendarContract.Instances.ALL_DAY},
                CalendarContract.Instances.CALENDAR_ID + " = ?", new String[]{String.valueOf(c)}, CalendarContract.Instances.BEGIN)) {
            // A null cursor gives an empty list, not null.
            while (cursor != null && cursor.moveToNext()) {
                // All-day events show the calendar_all_day label. Other events show begin and end
                // in the device's 12- or 24-hour format, for example "9:00 AM - 10:30 AM".
                String time = cursor.getInt(3) == 1 ? a.getString(R.string.calendar_all_day)
                        : DateFormat.getTimeFormat(a).format(new Date(cursor.getLong(1))) + " - "
                        + DateFormat.getTimeFormat(a).format(new Date(cursor.getLong(2)));
                events.add(new String[]{time, cursor.getString(0)});
            }
        } catch (SecurityException e) {
            return null;
        }
        return events;
    }

    public void a(ArrayList<String[]> events) {
        // A null result leaves the list as it was.
        if (events != null) {
            b.setLayoutManager(new LinearLayoutManager(a));
            b.setAdapter(new a(events));
        }
    }

    /**
     * One row an event: its time above its title.
     */
    public static class a extends RecyclerView.Adapter<a.b> {
        /**
         * Entry [0] of each pair is the time text and [1] is the title, as built in
         * doInBackground.
         */
        public ArrayList<String[]> c;

        public a(ArrayList<String[]> events) {
            c = events;
        }

        @Override
        public b onCreateViewHolder(ViewGroup parent, int viewType) {
            return new b(LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_event_item, parent, false));
        }

        @Override
        public void onBindViewHolder(b holder, int position) {
            holder.t.setText(c.get(position)[0]);
            holder.u.setText(c.get(position)[1]);
        }

        @Override
        public int getItemCount() {
            return c.size();
        }

        public static class b extends RecyclerView.ViewHolder {
            public TextView t;
            public TextView u;

            public b(View view) {
                super(view);
                t = view.findViewById(R.id.event_time);
                u = view.findViewById(R.id.event_title);
            }
        }
    }
}
