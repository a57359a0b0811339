/*
 * RecyclerView adapter over cj4 slots whose rows are plain TextViews, built in code by the static
 * a(Context) and filled by the static a(TextView, Drawable, String); aj4 reuses both helpers.
 * b(list) replaces the list and redraws every row. A tap reports the item bound to the row,
 * together with the row's current position.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The slots of a shortcut edge page: each shows its icon over its name, an empty slot a "+"; a tap
 * goes to the listener.
 */
public class bj4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface a {
        void a(int position, cj4 item);
    }

    public ArrayList<cj4> c;
    public Context d;
    public a e;

    public bj4(ArrayList<cj4> items, Context context, a listener) {
        c = items;
        d = context;
        e = listener;
    }

    public void b(ArrayList<cj4> items) {
        c = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(a(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        cj4 item = c.get(position);
        a((TextView) holder.itemView, item.e, item.b.equals("") ? "+" : item.b);
        // Every slot is reported, empty ones included; unlike aj4, nothing is filtered here.
        holder.itemView.setOnClickListener(view -> e.a(holder.getAdapterPosition(), item));
    }

    @Override
    public int getItemCount() {
        return c.size();
    }

    /**
     * An item view: a centred line of text with a 48dp icon above it.
     */
    public static TextView a(Context context) {
        TextView view = new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        view.setMaxLines(2);
        // 8dp converted to pixels and truncated: at density 2.75 this gives 22, so the gap to the
        // icon is 11.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setCompoundDrawablePadding(padding / 2);
        return view;
    }

    public static void a(TextView view, Drawable icon, String label) {
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the bounds
        // already set, so a non-null icon is sized first. 48dp at density 3 is 144 px square. A
        // null icon removes the top drawable.
        if (icon != null) {
            int size = (int) (48 * view.getResources().getDisplayMetrics().density);
            icon.setBounds(0, 0, size, size);
        }
        view.setCompoundDrawables(null, icon, null, null);
        view.setText(label);
    }
}
