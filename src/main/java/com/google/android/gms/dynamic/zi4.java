/*
 * Adapts a list of t94 to rows made by bj4.a. Each row is bound with the app's icon and with the
 * label from c, or b when c is null; a tap passes the current position and the app to e.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The apps a shortcut can be made with, each as its icon over its label; a tap goes to the
 * listener.
 */
public class zi4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface a {
        void a(int position, t94 app);
    }

    public ArrayList<t94> c;
    public Context d;
    public a e;

    public zi4(ArrayList<t94> apps, Context context, a listener) {
        c = apps;
        d = context;
        e = listener;
    }

    public void a(ArrayList<t94> apps) {
        c = apps;
        // Every row is redrawn, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(bj4.a(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        t94 app = c.get(position);
        bj4.a((TextView) holder.itemView, app.a, app.c != null ? app.c : app.b);
        // The position is read at tap time, so a row that has moved since it was bound still
        // reports where it is now.
        holder.itemView.setOnClickListener(view -> e.a(holder.getAdapterPosition(), app));
    }

    @Override
    public int getItemCount() {
        return c.size();
    }
}
