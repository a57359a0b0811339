/*
 * RecyclerView adapter over gc4 edges that fills item_edge_color rows: the title from the edge's
 * c, and two swatches painted from its g and h by the static a(TextView, int). Each swatch sends
 * taps to its own listener field, f for the first and g for the second, not to be confused with
 * the edge's own g and h. a(list) swaps in a new list.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;

/**
 * The edge list of the other settings: each edge's title with its two colour swatches; a tap on
 * a swatch calls a (first colour) or b (second colour) with the edge's position.
 */
public class f34 extends RecyclerView.Adapter<f34.c> {
    public ArrayList<gc4> d;
    public Context e;
    public a f;
    public b g;

    public f34(ArrayList<gc4> edges, Context context, a primary, b secondary) {
        d = edges;
        e = context;
        f = primary;
        g = secondary;
    }

    /**
     * Replaces the whole list and redraws every row, since no difference between the lists is
     * computed.
     */
    public void a(ArrayList<gc4> edges) {
        d = edges;
        notifyDataSetChanged();
    }

    @Override
    public c onCreateViewHolder(ViewGroup parent, int viewType) {
        return new c(LayoutInflater.from(e).inflate(R.layout.item_edge_color, parent, false));
    }

    @Override
    public void onBindViewHolder(c holder, int position) {
        gc4 edge = d.get(position);
        holder.a.setText(edge.c);
        // Both swatch views need a GradientDrawable background, because a() casts to it; mutate()
        // gives each view its own drawable state, so recolouring one row leaves other views that
        // share that drawable unchanged.
        a(holder.b, edge.g);
        a(holder.c, edge.h);
        // The position and the edge are read when the tap happens, not at bind, so they follow the
        // list as it stands at that moment.
        holder.b.setOnClickListener(v -> f.a(holder.getAdapterPosition(), d.get(holder.getAdapterPosition())));
        holder.c.setOnClickListener(v -> g.a(holder.getAdapterPosition(), d.get(holder.getAdapterPosition())));
    }

    /**
     * Paints a swatch; the default sentinels 9696 and 69696 show as clear.
     */
    public static void a(TextView swatch, int color) {
        ((GradientDrawable) swatch.getBackground().mutate()).setColor(color == 9696 || color == 0x11040 ? Color.TRANSPARENT : color);
    }

    @Override
    public int getItemCount() {
        return d.size();
    }

    public interface a {
        void a(int position, gc4 edge);
    }

    public interface b {
        void a(int position, gc4 edge);
    }

    public static class c extends RecyclerView.ViewHolder {
        public TextView a;
        public TextView b;
        public TextView c;

        public c(View view) {
            super(view);
            a = view.findViewById(R.id.edge_title);
            b = view.findViewById(R.id.edge_color_1);
            c = view.findViewById(R.id.edge_color_2);
        }
    }
}
