package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;

/**
 * The rows of the title editor; a tap hands the row to a.
 */
public class xb4 extends RecyclerView.Adapter<xb4.b> {
    public ArrayList<yb4> c;
    public Context d;
    public a e;

    public interface a {
        void a(int position, yb4 item);
    }

    public xb4(ArrayList<yb4> items, Context context, a listener) {
        c = items;
        d = context;
        e = listener;
    }

    @Override
    public b onCreateViewHolder(ViewGroup parent, int viewType) {
        return new b(LayoutInflater.from(d).inflate(R.layout.item_change_title, parent, false));
    }

    @Override
    public void onBindViewHolder(b holder, int position) {
        holder.t.setText(c.get(position).a);
        holder.itemView.setOnClickListener(v -> e.a(holder.getAdapterPosition(), c.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return c.size();
    }

    public static class b extends RecyclerView.ViewHolder {
        public TextView t;

        public b(View view) {
            super(view);
            t = view.findViewById(R.id.tv_title);
        }
    }
}
