/*
 * Settings screen for recording options, built from the settings XML. onCreate looks up the list,
 * text and folder preferences, fills their summaries from SharedPreferences and builds the
 * resolution choices from the real screen width. Between onResume and onPause it listens for
 * changes and refreshes the summary chosen by the changed preference's title. Audio values "1" and
 * "2" ask the host activity for permission with codes 1001 and 1008, and a(int, String[], int[])
 * turns the results into the stored audio value. Code 1000 results enable or disable the
 * save-folder chooser.
 */
package com.google.android.gms.dynamic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.tools.vietbm.peopledge.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import selsalor.edgeview.screenrecorder.activity.RecordScreenActivity;
import selsalor.edgeview.screenrecorder.folderpicker.FolderChooser;

public class ci4 extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener, PermissionResultListener, FolderSavedListener {

    /**
     * Set in onCreate; a() and a(String, String) read through it, so they need onCreate to have
     * run first.
     */
    public SharedPreferences b;

    /**
     * Real screen width in pixels as a string, the fallback resolution value; it needs an attached
     * activity because c() uses getActivity().
     */
    public final String b(){
        return String.valueOf(c().widthPixels);
    }

    /**
     * Resolution list; its entries and values are rebuilt in onCreate.
     */
    public ListPreference c;
    /**
     * Audio list whose value is "0" to "3"; the permission results write it.
     */
    public ListPreference d;
    public FolderChooser e;
    /**
     * Null unless the host is a RecordScreenActivity; a(int) then sends no requests.
     */
    public RecordScreenActivity f;

    public void d(){
        Log.d("SettingsPreference","In settings fragment");
        if (getActivity()!=null && getActivity() instanceof RecordScreenActivity){
            ((RecordScreenActivity)getActivity()).noOp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must run before the findPreference calls below, which return null for preferences not
        // yet added.
        addPreferencesFromResource(R.xml.settings);

        // Register with the hosting activity
        if(getActivity()!=null && getActivity() instanceof RecordScreenActivity) {
            f = (RecordScreenActivity) getActivity();
            f.setPermissionListener(this);
        }

        // Default save location under external storage, used whenever no folder is stored.
        String defaultLoc = new File(Environment.getExternalStorageDirectory() + File.separator + "//Edge Screen S9/screen recorder/").getPath();

        b = getPreferenceScreen().getSharedPreferences();

        c = (ListPreference) findPreference(getString(R.string.res_key));
        final ListPreference fpsPref = (ListPreference) findPreference(getString(R.string.fps_key));
        final ListPreference bitPref = (ListPreference) findPreference(getString(R.string.bitrate_key));
        d = (ListPreference) findPreference(getString(R.string.audiorec_key));
        final ListPreference filenamePref = (ListPreference) findPreference(getString(R.string.filename_key));
        final EditTextPreference filePrefixPref = (EditTextPreference) findPreference(getString(R.string.fileprefix_key));
        final ListPreference orientationPref = (ListPreference) findPreference(getString(R.string.orientation_key));
        e = (FolderChooser) findPreference(getString(R.string.savelocation_key));

        e.setCurrentPath(a(getString(R.string.savelocation_key), defaultLoc));
        orientationPref.setSummary(orientationPref.getEntry());

        // A stored value containing an x is replaced by the screen width before the list is built.
        a(c);

        // Example: with width 1080 and values 480, 720, 1080, 1440, only 1440 is removed. Each
        // value must be a plain integer string, as parseInt throws otherwise.
        int screenWidth =c().widthPixels;
        ArrayList<String> resolutionValuesList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.resolutionValues)));

        //remove the values larger than the current screen width
        Iterator<String> i=resolutionValuesList.iterator();
        while(i.hasNext()) {
            if(screenWidth < Integer.parseInt(i.next())) {
                i.remove();
            }
        }

        //add screen width in case it does not exist in resolutionValues list
        if (!(resolutionValuesList.contains(screenWidth + ""))) {
            resolutionValuesList.add(screenWidth+"");
        }

        CharSequence[] resolutionValues = resolutionValuesList.toArray(new String[resolutionValuesList.size()]);

        ListPreference resList = c;
        // An entry is kept when it contains the value as a substring; a value that matches none,
        // such as the added width, gets its own entry with "P". ListPreference pairs entries with
        // values by index.
        ArrayList<String> resFullList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.resolutionsArray)));
        ArrayList<String> resList1 = new ArrayList<>();
        for(CharSequence v:resolutionValues) {
            Log.d("SettingsPreference", "res entries:" + v.toString());
            // Example: value 720 keeps every entry containing "720"; an added 1200 that matches no
            // entry leaves the size unchanged and gets "1200P".
            int matched = resList1.size();
            for(String entry:resFullList) {
                if(entry.contains(v)) resList1.add(entry);
            }
            if (resList1.size() == matched) resList1.add(v + "P");
            Log.d("SettingsPreference", "res entries: split "+ v.toString().split("P")[0] + " val: " );
        }

        Log.d("SettingsPreference","res entries"+resList1.toString());

        CharSequence[] resolutionEntries = resList1.toArray(new String[resList1.size()]);

        resList.setEntries(resolutionEntries);
        c.setEntryValues(resolutionValues);

        fpsPref.setSummary(a(getString(R.string.fps_key), "30"));
        // Example: a stored 8388608 divided in float by 1024 * 1024 shows as 8.0 Mbps.
        bitPref.setSummary((float) Integer.parseInt(a(getString(R.string.bitrate_key), "7130317")) / (1024 * 1024) + " Mbps");
        e.setSummary(a(getString(R.string.savelocation_key), defaultLoc));
        // With both defaults this shows recording_yyyyMMdd_hhmmss.
        filenamePref.setSummary(a());
        filePrefixPref.setSummary(a(getString(R.string.fileprefix_key), "recording"));

        // A stored "1" or "2" asks for permission again each time the screen is created, and the
        // result handler then sets the final value; "0" asks nothing.
        switch (d.getValue()) {
            // No recording requested return.
            case "0":
                break;
            case "1":
                a(1001);
                break;
            case "2":
                a(1008);
                break;
        }

        d.setSummary(d.getEntry());

        // The chooser reports saved folders back through FolderSavedListener.
        e.setListener(this);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop listening for preference changes
        getPreferenceScreen().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onResume() {
        // Registered here and removed in onPause, so changes are only handled while the screen is
        // resumed.
        super.onResume();
        // Listen for preference changes
        getPreferenceScreen().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {

        // Preferences are told apart by title resource, not key; keys not on this screen are
        // ignored.
        Preference pref = findPreference(key);
        if (pref==null) return;
        switch (pref.getTitleRes()) {
            case R.string.preference_resolution_title:
                a((ListPreference) pref);
                break;
            case R.string.preference_fps_title:
                pref.setSummary(String.valueOf(a(getString(R.string.fps_key), "30")));
                break;
            case R.string.preference_audio_record_title:
                // "1" and "2" trigger a request here, as in onCreate. Any other value is reset to
                // "0".
                switch (d.getValue()) {
                    // Request the permission needed for audio recording
                    case "1":
                        a(1001);
                        pref.setSummary(((ListPreference) pref).getEntry());
                        break;
                    case "2":
                        a(1008);
                        pref.setSummary(((ListPreference) pref).getEntry());
                        break;
                    // Any other choice falls back to no audio
                    default:
                        // Resets the value and shows the no-audio entry without asking for any
                        // permission.
                        d.setValue("0");
                        pref.setSummary(((ListPreference) pref).getEntry());
                }
                break;
            case R.string.preference_bit_title:
                // Example: a stored 16777216 gives 16.0, which is above 12 and also shows the
                // warning toast.
                float summary = (float) Integer.parseInt(a(getString(R.string.bitrate_key), "7130317")) / (1024 * 1024);
                pref.setSummary(summary + " Mbps");
                if (summary>12) Toast.makeText(getActivity(),R.string.toast_message_bitrate_high_warning,Toast.LENGTH_SHORT).show();
                break;
            case R.string.preference_filename_prefix_title:
                ((EditTextPreference)pref).setSummary(((EditTextPreference)pref).getText());
                ((ListPreference) findPreference(getString(R.string.filename_key))).setSummary(a());
                break;
            case R.string.preference_filename_format_title:
                pref.setSummary(a());
                break;
            case R.string.preference_orientation_title:
                pref.setSummary(((ListPreference) pref).getEntry());
                break;
        }
    }

    /**
     * Joins the stored prefix and format with an underscore; the format text is shown as is, not
     * applied to a date.
     */
    public String a(){
        String fileFormatValue = b.getString(getString(R.string.filename_key), "yyyyMMdd_hhmmss");
        String filePrefixValue = b.getString(getString(R.string.fileprefix_key), "recording");
        String fileName = filePrefixValue + "_" + fileFormatValue;
        return fileName;
    }

    public final String a (String key, String defaultValue){
        return b.getString(key,defaultValue);
    }

    /**
     * Does nothing when onCreate found no RecordScreenActivity host.
     */
    public void a(int requestCode){
        if(f!=null) f.requestAudioPermission(requestCode);
    }

    /**
     * Permission results reach this screen through this method, since onRequestPermissionsResult
     * does nothing; unknown codes are only logged.
     */
    public void a(int requestCode, String[] permissions, int[] grantResults){

        switch (requestCode) {
            // Callback for the storage permission request.
            case 1000:
                // An empty results array leaves the chooser as it is.
                if (grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Log.d("SettingsPreference", "Storage permission denied. Requesting again");

                    // disable preference
                    e.setEnabled(false);

                    // The dialog cannot be dismissed: yes asks for storage permission again, and
                    // no finishes the host activity.
                    new AlertDialog.Builder(f)
                            .setTitle(R.string.alert_permission_denied_title)
                            .setMessage(R.string.alert_permission_denied_message)
                            .setPositiveButton(android.R.string.yes, (dialog, whichButton) ->{
                                if(f!=null)
                                    f.checkStoragePermissions();
                            })
                            .setNegativeButton(android.R.string.no, (dialog, whichButton) ->getActivity().finish())
                            .setIconAttribute(android.R.attr.alertDialogIcon)
                            .setCancelable(false)
                            .create()
                            .show();
                }
                else if(grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    e.setEnabled(true);
                }
                break;

            // Callbacks for the audio permission requests.
            case 1001:
                // Code 1001 maps to audio value "1", 1008 to "2" and 1009 to "3"; a denial or an
                // empty results array stores "0".
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("SettingsPreference", "Record audio permission granted.");
                    d.setValue("1");
                }
                else {
                    Log.d("SettingsPreference", "Record audio permission denied");
                    d.setValue("0");
                }
                // The summary is refreshed after the value changes so it shows the matching entry.
                d.setSummary(d.getEntry());
                break;

            case 1008:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("SettingsPreference", "Record audio permission granted.");
                    d.setValue("2");
                }
                else {
                    Log.d("SettingsPreference", "Record audio permission denied");
                    d.setValue("0");
                }
                d.setSummary(d.getEntry());
                break;

            case 1009:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("SettingsPreference", "Record audio permission granted.");
                    d.setValue("3");
                }
                else {
                    Log.d("SettingsPreference", "Record audio permission denied");
                    d.setValue("0");
                }
                d.setSummary(d.getEntry());
                break;

            default:
                Log.d("SettingsPreference", "Unknown permission request with request code: "+ requestCode);
                break;
        }
    }

    public final void a(ListPreference resolutionPref){
        // Example: a stored "1080x1920" is replaced by the width, for example "1080", and written
        // back, and the summary becomes "1080P".
        String resolutionValueString = a(getString(R.string.res_key), b());
        if (resolutionValueString.toLowerCase().contains("x")) {
            resolutionValueString = b();
            resolutionPref.setValue(resolutionValueString);
        }
        resolutionPref.setSummary(resolutionValueString+"P");
    }

    public final DisplayMetrics c(){
        // getRealMetrics reports the full display size, including areas such as the system bars,
        // so widths match the real screen; getActivity() must not be null here.
        DisplayMetrics realMetrics = new DisplayMetrics();
        ((WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getRealMetrics(realMetrics);
        return realMetrics;
    }
}
