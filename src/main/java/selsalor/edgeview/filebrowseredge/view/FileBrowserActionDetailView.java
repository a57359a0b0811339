/*
 * Shows a file's name, size and last-modified time, and in mode 2 hands the file to an ic4 task.
 * setData stores the path and mode, sets the title and the cancel button, then getDetail builds
 * the text on a later pass of the message loop. Cancel, the background container and done in modes
 * 1 and 2 end in hideView, which sends ACTION_HIDE_VIEW_BR_ACTION. After a mode 2 task reports
 * true, ACTION_UPDATE_LOAD_DIR is also sent.
 */
package selsalor.edgeview.filebrowseredge.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.dynamic.ic4;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.R;

import java.io.File;

public class FileBrowserActionDetailView extends RelativeLayout implements View.OnClickListener {

    public Context context;
    public View rootView;

    public TextView filePathText;
    public TextView doneText;
    public TextView titleText;
    public TextView cancelText;
    public TextView detailText;

    public LinearLayout infoContainer;
    public String filePath;

    /**
     * Set by setData. A value other than 1 or 2 leaves the title and cancel visibility unchanged,
     * and a tap on done then does nothing.
     */
    public int mode;

    public FileBrowserActionDetailView(Context context) {
        super(context);
        initView(context);
    }

    public FileBrowserActionDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FileBrowserActionDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * One layout serves both modes. The info container takes clicks, so tapping it dismisses the
     * panel like cancel does.
     */
    public void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rootView = layoutInflater.inflate(R.layout.file_browser_action_delete, this);

        filePathText = this.rootView.findViewById(R.id.detail_file_path);

        doneText = this.rootView.findViewById(R.id.detail_action_done);
        titleText = this.rootView.findViewById(R.id.detail_action_title);
        cancelText = this.rootView.findViewById(R.id.detail_action_cancel);

        detailText = this.rootView.findViewById(R.id.detail_text);

        infoContainer = this.rootView.findViewById(R.id.info_contain);

        doneText.setOnClickListener(this);
        infoContainer.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    /**
     * @param path Path of file
     * @param mode Mode 1 for detail, 2 delete
     */
    public void setData(String path, int mode) {
        filePathText.setText(path);
        filePath = path;

        this.mode = mode;
        // Mode 2 shows cancel so the user can back out. Mode 1 hides cancel and leaves only done.
        switch (mode) {
            case 2:
                titleText.setText(this.context.getString(R.string.delete_this_file));
                cancelText.setVisibility(View.VISIBLE);
                break;
            case 1:
                titleText.setText(this.context.getString(R.string.detail_of_file));
                cancelText.setVisibility(View.GONE);
                break;
        }

        getDetail();
    }

    /**
     * The text is built inside a posted Runnable, which reads filePath when it runs rather than
     * when it is posted. It produces three blocks of the form label, newline, value, blank line.
     * Any exception leaves the previous text in place.
     */
    public void getDetail() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {

                try {
                    File file = new File(filePath);
                    String detail = context.getString(R.string.detail_name) + ":\n" + file.getName() + "\n\n";
                    // File.length() is 0 for a path that does not exist, so a missing file still
                    // gets a size line.
                    detail = detail + context.getString(R.string.detail_size) + ":\n" + l04.a(file.length()) + "\n\n";
                    long currentTime = System.currentTimeMillis();
                    long fileDate = file.lastModified();
                    // abs() treats a timestamp in the future the same as one that far in the past.
                    long diff = Math.abs(currentTime - fileDate);

                    String time;
                    // 5 * 60 * 1000 is 300000 ms. A file modified 2 minutes ago shows
                    // now_time_range. One modified 2 hours ago gets a DateUtils relative span at
                    // minute resolution.
                    if (diff < 5 * 60 * 1000){
                        time = getContext().getString(R.string.now_time_range);
                    }else {
                        time = DateUtils.getRelativeTimeSpanString(
                                fileDate,
                                currentTime,
                                DateUtils.MINUTE_IN_MILLIS
                        ).toString();
                    }

                    detail = detail + context.getString(R.string.detail_last_modified) + ":\n" + time + "\n\n";
                    detailText.setText(detail);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Any exception from t64.a is swallowed, so a failed broadcast does not crash the click.
     */
    public void hideView() {
        try {
            t64.a("ACTION_HIDE_VIEW_BR_ACTION", context);
        } catch (Exception ignored) {

        }
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_action_cancel:
            case R.id.info_contain:
                hideView();
                break;
            case R.id.detail_action_done:
                switch (mode){
                    case 2:
                        try {
                            File file = new File(filePath);
                            // THREAD_POOL_EXECUTOR runs the task in parallel instead of on
                            // AsyncTask's serial default. onPostExecute runs on the main thread,
                            // hides the view, and sends ACTION_UPDATE_LOAD_DIR only when the
                            // result is true.
                            new ic4(context, file) {
                                @Override
                                public void onPostExecute(Boolean aBoolean) {
                                    super.onPostExecute(aBoolean);
                                    hideView();
                                    if (aBoolean){
                                        t64.a("ACTION_UPDATE_LOAD_DIR", FileBrowserActionDetailView.this.context);
                                    }
                                }
                            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            // When the task starts, break skips case 1. When starting it throws,
                            // control falls through to case 1.
                            break;
                        }catch (Exception ignored){}
                        // If the delete task could not be started, just hide the view
                    case 1:
                        hideView();
                        break;
                }
                break;
        }
    }
}
