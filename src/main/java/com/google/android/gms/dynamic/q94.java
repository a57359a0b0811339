/*
 * Extends the r94 grid with the drag library's adapter contract. onBindViewHolder replaces r94's
 * click listener with one that sends folders to f, sends apps to e and ignores empty slots.
 * onMoveItem swaps two slots and writes the whole list back to the preferences, choosing the key
 * by g.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The slots chosen in a settings screen, reordered by dragging: a tap on an app hands it to b, a
 * tap on a folder to f. Type 1 and 2 are the apps edge lists, 0 the folder saved under j; each
 * move is saved at once.
 */
public class q94 extends r94 implements DraggableItemAdapter<r94.c> {
    public interface a extends r94.a {
    }

    public interface b extends r94.a {
    }

    /**
     * The constructor does not set this listener; the owner must assign it before a folder slot
     * can be tapped.
     */
    public a f;
    /**
     * Preference key of the folder being edited, used only when g is neither 1 nor 2.
     */
    public String j;
    public int g;

    public q94(ArrayList<t94> apps, Context context, b listener, int type) {
        super(apps, context, listener);
        g = type;
        // The drag library relies on stable ids; getItemId supplies each slot's f.
        setHasStableIds(true);
    }

    /**
     * The list is replaced without any notify call, so the caller must refresh the adapter.
     */
    public void a(ArrayList<t94> apps) {
        c = apps;
    }

    @Override
    public long getItemId(int position) {
        // f is unique per slot because t64.a gives each padded blank its own index.
        return c.get(position).f;
    }

    @Override
    public void onBindViewHolder(c holder, int position) {
        super.onBindViewHolder(holder, position);
        // This replaces the listener that super.onBindViewHolder just set, so r94's plain
        // forwarding never runs here.
        holder.itemView.setOnClickListener(v -> {
            t94 app = c.get(holder.getAdapterPosition());
            // The folder prefix is tested first. An empty slot (d equal to "") matches neither
            // branch, so tapping it does nothing.
            if (app.d.startsWith("appsedge_folder")) {
                f.a(holder.getAdapterPosition(), app);
            } else if (!app.d.equals("")) {
                e.a(holder.getAdapterPosition(), app);
            }
        });
    }

    @Override
    public boolean onCheckCanStartDrag(c holder, int position, int x, int y) {
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(c holder, int position) {
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // This is a swap, not a shift: moving 0 to 3 in [A,B,C,D] gives [D,B,C,A].
        Collections.swap(c, fromPosition, toPosition);
        // The full list is saved on every move, so the stored order always matches what is shown.
        q34 prefs = t64.d(d);
        if (g == 1) {
            t64.a(c, d, prefs);
        } else if (g == 2) {
            t64.b(c, d, prefs);
        } else {
            t64.a(c, d, prefs, j);
        }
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
}
