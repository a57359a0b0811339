package com.tools.vietbm.peopledge.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.gms.dynamic.jh;
import com.tools.vietbm.peopledge.R;

/**
 * Assigns the view fields of EdgeMainActivity from the ids under source. All assignments happen in
 * the constructor.
 */
public class EdgeMainActivity_ViewBinding implements Unbinder {
    /**
     * Each call passes source, an R.id, and a text quoting the target field by name. The text must
     * match the field, so renaming a field means changing both the name and the quoted string.
     * Removing an id from the layout also means removing its line here and the field.
     */
    public EdgeMainActivity_ViewBinding(EdgeMainActivity target, View source) {
        target.rl_main_edge_service = jh.a(source,
                R.id.rl_main_edge_service, "field 'rl_main_edge_service'", RelativeLayout.class);
        target.rl_waiting_settings = jh.a(source,
                R.id.rl_waiting_settings, "field 'rl_waiting_settings'", RelativeLayout.class);
        target.rl_edge_manage = jh.a(source,
                R.id.rl_edge_manage, "field 'rl_edge_manage'", RelativeLayout.class);
        target.rl_background_edge = jh.a(source,
                R.id.rl_background_edge, "field 'rl_background_edge'", RelativeLayout.class);
        // The class argument states the type expected for that id. Changing a view's type in the
        // layout means changing the class here and the field's type together. Switches use
        // SwitchCompat and the section rows use RelativeLayout.
        target.sw_enable_service = jh.a(source,
                R.id.sw_enable_service, "field 'sw_enable_service'", SwitchCompat.class);
        target.tv_enable_service = jh.a(source,
                R.id.tv_enable_service, "field 'tv_enable_service'", TextView.class);
        target.local_value = jh.a(source,
                R.id.local_value, "field 'local_value'", TextView.class);
        target.install_ads_pager = jh.a(source,
                R.id.install_ads_pager, "field 'install_ads_pager'", TextView.class);
        target.rl_main_uninstall = jh.a(source,
                R.id.rl_main_uninstall, "field 'rl_main_uninstall'", RelativeLayout.class);
        target.rl_main_notification = jh.a(source,
                R.id.rl_main_notification, "field 'rl_main_notification'", RelativeLayout.class);
        target.sw_enable_notification = jh.a(source,
                R.id.sw_enable_notification, "field 'sw_enable_notification'", SwitchCompat.class);
        target.rl_main_common_problem = jh.a(source,
                R.id.rl_main_common_problem, "field 'rl_main_common_problem'", RelativeLayout.class);
        target.rl_main_rate = jh.a(source,
                R.id.rl_main_rate, "field 'rl_main_rate'", RelativeLayout.class);
        target.rl_main_report = jh.a(source,
                R.id.rl_main_report, "field 'rl_main_report'", RelativeLayout.class);
        target.rl_main_upgrade = jh.a(source,
                R.id.rl_main_upgrade, "field 'rl_main_upgrade'", RelativeLayout.class);
        target.rl_rounded_corner = jh.a(source,
                R.id.rl_rounded_corner, "field 'rl_rounded_corner'", RelativeLayout.class);
        target.rl_auto_on_boot = jh.a(source,
                R.id.rl_auto_on_boot, "field 'rl_auto_on_boot'", RelativeLayout.class);
        target.rl_test = jh.a(source,
                R.id.rl_test, "field 'rl_test'", RelativeLayout.class);
        target.rl_other_settings = jh.a(source,
                R.id.rl_other_settings, "field 'rl_other_settings'", RelativeLayout.class);
        target.rl_main_coffee = jh.a(source,
                R.id.rl_main_coffee, "field 'rl_main_coffee'", RelativeLayout.class);
        target.rl_edge_translate_support = jh.a(source,
                R.id.rl_edge_translate_support, "field 'rl_edge_translate_support'", RelativeLayout.class);
        target.rl_edge_local_change = jh.a(source,
                R.id.rl_edge_local_change, "field 'rl_edge_local_change'", RelativeLayout.class);
        target.rl_main_try = jh.a(source,
                R.id.rl_main_try, "field 'rl_main_try'", RelativeLayout.class);
        target.sw_enable_try = jh.a(source,
                R.id.sw_enable_try, "field 'sw_enable_try'", SwitchCompat.class);
        // ads_card is the only field typed CardView.
        target.ads_card = jh.a(source,
                R.id.ads_card, "field 'ads_card'", CardView.class);
        target.rl_backup_settings = jh.a(source,
                R.id.rl_backup_settings, "field 'rl_backup_settings'", RelativeLayout.class);
        target.rl_ads_ios_notification = jh.a(source,
                R.id.rl_ads_ios_notification, "field 'rl_ads_ios_notification'", RelativeLayout.class);
        // divider_ads is the one call that passes no class argument.
        target.divider_ads = jh.a(source,
                R.id.divider_ads, "field 'divider_ads'");
        target.rl_backup_nw = jh.a(source,
                R.id.rl_backup_nw, "field 'rl_backup_nw'", RelativeLayout.class);
        target.rl_computer_launcher = jh.a(source,
                R.id.rl_computer_launcher, "field 'rl_computer_launcher'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }

}
