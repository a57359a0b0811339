/*
 * The editing list for link slots, built on TitleAdapter. Each slot's a is the stable row id, rows
 * use the item_link_edit layout, and the delete button is shown only for filled slots. b() writes
 * the list back through t64 to the store for link edge 1, or to the other store for any other t.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;

/**
 * The link slots of LinkEdgeActivity: a tap edits a slot through e, its delete button empties it
 * through f, and a drop saves the new order of link edge t.
 */
public class nd4 extends TitleAdapter<od4> {
    public c f;
    public int t;

    public interface b extends g<od4> {
    }

    public interface c extends g<od4> {
    }

    public nd4(ArrayList<od4> links, Context context, b edit, c delete, int type) {
        super(links, context, edit);
        f = delete;
        t = type;
        // Stable ids let the list track rows by id across moves; this holds only while the slots'
        // a values are unique.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The slot's a field is the row id.
        return c.get(position).a;
    }

    @Override
    public h onCreateViewHolder(ViewGroup parent, int viewType) {
        return new h(LayoutInflater.from(d).inflate(R.layout.item_link_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(h holder, int position) {
        super.onBindViewHolder(holder, position);
        View delete = holder.itemView.findViewById(R.id.btn_delete);
        // Empty slots, with a URL of "", hide the delete button, so only filled slots can be
        // emptied.
        delete.setVisibility(c.get(position).c.equals("") ? View.GONE : View.VISIBLE);
        // The position is read when the button is clicked rather than when the row was bound, so a
        // row that moved still hands over its current slot.
        delete.setOnClickListener(v -> f.a(holder.getAdapterPosition(), c.get(holder.getAdapterPosition())));
    }

    @Override
    public String a(od4 link) {
        // A filled row shows the name and URL on two lines, for example "News\nnews.com"; an empty
        // row shows the add text.
        return link.c.equals("") ? d.getString(R.string.add_link_edge) : link.b + "\n" + link.c;
    }


    @Override
    public void b() {
        // t equal to 1 saves through t64.g, and every other value saves through t64.h.
        if (t == 1) {
            t64.g(c, d, t64.d(d));
        } else {
            t64.h(c, d, t64.d(d));
        }
    }
}
