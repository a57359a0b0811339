/*
 * Base view for an edge page that inflates the layout it is given into itself, looks up a
 * RecyclerView, an edit label and a panel by id, and sends their clicks and those of the outer
 * container to one onClick. Subclasses supply j(), and a(int[]) recolours the panel and the label.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.vietbm.peopledge.R;

/**
 * An edge page that shows a list under an edit button: the button closes the edge and opens the
 * page's settings through j(), a tap beside the panel closes the edge, and a(int[]) applies the edge's colours.
 */
public abstract class EdgeListPage extends ConstraintLayout implements View.OnClickListener {
    public Context c;
    public RecyclerView q;
    public TextView v;
    public ConstraintLayout w;

    public EdgeListPage(Context context, int layout) {
        super(context);
        c = context;
        // The third argument true attaches the inflated views to this layout, which the
        // findViewById calls below need to find them.
        LayoutInflater.from(context).inflate(layout, this, true);
        q = findViewById(R.id.recyclerView);
        v = findViewById(R.id.btn_edit);
        w = findViewById(R.id.sellected_app);
        v.setOnClickListener(this);
        findViewById(R.id.info_contain).setOnClickListener(this);
        // w gets this listener too, but onClick matches no branch for its id, so a tap on the
        // panel itself does nothing.
        w.setOnClickListener(this);
    }

    public abstract void j();

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_edit) {
            j();
        } else if (view.getId() == R.id.info_contain) {
            t64.a("ACTION_REMOVE_EDGE_VIEW", c);
        }
    }

    //Applies background and text colors; 9696 selects the shadow drawable
    public void a(int[] colors) {
        // Both index 0 and index 1 are read below, so a null or one-element array leaves the
        // colours as they are.
        if (colors == null || colors.length <= 1)
            return;
        if (colors[0] == 9696)
            w.setBackground(getResources().getDrawable(R.drawable.shadow));
        else
            w.setBackgroundColor(colors[0]);
        v.setTextColor(colors[1]);
    }
}
