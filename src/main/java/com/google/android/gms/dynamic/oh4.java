/*
 * Shows the recordings held by RecordingListPresenter. The item count and each row's data come
 * from the presenter, and taps and long presses go back to it by adapter position. The row view
 * itself is a FillSeekBar, whose fill shows how far the recording has been played.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.vietbm.peopledge.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import selsalor.edgeview.recorder.libs.FillSeekBar;

/**
 * Rows of the recordings list: name, length and the played part. A tap plays or pauses, a long
 * press opens the rename/delete choice.
 */
public class oh4 extends RecyclerView.Adapter<oh4.a> {
    public final Context c;
    public final RecordingListPresenter d;

    public oh4(Context context, RecordingListPresenter presenter) {
        c = context;
        d = presenter;
    }

    /**
     * Rebinds one row, so its progress can refresh without redrawing the whole list.
     */
    public void d(int position) {
        notifyItemChanged(position);
    }

    @Override
    public a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(c).inflate(R.layout.record_item, parent, false), d);
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        // The item is read at bind time; the presenter owns the data.
        vg4 item = d.b(position);
        holder.u.setText(item.c);
        // Length e is in milliseconds: 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, shown
        // as 02:05; minutes do not wrap at 60.
        holder.v.setText(String.format(Locale.getDefault(), "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(item.e),
                TimeUnit.MILLISECONDS.toSeconds(item.e) % 60));
        // The position text stays hidden on every bind.
        holder.w.setVisibility(View.GONE);
        // The bar's maximum is the length e and its progress is h, so the fill shows h as a share
        // of e.
        holder.A.setMaxVal(item.e);
        holder.A.setProgress(item.h);
    }

    @Override
    public int getItemCount() {
        return d.d();
    }

    public static class a extends RecyclerView.ViewHolder {
        public final FillSeekBar A;
        public final RecordingListPresenter B;
        public final TextView u, v, w;

        public a(View itemView, RecordingListPresenter presenter) {
            super(itemView);
            // The cast requires the root of record_item to be a FillSeekBar; any other root throws
            // ClassCastException.
            A = (FillSeekBar) itemView;
            B = presenter;
            u = itemView.findViewById(R.id.file_name_text);
            v = itemView.findViewById(R.id.file_length_text);
            w = itemView.findViewById(R.id.file_position_text);
            // Positions are read at tap time; a row that is being removed hands NO_POSITION (-1)
            // to the presenter.
            itemView.setOnClickListener(view -> B.c(getAdapterPosition()));
            itemView.setOnLongClickListener(view -> {
                B.d(getAdapterPosition());
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
    }
}
