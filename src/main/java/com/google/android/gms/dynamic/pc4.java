/*
 * Binds each File in the listing to a row showing its name and a folder or file icon. The listing
 * is swapped through a(), which redraws every row. Click handlers are set again on every bind and
 * capture that row's file, so a recycled row never keeps an old path.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.vietbm.peopledge.R;

import java.io.File;

/**
 * The rows of a folder listing: a tap hands the row's path to a; the info button, where b is
 * given, hands the path and the name to b.
 */
public class pc4 extends RecyclerView.Adapter<pc4.c> {
    public oc4 d;
    public Context e;
    public a f;
    public b g;

    public interface a {
        void a(String path);
    }

    public interface b {
        void a(String path, String name);
    }

    public pc4(oc4 listing, Context context, a clickListener, b infoListener) {
        d = listing;
        e = context;
        f = clickListener;
        g = infoListener;
    }

    public void a(oc4 listing) {
        d = listing;
        // A full refresh is used because the new listing may differ in every row.
        notifyDataSetChanged();
    }

    @Override
    public c onCreateViewHolder(ViewGroup parent, int viewType) {
        return new c(LayoutInflater.from(e).inflate(R.layout.item_file_browser, parent, false));
    }

    @Override
    public void onBindViewHolder(c holder, int position) {
        File file = d.a.get(position);
        holder.t.setText(file.getName());
        // isDirectory checks the file system at bind time; a path that no longer exists shows the
        // file icon.
        holder.u.setImageResource(file.isDirectory() ? R.drawable.ic_folder : R.drawable.ic_file);
        holder.itemView.setOnClickListener(view -> f.a(file.getAbsolutePath()));
        // Without b the info button is hidden; its listener is still set but cannot be tapped
        // while the button is GONE.
        holder.v.setVisibility(g == null ? View.GONE : View.VISIBLE);
        holder.v.setOnClickListener(view -> g.a(file.getAbsolutePath(), file.getName()));
    }

    @Override
    public int getItemCount() {
        // The count follows the listing's list, so an empty folder gives an empty list.
        return d.a.size();
    }

    public static class c extends RecyclerView.ViewHolder {
        public TextView t;
        public ImageView u;
        public ImageView v;

        /**
         * The three views are looked up once per holder and reused on every bind.
         */
        public c(View view) {
            super(view);
            t = view.findViewById(R.id.file_name);
            u = view.findViewById(R.id.file_icon);
            v = view.findViewById(R.id.file_info);
        }
    }
}
