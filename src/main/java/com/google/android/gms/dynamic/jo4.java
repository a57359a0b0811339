/*
 * Draggable RecyclerView adapter over a list of ko4 widgets. A drag move or a tap on a row's
 * remove view changes c directly, and the new list is saved through t64.o right away. After a
 * removal, the listener gets the old index and the widget that was removed.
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
 * The saved widgets of the widget settings screen, each with its label and a remove button,
 * reordered by dragging. Each move and removal is saved at once; a removed widget is handed to
 * the listener.
 */
public class jo4 extends RecyclerView.Adapter<jo4.a> implements DraggableItemAdapter<jo4.a> {
    public interface b {
        void a(int position, ko4 widget);
    }

    public ArrayList<ko4> c;
    public Context d;
    public b e;

    public jo4(ArrayList<ko4> widgets, Context context, b listener) {
        c = widgets;
        d = context;
        e = listener;
        // Drag-and-drop in this library needs stable ids. Ids come from each widget's a, so two
        // widgets with the same a would clash.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return c.get(position).a;
    }

    @Override
    public a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(d).inflate(R.layout.item_widget_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        holder.t.setText(c.get(position).f);
        holder.u.setOnClickListener(v -> {
            // The position is read at tap time, because earlier moves or removals may have shifted
            // the row since it was bound.
            int index = holder.getAdapterPosition();
            ko4 widget = c.remove(index);
            notifyItemRemoved(index);
            t64.o(c, d, t64.d(d));
            // The listener runs after the save, so the stored list no longer holds the widget it
            // receives.
            e.a(index, widget);
        });
    }

    @Override
    public int getItemCount() {
        return c.size();
    }

    @Override
    public boolean onCheckCanStartDrag(a holder, int position, int x, int y) {
        // A drag may start from any point of any row.
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(a holder, int position) {
        // A null range puts no limit on where an item may be dragged.
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // Each move the library reports is saved at once, so one long drag can trigger several
        // saves.
        Collections.swap(c, fromPosition, toPosition);
        t64.o(c, d, t64.d(d));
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

    public static class a extends AbstractDraggableItemViewHolder {
        public TextView t;
        public View u;

        public a(View itemView) {
            super(itemView);
            t = itemView.findViewById(R.id.widget_label);
            u = itemView.findViewById(R.id.widget_remove);
        }
    }
}
