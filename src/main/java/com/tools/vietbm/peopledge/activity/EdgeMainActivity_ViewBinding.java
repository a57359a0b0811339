/*
 * Looks up each required view of EdgeMainActivity in the inflated source view and stores it in the
 * matching field of the target. All lookups run in the constructor in order, so the fields are set
 * as soon as the binding is created. The first id that is missing, or that holds the wrong view
 * type, stops the binding with an exception.
 */
package com.tools.vietbm.peopledge.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.vietbm.peopledge.R;

public class EdgeMainActivity_ViewBinding implements Unbinder {
    /**
     * source must be the root that contains every id below. The target's fields are written
     * directly, so they must be visible from this package and cannot be private.
     */
    public EdgeMainActivity_ViewBinding(EdgeMainActivity target, View source) {
        // findRequiredViewAsType throws IllegalStateException when the id is absent from source or
        // the view is not a RelativeLayout; the quoted field text is what that message names.
        target.rl_main_edge_service = Utils.findRequiredViewAsType(source,
                R.id.rl_main_edge_service, "field 'rl_main_edge_service'", RelativeLayout.class);
        target.rl_waiting_settings = Utils.findRequiredViewAsType(source,
                R.id.rl_waiting_settings, "field 'rl_waiting_settings'", RelativeLayout.class);
        target.rl_edge_manage = Utils.findRequiredViewAsType(source,
                R.id.rl_edge_manage, "field 'rl_edge_manage'", RelativeLayout.class);
        target.rl_background_edge = Utils.findRequiredViewAsType(source,
                R.id.rl_background_edge, "field 'rl_background_edge'", RelativeLayout.class);
        // Switch fields are cast to SwitchCompat, so the layout must declare the androidx
        // SwitchCompat or a subclass at this id.
        target.sw_enable_service = Utils.findRequiredViewAsType(source,
                R.id.sw_enable_service, "field 'sw_enable_service'", SwitchCompat.class);
        target.tv_enable_service = Utils.findRequiredViewAsType(source,
                R.id.tv_enable_service, "field 'tv_enable_service'", TextView.class);
        // local_value and install_ads_pager are both bound as TextView, so each layout entry must
        // be a TextView or a subclass.
        target.local_value = Utils.findRequiredViewAsType(source,
                R.id.local_value, "field 'local_value'", TextView.class);
        target.install_ads_pager = Utils.findRequiredViewAsType(source,
                R.id.install_ads_pager, "field 'install_ads_pager'", TextView.class);
        target.rl_main_uninstall = Utils.findRequiredViewAsType(source,
                R.id.rl_main_uninstall, "field 'rl_main_uninstall'", RelativeLayout.class);
        target.rl_main_notification = Utils.findRequiredViewAsType(source,
                R.id.rl_main_notification, "field 'rl_main_notification'", RelativeLayout.class);
        target.sw_enable_notification = Utils.findRequiredViewAsType(source,
                R.id.sw_enable_notification, "field 'sw_enable_notification'", SwitchCompat.class);
        target.rl_main_common_problem = Utils.findRequiredViewAsType(source,
                R.id.rl_main_common_problem, "field 'rl_main_common_problem'", RelativeLayout.class);
        target.rl_main_rate = Utils.findRequiredViewAsType(source,
                R.id.rl_main_rate, "field 'rl_main_rate'", RelativeLayout.class);
        target.rl_main_report = Utils.findRequiredViewAsType(source,
                R.id.rl_main_report, "field 'rl_main_report'", RelativeLayout.class);
        target.rl_main_upgrade = Utils.findRequiredViewAsType(source,
                R.id.rl_main_upgrade, "field 'rl_main_upgrade'", RelativeLayout.class);
        target.rl_rounded_corner = Utils.findRequiredViewAsType(source,
                R.id.rl_rounded_corner, "field 'rl_rounded_corner'", RelativeLayout.class);
        target.rl_auto_on_boot = Utils.findRequiredViewAsType(source,
                R.id.rl_auto_on_boot, "field 'rl_auto_on_boot'", RelativeLayout.class);
        target.rl_test = Utils.findRequiredViewAsType(source,
                R.id.rl_test, "field 'rl_test'", RelativeLayout.class);
        target.rl_other_settings = Utils.findRequiredViewAsType(source,
                R.id.rl_other_settings, "field 'rl_other_settings'", RelativeLayout.class);
        target.rl_main_coffee = Utils.findRequiredViewAsType(source,
                R.id.rl_main_coffee, "field 'rl_main_coffee'", RelativeLayout.class);
        target.rl_edge_translate_support = Utils.findRequiredViewAsType(source,
                R.id.rl_edge_translate_support, "field 'rl_edge_translate_support'", RelativeLayout.class);
        target.rl_edge_local_change = Utils.findRequiredViewAsType(source,
                R.id.rl_edge_local_change, "field 'rl_edge_local_change'", RelativeLayout.class);
        target.rl_main_try = Utils.findRequiredViewAsType(source,
                R.id.rl_main_try, "field 'rl_main_try'", RelativeLayout.class);
        target.sw_enable_try = Utils.findRequiredViewAsType(source,
                R.id.sw_enable_try, "field 'sw_enable_try'", SwitchCompat.class);
        // Bound as CardView, so the layout element at ads_card must be a CardView or a subclass.
        target.ads_card = Utils.findRequiredViewAsType(source,
                R.id.ads_card, "field 'ads_card'", CardView.class);
        target.rl_backup_settings = Utils.findRequiredViewAsType(source,
                R.id.rl_backup_settings, "field 'rl_backup_settings'", RelativeLayout.class);
        target.rl_ads_ios_notification = Utils.findRequiredViewAsType(source,
                R.id.rl_ads_ios_notification, "field 'rl_ads_ios_notification'", RelativeLayout.class);
        // findRequiredView does no cast, so any view type at divider_ads is accepted; only a
        // missing id fails.
        target.divider_ads = Utils.findRequiredView(source,
                R.id.divider_ads, "field 'divider_ads'");
        target.rl_backup_nw = Utils.findRequiredViewAsType(source,
                R.id.rl_backup_nw, "field 'rl_backup_nw'", RelativeLayout.class);
        // This is the last lookup, and an exception on any earlier line leaves the later fields
        // unset.
        target.rl_computer_launcher = Utils.findRequiredViewAsType(source,
                R.id.rl_computer_launcher, "field 'rl_computer_launcher'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }

}
