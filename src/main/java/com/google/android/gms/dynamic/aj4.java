/*
 * RecyclerView adapter over cj4 slots that builds and fills each row with bj4's static helpers, so
 * the settings list and the edge page look alike. Taps go through b(), which drops empty slots.
 * Drags are accepted everywhere. A drop swaps two slots, renumbers the empty ones, copies every id
 * into the map d by position, and calls c() to persist according to f. Stable ids come from object
 * identity, and the end of a drag rebinds all rows.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The slots of a shortcut edge in its settings screen. A tap on a filled slot goes to the
 * listener; a long press drags a slot onto another, the two swap and the list of type f is saved.
 */
public class aj4 extends RecyclerView.Adapter<AbstractDraggableItemViewHolder> implements DraggableItemAdapter<AbstractDraggableItemViewHolder> {
    public interface a {
        void a(int position, cj4 item);
    }

    public ArrayList<cj4> c;
    /**
     * Position-to-id map shared with the caller; onMoveItem writes an entry for every index, and
     * this class never removes keys.
     */
    public HashMap<Integer, Integer> d;
    public Context e;
    /**
     * Chooses the save in c(): 1 and 2 each have their own save call, and any other value saves
     * nothing.
     */
    public int f;
    public a g;

    public aj4(ArrayList<cj4> items, HashMap<Integer, Integer> iconIds, Context context, a listener, int type) {
        c = items;
        d = iconIds;
        e = context;
        g = listener;
        f = type;
        setHasStableIds(true);
    }

    /**
     * A tap on the slot at position.
     */
    public void b(int position, cj4 item) {
        // An empty name marks an unfilled slot, so taps on "+" slots stop here and the listener
        // sees only filled ones.
        if (!item.b.equals("")) {
            g.a(position, item);
        }
    }

    /**
     * Saves the slots in their order.
     */
    public void c() {
        switch (f) {
            case 1:
                t64.i(c, e, t64.d(e));
                break;
            case 2:
                t64.j(c, e, t64.d(e));
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id follows the cj4 object itself, not its index, so a swapped slot keeps its id.
        return System.identityHashCode(c.get(position));
    }

    @Override
    public AbstractDraggableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AbstractDraggableItemViewHolder(bj4.a(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(AbstractDraggableItemViewHolder holder, int position) {
        cj4 item = c.get(position);
        // An empty slot shows "+" as its text, next to whatever icon e holds, which may be null.
        bj4.a((TextView) holder.itemView, item.e, item.b.equals("") ? "+" : item.b);
        holder.itemView.setOnClickListener(view -> b(holder.getAdapterPosition(), item));
    }

    @Override
    public int getItemCount() {
        return c.size();
    }

    @Override
    public boolean onCheckCanStartDrag(AbstractDraggableItemViewHolder holder, int position, int x, int y) {
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(AbstractDraggableItemViewHolder holder, int position) {
        return null;
    }

    /**
     * Swaps the two slots; an empty slot takes its new position as its id, and the ids of the
     * slots are noted again.
     */
    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        Collections.swap(c, fromPosition, toPosition);
        // Example: [X with id 7, empty with id 1] swapped at 0 and 1 becomes [empty, X]. The empty
        // slot's id becomes 0, and d ends as {0: 0, 1: 7}.
        for (int i = 0; i < c.size(); i++) {
            if (c.get(i).b.equals("")) {
                c.get(i).a = i;
            }
            d.put(i, c.get(i).a);
        }
        // Saves on every drop, before onItemDragFinished rebinds the rows.
        c();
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
        // A full rebind, so every row shows the swapped list.
        notifyDataSetChanged();
    }
}
