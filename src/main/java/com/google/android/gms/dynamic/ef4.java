/*
 * Draggable RecyclerView adapter over gf4 contacts. A blank name binds the add text and the
 * empty-slot image. Otherwise the row shows the name and a photo that Glide loads from d, with a
 * letter tile built through qh and rh as the placeholder. h recolours the names once it differs
 * from 69696. Taps are routed by whether the name is blank. A drop swaps two contacts and saves
 * them according to g, and both the start and the end of a drag rebind every row.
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
import com.bumptech.glide.request.RequestOptions;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The contact slots of a people edge, in its settings screen and in the edge page: a tap on an
 * empty slot goes to e, on a contact to f. A dragged slot swaps places with the one it is dropped
 * on, and the list of people edge g (1 or 2) is saved. h is the names' colour, 69696 for the
 * layout's own.
 */
public class ef4 extends RecyclerView.Adapter<ef4.a> implements DraggableItemAdapter<ef4.a> {
    public ArrayList<gf4> c;
    public Context d;
    public b e;
    public c f;
    public int g;
    public int h = 69696;

    public ef4(ArrayList<gf4> contacts, Context context, b addListener, c contactListener, int type) {
        c = contacts;
        d = context;
        e = addListener;
        f = contactListener;
        g = type;
        // Stable ids come from each contact's e, so e must differ from row to row.
        setHasStableIds(true);
    }

    public interface b {
        void a(int position, gf4 contact);
    }

    public interface c {
        void a(int position, gf4 contact);
    }

    public static class a extends AbstractDraggableItemViewHolder {
        public ImageView t;
        public TextView u;

        public a(View view) {
            super(view);
            t = view.findViewById(R.id.people_icon);
            u = view.findViewById(R.id.people_name);
        }
    }

    @Override
    public int getItemCount() {
        return c.size();
    }

    @Override
    public long getItemId(int position) {
        return c.get(position).e;
    }

    @Override
    public a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(d).inflate(R.layout.people_edge_item, parent, false));
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        gf4 contact = c.get(position);
        if (contact.b.equals("")) {
            holder.u.setText(R.string.people_edge_add);
            holder.t.setImageResource(R.drawable.people_empty);
        } else {
            holder.u.setText(contact.b);
            // The tile is built from the name's first character and a value rh.b.a computes from
            // the whole name; substring(0, 1) cannot fail here because empty names took the other
            // branch.
            qh.b letter = qh.a();
            letter.k = true;
            Glide.with(d).load(contact.d).placeholder(letter.a(contact.b.substring(0, 1), rh.b.a(contact.b)))
                    .apply(RequestOptions.centerCropTransform()).into(holder.t);
        }
        // Any value other than 69696, 0 included, is applied. Rows bound before h changes keep
        // their old colour until they are bound again.
        if (h != 69696) {
            holder.u.setTextColor(h);
        }
        holder.itemView.setOnClickListener(view -> {
            // Both the position and the contact are read when the tap happens, so after a drag the
            // callback gets the contact now in that row.
            int index = holder.getAdapterPosition();
            if (c.get(index).b.equals("")) {
                e.a(index, c.get(index));
            } else {
                f.a(index, c.get(index));
            }
        });
    }

    @Override
    public boolean onCheckCanStartDrag(a holder, int position, int x, int y) {
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(a holder, int position) {
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        Collections.swap(c, fromPosition, toPosition);
        // Only types 1 and 2 save; any other g keeps the swap in memory only. No rebind happens
        // here, because the drag callbacks below do it.
        if (g == 1) {
            t64.d(c, d, t64.d(d));
        } else if (g == 2) {
            t64.e(c, d, t64.d(d));
        }
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // A full rebind after the drop, so names, photos and colours match the new order.
        notifyDataSetChanged();
    }
}
