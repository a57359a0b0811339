/*
 * Generic RecyclerView adapter that inflates item_title rows, asks the subclass for each row's
 * text through a(T), and reports taps to the g listener. It also fulfils the drag library's
 * adapter contract: any row may start a drag and drop anywhere, a drop swaps two items in the list
 * c, and b() is the hook that subclasses override to persist the order. By default b() does
 * nothing.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A list of items shown by their titles; a tap hands the item to e. The lists that can be
 * reordered swap two items on a drop and then save through b().
 */
public abstract class TitleAdapter<T> extends RecyclerView.Adapter<TitleAdapter.h> implements DraggableItemAdapter<TitleAdapter.h> {
    /**
     * Holds the caller's list itself; subclasses may replace it, and onMoveItem reorders it in
     * place.
     */
    public ArrayList<T> c;
    public Context d;
    public g<T> e;

    public interface g<T> {
        void a(int position, T item);
    }

    public TitleAdapter(ArrayList<T> items, Context context, g<T> listener) {
        c = items;
        d = context;
        e = listener;
    }

    public abstract String a(T item);

    /**
     * Empty here, so a subclass that does not override it keeps a new order only in memory.
     */
    public void b() {
    }

    @Override
    public h onCreateViewHolder(ViewGroup parent, int viewType) {
        return new h(LayoutInflater.from(d).inflate(R.layout.item_title, parent, false));
    }

    @Override
    public void onBindViewHolder(h holder, int position) {
        holder.t.setText(a(c.get(position)));
        // The position is read when the tap happens, not captured at bind, so a row that has moved
        // since it was bound still reports the item now at its place.
        holder.itemView.setOnClickListener(v -> e.a(holder.getAdapterPosition(), c.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return c.size();
    }

    @Override
    public boolean onCheckCanStartDrag(h holder, int position, int x, int y) {
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(h holder, int position) {
        // Returning null sets no range, so a drag may cross the whole list.
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // Swaps instead of removing and reinserting: moving 0 to 2 in [A, B, C] gives [C, B, A],
        // so B stays where it was. b() runs right after, once per drop.
        Collections.swap(c, fromPosition, toPosition);
        b();
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
    }

    public static class h extends AbstractDraggableItemViewHolder {
        public TextView t;

        public h(View view) {
            super(view);
            t = view.findViewById(R.id.tv_title);
        }
    }
}
