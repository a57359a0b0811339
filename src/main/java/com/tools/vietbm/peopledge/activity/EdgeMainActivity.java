package com.tools.vietbm.peopledge.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.google.android.gms.dynamic.a04;
import com.tools.vietbm.peopledge.R;

/**
 * The main screen: one row for each group of settings, opened from the splash screen.
 */
public class EdgeMainActivity extends a04 {
    public RelativeLayout rl_main_edge_service;
    public RelativeLayout rl_waiting_settings;
    public RelativeLayout rl_edge_manage;
    public RelativeLayout rl_background_edge;
    public SwitchCompat sw_enable_service;
    public TextView tv_enable_service;
    public TextView local_value;
    public TextView install_ads_pager;
    public RelativeLayout rl_main_uninstall;
    public RelativeLayout rl_main_notification;
    public SwitchCompat sw_enable_notification;
    public RelativeLayout rl_main_common_problem;
    public RelativeLayout rl_main_rate;
    public RelativeLayout rl_main_report;
    public RelativeLayout rl_main_upgrade;
    public RelativeLayout rl_rounded_corner;
    public RelativeLayout rl_auto_on_boot;
    public RelativeLayout rl_test;
    public RelativeLayout rl_other_settings;
    public RelativeLayout rl_main_coffee;
    public RelativeLayout rl_edge_translate_support;
    public RelativeLayout rl_edge_local_change;
    public RelativeLayout rl_main_try;
    public SwitchCompat sw_enable_try;
    public CardView ads_card;
    public RelativeLayout rl_backup_settings;
    public RelativeLayout rl_ads_ios_notification;
    public View divider_ads;
    public RelativeLayout rl_backup_nw;
    public RelativeLayout rl_computer_launcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }
}
