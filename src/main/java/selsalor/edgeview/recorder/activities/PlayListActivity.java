/*
 * Shows saved recordings in a RecyclerView and plays them with a MediaPlayer, acting as the ph4
 * view for an rh4 presenter. onCreate builds the list, hands the same presenter to the adapter and
 * then calls the presenter's b(). The overridden ph4 methods do several jobs: they refresh or hide
 * the list, drive playback, update a row's progress and length text, and open the item menu and
 * the rename and delete dialogs, whose choices go back to the presenter. The mediaPlayer field is
 * shared by these methods: b(int, vg4) replaces it, c and h start and pause it, and g and
 * onDestroy release it.
 */
package selsalor.edgeview.recorder.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.oh4;
import com.google.android.gms.dynamic.ph4;
import com.google.android.gms.dynamic.RecordingListPresenter;
import com.google.android.gms.dynamic.rh4;
import com.google.android.gms.dynamic.vg4;
import com.tools.vietbm.peopledge.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PlayListActivity extends a04 implements ph4 {

    public MediaPlayer mediaPlayer;
    /**
     * Adapter position of the cached viewHolder; -1 means nothing is cached, so b(Integer) must
     * look the row up again.
     */
    public int lastPosition = -1;
    public Context context;
    public RecyclerView recyclerView;
    public oh4 adapter;
    /**
     * Row last found by b(Integer) for lastPosition; f(int) reuses this holder rather than looking
     * up its own position.
     */
    public oh4.a viewHolder;
    public RecordingListPresenter presenter;
    /**
     * Used by b(Integer) and f(int) to post row updates instead of changing views directly.
     */
    public Handler handler = new Handler();
    public TextView emptyListLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_fragment_file_viewer);
        setupToolbar();
        // g() releases this player and sets the field to null, and b(int, vg4) releases and
        // replaces it with a fresh player for each item.
        this.mediaPlayer = new MediaPlayer();
        this.context = getApplicationContext();
        this.emptyListLabel = findViewById(R.id.empty_list_label);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.presenter = new rh4(this, this.context);
        this.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Reverse layout draws adapter position 0 at the bottom, with later positions stacked
        // above it.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        // The adapter gets the same presenter instance that this activity holds, so rows and
        // screen share one presenter.
        this.adapter = new oh4(getApplicationContext(), this.presenter);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.adapter);
        ((rh4) this.presenter).b();
    }

    public void setupToolbar() {
        // Any failure here, such as a missing toolbar or a null action bar, is printed and
        // onCreate carries on without the title or up arrow.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(getString(R.string.a_title_audio_record));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void r() {
    }

    @Override
    public void m() {
        if (this.adapter != null) {
            // Rebinds every row, since no range of changed positions is given.
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void t() {
        this.emptyListLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void p() {
        this.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void a(Integer position) {
        // Unboxes the position and leaves the row update to the adapter's d(int).
        this.adapter.d(position.intValue());
    }

    @Override
    public void g(int position) {
        if (this.mediaPlayer != null) {
            // Stop and reset come before release; after it the field is null, so b(int, vg4) and
            // onDestroy skip a second release.
            this.mediaPlayer.stop();
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    @Override
    public void c(int position) {
        this.mediaPlayer.start();
    }

    @Override
    public void h(int position) {
        this.mediaPlayer.pause();
    }

    @Override
    public void b(int position, vg4 item) throws IOException {
        // prepare() runs synchronously, so an unreadable path throws IOException to the caller
        // before any listener is set; that player is released by the next call or onDestroy.
        if (this.mediaPlayer != null) {
            // Releasing the previous player first means only one player holds decoder resources,
            // even when a new item starts before the old one ends.
            this.mediaPlayer.release();
        }
        this.mediaPlayer = new MediaPlayer();
        // The item's d field is used as the path of the file to play.
        this.mediaPlayer.setDataSource(item.d);
        this.mediaPlayer.prepare();
        this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });
        this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // On completion the presenter's c() runs at once and a() runs 200 ms later on the
                // presenter's handler i, so c() comes before a().
                final rh4 playListPresenter = (rh4) presenter;
                playListPresenter.i.postDelayed(new Runnable() {
                    public void run() {
                        playListPresenter.a();
                    }
                }, 200L);
                playListPresenter.c();
            }
        });
    }

    @Override
    public void b(Integer position) {
        // The row is looked up only when the position changes or nothing is cached, so repeated
        // calls for one position reuse the holder; findViewHolderForAdapterPosition gives null
        // when that row is not laid out.
        if (position.intValue() != this.lastPosition || this.viewHolder == null) {
            this.lastPosition = position.intValue();
            this.viewHolder = (oh4.a) this.recyclerView.findViewHolderForAdapterPosition(position.intValue());
        }
        // A holder recycled for another row fails this check. Example: cached for position 3, the
        // user scrolls and the holder now shows 7, so 7 != 3 clears the cache and the next call
        // looks up position 3 again.
        if (this.viewHolder == null || this.viewHolder.getAdapterPosition() != position.intValue()) {
            this.lastPosition = -1;
            this.viewHolder = null;
        } else {
            // The progress bar is updated through the handler, which was created on the main
            // thread. The holder is taken when posted; the value is read when the runnable runs.
            final oh4.a holder = this.viewHolder;
            this.handler.post(new Runnable() {
                public void run() {
                    holder.A.setProgress(holder.B.b(position.intValue()).h);
                }
            });
        }
    }

    @Override
    public void f(final int position) {
        // Depends on the holder cached by b(Integer); with none cached, the length text is not
        // updated.
        if (this.viewHolder != null) {
            final oh4.a holder = this.viewHolder;
            this.handler.post(new Runnable() {
                public void run() {
                    vg4 item = ((rh4) holder.B).g.get(position);
                    // A length of zero or less hides the label. Example: h = 125000 ms gives 2
                    // minutes and 125 - 120 = 5 seconds, shown as 02:05; %02d pads but does not
                    // cap, so 100 minutes shows as 100:00.
                    if (item.h > 0L) {
                        holder.w.setVisibility(View.VISIBLE);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(item.h);
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(item.h) - TimeUnit.MINUTES.toSeconds(minutes);
                        holder.w.setText(String.format("%02d:%02d", minutes, seconds));
                    } else {
                        holder.w.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void d(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.record_dialog_rename_file, null);
        final EditText editText = view.findViewById(R.id.new_name);

        builder.setTitle(getString(R.string.action_rename));
        builder.setCancelable(true);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ((rh4) PlayListActivity.this.presenter).a(position, editText.getText().toString().trim() + ".wav");
                dialog.cancel();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        // custom content view for the new file name
        builder.setView(view);
        builder.create().show();
    }

    @Override
    public void e(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_this_file));
        builder.setCancelable(true);
        // Only OK deletes; Cancel or a tap outside closes the dialog without calling the
        // presenter.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ((rh4) PlayListActivity.this.presenter).a(position);
                dialog.cancel();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    @Override
    public void a(int position, vg4 item) {
        // Label order sets the indexes in the click switch below, 0 for rename and 1 for delete,
        // so the list and the cases must change together.
        ArrayList<CharSequence> labels = new ArrayList<>();
        labels.add(getString(R.string.action_rename));
        labels.add(getString(R.string.action_delete));
        CharSequence[] items = labels.toArray(new CharSequence[labels.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.edit_setting));
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        ((rh4) PlayListActivity.this.presenter).b.d(position);
                        return;
                    case 1:
                        ((rh4) PlayListActivity.this.presenter).b.e(position);
                        return;
                    default:
                        return;
                }
            }
        };
        builder.setItems(items, listener);
        builder.setCancelable(true);
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    @Override
    public void b(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Playback ends with the screen, and the player left by a failed prepare is released too.
        ((rh4) this.presenter).c();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow enabled in setupToolbar is handled here, by closing the screen; any
        // other item goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
}
