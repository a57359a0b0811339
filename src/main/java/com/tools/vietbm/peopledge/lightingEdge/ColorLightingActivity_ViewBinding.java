/*
 * Fills the activity's two view fields from the given root view when ButterKnife.bind runs;
 * findRequiredViewAsType throws if either id is missing or holds another view type. unbind does
 * nothing, so the fields keep their views afterwards.
 */
package com.tools.vietbm.peopledge.lightingEdge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.tools.vietbm.peopledge.R;

public class ColorLightingActivity_ViewBinding implements Unbinder {
    public ColorLightingActivity_ViewBinding(ColorLightingActivity target, View view) {
        target.colorLigtingRecyclerView = Utils.findRequiredViewAsType(view, R.id.colorLigtingRecyclerView, "field 'colorLigtingRecyclerView'", RecyclerView.class);
        target.progress_loading = Utils.findRequiredViewAsType(view, R.id.progress_loading, "field 'progress_loading'", GoogleProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
