/*
 * Each row is inflated from item_app_edge and filled by c.a, which picks the icon from the slot's
 * d field. An empty d shows a plus with the "add" label. The folder prefix shows the folder icon
 * from the saved path. Anything else shows the app's loaded drawable. Taps pass the current
 * adapter position and its slot to e.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;

/**
 * The grid of an apps edge: each slot's icon and label, a folder with the folder icon and an empty
 * slot with a plus. A tap hands the slot to the listener.
 */
public class r94 extends RecyclerView.Adapter<r94.c> {
    public interface a {
        void a(int position, t94 app);
    }

    /**
     * The list passed in is kept as the same object, so outside changes to it show up only after a
     * notify.
     */
    public ArrayList<t94> c;
    public Context d;
    public a e;
    /**
     * FOLDER_ICON_PATH is read once, in the constructor; a later change shows only in a new
     * adapter.
     */
    public String k;

    public r94(ArrayList<t94> apps, Context context, a listener) {
        c = apps;
        d = context;
        e = listener;
        k = l04.a(t64.d(context), "FOLDER_ICON_PATH", "");
    }

    public void b(ArrayList<t94> apps) {
        c = apps;
        notifyDataSetChanged();
    }

    @Override
    public c onCreateViewHolder(ViewGroup parent, int viewType) {
        return new c(LayoutInflater.from(d).inflate(R.layout.item_app_edge, parent, false));
    }

    @Override
    public void onBindViewHolder(c holder, int position) {
        holder.a(c.get(position), k);
        // The position is read at tap time rather than at bind time, so rows moved since binding
        // report their current slot.
        holder.itemView.setOnClickListener(v -> e.a(holder.getAdapterPosition(), c.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return c.size();
    }

    public static class c extends AbstractDraggableItemViewHolder {
        public ImageView t;
        public TextView u;

        public c(View itemView) {
            super(itemView);
            t = itemView.findViewById(R.id.img_app_icon);
            u = itemView.findViewById(R.id.tv_app_name);
        }

        public void a(t94 app, String folderIcon) {
            // Clearing the view cancels any pending Glide load, so a recycled row does not later
            // receive a folder icon from an earlier bind.
            Glide.with(t.getContext()).clear(t);
            // The label is set first; an empty slot then replaces it with the "add" string.
            u.setText(app.b);
            if (app.d.equals("")) {
                t.setImageResource(R.drawable.ic_add_app);
                u.setText(R.string.add);
            } else if (app.d.startsWith("appsedge_folder")) {
                sh.a(t.getContext(), folderIcon, R.drawable.ic_folder_app).into(t);
            } else {
                // t64.a(Context, list, size) fills app.a and leaves it null when the package is
                // not found.
                t.setImageDrawable(app.a);
            }
        }
    }
}
