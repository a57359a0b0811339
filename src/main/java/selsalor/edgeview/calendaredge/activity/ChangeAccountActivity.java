/*
 * Shows a plain ListView of the CalendarContract calendars. Ids and display names are kept in two
 * parallel lists, so a row's position indexes both. Loading happens at once when READ_CALENDAR is
 * already held, and otherwise after the permission result. A tap writes both values through l04.b,
 * calls t64.a with ACTION_CALENDAR_CHANGE and finishes.
 */
package selsalor.edgeview.calendaredge.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;

/**
 * Lists the device's calendars, once calendar access is granted, for the calendar edge to show one.
 * The pick is saved as ID_ACCOUNT (its id, as text) and ID_ACCOUNT_NAME, and the edge is told.
 */
public class ChangeAccountActivity extends a04 {
    public ListView calendarList;
    /**
     * Must stay aligned index by index with calendarNames, because the click handler reads both
     * lists with the same position.
     */
    public ArrayList<String> calendarIds = new ArrayList<>();
    public ArrayList<String> calendarNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.calendar_change_account);
        calendarList = new ListView(this);
        setContentView(calendarList);
        calendarList.setOnItemClickListener((parent, view, position, id) -> {
            q34 prefs = t64.d(this);
            l04.b(prefs, "ID_ACCOUNT", calendarIds.get(position));
            l04.b(prefs, "ID_ACCOUNT_NAME", calendarNames.get(position));
            t64.a("ACTION_CALENDAR_CHANGE", this);
            finish();
        });
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            loadCalendars();
        } else {
            // The request code 1 is not checked when the result comes back.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALENDAR}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or a cancelled dialog with empty grantResults, leaves the list empty while the
        // activity stays open.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // ACTION_CALENDAR_CHANGE is also sent on a grant, before any calendar is picked.
            t64.a("ACTION_CALENDAR_CHANGE", this);
            loadCalendars();
        }
    }

    public void loadCalendars() {
        // try-with-resources closes the cursor; a null cursor adds no rows, so the list shows
        // empty.
        try (Cursor cursor = getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, new String[]{
                CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Ids are read as strings, matching how ID_ACCOUNT is stored.
                calendarIds.add(cursor.getString(0));
                calendarNames.add(cursor.getString(1));
            }
        }
        // The adapter is given calendarNames itself, so the rows show display names in the same
        // order as calendarIds.
        calendarList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, calendarNames));
    }
}
