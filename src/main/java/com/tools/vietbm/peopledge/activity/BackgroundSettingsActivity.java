/*
 * Settings screen for the edge background. A radio group picks one of four background types, 0 to
 * 3, and each type shows its own set of controls: two image-source rows, a color swatch row, a
 * blur slider and an opacity slider. Every change is written with l04.b under a SAVE_ or ENABLE_
 * key, and a matching ACTION_UPDATE_ string is then passed to t64.a, so the saved value is in
 * place before that call. Type 3 is gated on t64.k(prefs); when that is false the button is
 * relabelled and choosing it is undone. A banner ad is requested again on each resume and shown
 * only under the same check.
 */
package com.tools.vietbm.peopledge.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.qs;
import com.google.android.gms.dynamic.ss;
import com.google.android.gms.dynamic.t64;
import com.gregacucnik.EditableSeekBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.imagedowload.DownloadImage;
import com.tools.vietbm.peopledge.imagedowload.SellectImageSDActivity;

public class BackgroundSettingsActivity extends a04 implements ColorPickerDialogListener {
	/**
	 * Static, so it is shared by every instance of this activity; onCreate reassigns it each time
	 * from t64.d.
	 */
	public static q34 prefs;

	public RadioGroup rdGroupChooseBackground;
	public RelativeLayout selection_1;
	public RelativeLayout selection_4;
	public RelativeLayout selection_5;
	public TextView color_background;
	public EditableSeekBar seek_blur;
	public EditableSeekBar seek_opacity;
	public AppCompatRadioButton blurCheckBox;
	public SwitchCompat sw_dim_background;
	public Context context;
	/**
	 * Background type, 0 to 3. It is also used as a child index into rdGroupChooseBackground, so
	 * the radio buttons must stay in type order: rd_1 = 0, rd_2 = 1, rd_3 = 2, rd_4 = 3.
	 */
	public int backgroundType = 1;
	public AdView adView;
	public int normalTextColor;
	public int proTextColor;

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		prefs = t64.d(context);

		setContentView(R.layout.activity_background_setting);
		setupToolbar();
		// setupViews reads the bound view fields, so it must run after setContentView has inflated
		// the layout.
		setupViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		// This runs on every resume, so each return to the screen attaches a fresh ad listener and
		// sends a new request.
		scheduleAdLoad();
	}

	public void scheduleAdLoad() {
		// Posting defers the ad setup until the current resume pass on the main thread has
		// finished.
		new Handler().post(this::initAdView);
	}

	/**
	 * This is set only from the ad listener's d() callback and is never cleared.
	 */
	public boolean adLoaded = false;

	public void initAdView() {
		try {
			adView = findViewById(R.id.adView);
			adView.setAdListener(new qs() {
				@Override
				public void d() {
					// The flag is recorded first because showAdIfLoaded checks it along with t64.k
					// before making the view visible.
					adLoaded = true;
					showAdIfLoaded();
				}

				@Override
				public void a(int errorCode) {
				}
			});
			loadAdRequest();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setupViews() {
		ButterKnife.bind(this);
		// The default of 1 matches the field's starting value.
		backgroundType = l04.a(prefs, "SAVE_BACKGROUND_TYPE", 1);
		// This is copied into a final local so the posted block applies the layout for the type
		// loaded here.
		final int settingBackgroundType = backgroundType;
		// The posted block runs after onCreate returns. Its four cases set the same visibilities
		// as the matching cases of the checked-change listener below, and a stored type outside 0
		// to 3 leaves the layout's own visibilities.
		new Handler().post(() -> {
			switch (settingBackgroundType) {
				case 0:
					rdGroupChooseBackground.check(R.id.rd_1);
					selection_1.setVisibility(View.GONE);
					selection_5.setVisibility(View.GONE);
					selection_4.setVisibility(View.VISIBLE);
					seek_blur.setVisibility(View.GONE);
					seek_opacity.setVisibility(View.VISIBLE);
					break;
				case 1:
					rdGroupChooseBackground.check(R.id.rd_2);
					selection_1.setVisibility(View.GONE);
					selection_5.setVisibility(View.GONE);
					selection_4.setVisibility(View.GONE);
					seek_blur.setVisibility(View.VISIBLE);
					seek_opacity.setVisibility(View.VISIBLE);
					break;
				case 2:
					rdGroupChooseBackground.check(R.id.rd_3);
					selection_1.setVisibility(View.VISIBLE);
					selection_5.setVisibility(View.VISIBLE);
					selection_4.setVisibility(View.GONE);
					seek_blur.setVisibility(View.VISIBLE);
					seek_opacity.setVisibility(View.VISIBLE);
					break;
				case 3:
					rdGroupChooseBackground.check(R.id.rd_4);
					selection_1.setVisibility(View.GONE);
					selection_5.setVisibility(View.GONE);
					selection_4.setVisibility(View.GONE);
					seek_blur.setVisibility(View.VISIBLE);
					seek_opacity.setVisibility(View.GONE);
					break;
			}
		});

		normalTextColor = context.getResources().getColor(R.color.darkTheme_colorBackground);
		proTextColor = context.getResources().getColor(R.color.color_red);
		AppCompatRadioButton rd;
		// The button is checked before the listener is attached below, so restoring the saved
		// choice neither writes prefs nor sends an update action. getChildAt returns null for an
		// index with no child, so this relies on the stored type being 0 to 3.
		rd = (AppCompatRadioButton) rdGroupChooseBackground.getChildAt(backgroundType);
		rd.setChecked(true);

		try {
			// When t64.k(prefs) is false, rd_4 (bound as blurCheckBox) gets the red color and a "
			// (PRO)" suffix; otherwise it gets the plain label. Any exception is ignored, and the
			// label is left as inflated.
			if (!t64.k(prefs)) {
				blurCheckBox.setTextColor(proTextColor);
				blurCheckBox.setText(context.getString(R.string.background_4) + " (PRO)");
			} else {
				blurCheckBox.setTextColor(normalTextColor);
				blurCheckBox.setText(context.getString(R.string.background_4));
			}
		} catch (Exception e) {

		}

		// Each case sets the visibilities for its type and updates backgroundType. The type is
		// saved and ACTION_UPDATE_BACKGROUND_TYPE is sent only after the switch, so the early
		// returns skip both.
		rdGroupChooseBackground.setOnCheckedChangeListener((group, checkedId) -> {
			switch (checkedId) {
				case R.id.rd_1:
					selection_1.setVisibility(View.GONE);
					selection_5.setVisibility(View.GONE);
					seek_blur.setVisibility(View.GONE);
					seek_opacity.setVisibility(View.VISIBLE);
					selection_4.setVisibility(View.VISIBLE);
					backgroundType = 0;
					break;
				case R.id.rd_3:
					selection_1.setVisibility(View.VISIBLE);
					selection_5.setVisibility(View.VISIBLE);
					seek_blur.setVisibility(View.VISIBLE);
					seek_opacity.setVisibility(View.VISIBLE);
					selection_4.setVisibility(View.GONE);
					backgroundType = 2;
					break;
				case R.id.rd_2:
					selection_1.setVisibility(View.GONE);
					selection_5.setVisibility(View.GONE);
					seek_blur.setVisibility(View.VISIBLE);
					seek_opacity.setVisibility(View.VISIBLE);
					selection_4.setVisibility(View.GONE);
					backgroundType = 1;
					break;
				// rd_4 takes effect only when t64.k(prefs) is true.
				case R.id.rd_4:
					if (t64.k(prefs)) {
						selection_1.setVisibility(View.GONE);
						selection_5.setVisibility(View.GONE);
						seek_blur.setVisibility(View.VISIBLE);
						seek_opacity.setVisibility(View.GONE);
						selection_4.setVisibility(View.GONE);
						backgroundType = 3;
					} else {
						// Not available: restore the previous choice and show the upgrade notice
						((AppCompatRadioButton) group.getChildAt(backgroundType)).setChecked(true);
						t64.a(context.getString(R.string.upgrade_support), group);
						// Returning skips the save below. Re-checking the earlier button has
						// already run this listener for that button, which saved and announced the
						// earlier type again.
						return;
					}
					break;
				// Any other id, including -1 from clearCheck, saves nothing.
				default:
					return;
			}
			l04.b(prefs, "SAVE_BACKGROUND_TYPE", backgroundType);
			t64.a("ACTION_UPDATE_BACKGROUND_TYPE", context);
		});

		// Below Lollipop, rd_4 is hidden whatever t64.k returns.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			blurCheckBox.setVisibility(View.GONE);
		}

		// Blur runs from 0 to 50, with a default of 0.
		seek_blur.setMaxValue(50);
		int valBlur = l04.a(prefs, "SAVE_BACKGROUND_BLUR", 0);
		seek_blur.setValue(valBlur);
		seek_blur.setOnEditableSeekBarChangeListener(new EditableSeekBar.b() {
			@Override
			public void a() {

			}

			@Override
			public void a(int val) {
				l04.b(prefs, "SAVE_BACKGROUND_BLUR", val);
				// A scaled copy, val * 0.02, is saved alongside the raw value, mapping 0–50 onto
				// 0.0–1.0; for example, 25 gives 0.5.
				l04.b(prefs, "SAVE_BACKGROUND_BLUR_SPECIAL", val * 0.02f);
				t64.a("ACTION_UPDATE_BACKGROUND_BLUR", context);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// When dragging ends, the same two values are written and the same action is sent
				// as for a typed value in a(int), so both input paths store identical values.
				int val = seekBar.getProgress();
				l04.b(prefs, "SAVE_BACKGROUND_BLUR", val);
				l04.b(prefs, "SAVE_BACKGROUND_BLUR_SPECIAL", val * 0.02f);
				t64.a("ACTION_UPDATE_BACKGROUND_BLUR", context);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void b() {
			}

			@Override
			public void a(SeekBar seekBar, int progress, boolean fromUser) {

			}
		});
		// Opacity runs from 0 to 255, with a default of 255, and no scaled copy is stored for it.
		seek_opacity.setMaxValue(255);
		int valOpacity = l04.a(prefs, "SAVE_BACKGROUND_OPACITY", 255);
		seek_opacity.setValue(valOpacity);
		seek_opacity.setOnEditableSeekBarChangeListener(new EditableSeekBar.b() {
			@Override
			public void a() {

			}

			@Override
			public void a(int val) {
				l04.b(prefs, "SAVE_BACKGROUND_OPACITY", val);
				t64.a("ACTION_UPDATE_BACKGROUND_OPACITY", context);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				int val = seekBar.getProgress();
				l04.b(prefs, "SAVE_BACKGROUND_OPACITY", val);
				t64.a("ACTION_UPDATE_BACKGROUND_OPACITY", context);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void b() {
			}

			@Override
			public void a(SeekBar seekBar, int progress, boolean fromUser) {

			}
		});

		// This opens DownloadImage with NEW_TASK and CLEAR_TOP; any failure to start it is
		// ignored.
		selection_1.setOnClickListener(v -> {
			try {
				Intent intent = new Intent(context, DownloadImage.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} catch (Exception e) {
			}

		});
		// The picker below opens on this same default, so it shows the color the swatch shows when
		// none is saved.
		final int colorDefault = -1728014712;
		// The swatch is painted with the saved color here and repainted in onColorSelected. This
		// relies on color_background's background being a GradientDrawable, otherwise the cast
		// throws.
		int colorVal = l04.a(prefs, "SAVE_BACKGROUND_COLOR", colorDefault);
		GradientDrawable drawable = (GradientDrawable) color_background.getBackground();
		drawable.setColor(colorVal);

		selection_4.setOnClickListener(v -> {
			// The saved color is read again on each click, so the dialog opens on the latest
			// choice; the alpha slider lets the picked color carry transparency.
			int colorCurrent = l04.a(prefs, "SAVE_BACKGROUND_COLOR", colorDefault);
			ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
			builder.setColor(colorCurrent);
			builder.setShowAlphaSlider(true);
			builder.create().show(getSupportFragmentManager(), "color-picker-dialog");
		});
		selection_5.setOnClickListener(v -> {
			try {
				// This follows the same pattern as selection_1 but adds SINGLE_TOP, so an instance
				// already on top is reused rather than stacked.
				Intent intent = new Intent(context, SellectImageSDActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			} catch (Exception e) {
			}
		});
		// The dim flag is stored as the int 1 or 0, and any stored value other than 1 reads as
		// off.
		boolean dimValue = l04.a(prefs, "ENABLE_DIM_BACKGROUND", 0) == 1;
		sw_dim_background.setChecked(dimValue);
		// The listener is attached after setChecked, so setting the initial state writes nothing.
		sw_dim_background.setOnCheckedChangeListener((buttonView, isChecked) -> {
			l04.b(prefs, "ENABLE_DIM_BACKGROUND", isChecked ? 1 : 0);
			t64.a("ACTION_UPDATE_DIM_BACKGROUND", context);
		});
	}

	public void loadAdRequest() {
		ss adRequest;
		// The request is built from the ss.a builder with no extra options and handed to the
		// AdView.
		adRequest = new ss.a().a();
		adView.a(adRequest);
	}

	public void setupToolbar() {
		try {
			Toolbar toolbar = findViewById(R.id.toolbar);
			toolbar.setTitle(getString(R.string.layout_setting));
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The toolbar's up arrow behaves like the back button.
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onColorSelected(int dialogId, int color) {
		l04.b(prefs, "SAVE_BACKGROUND_COLOR", color);
		t64.a("ACTION_UPDATE_BACKGROUND_COLOR", context);
		GradientDrawable drawable = (GradientDrawable) color_background
				.getBackground();
		drawable.setColor(color);
	}

	public void showAdIfLoaded() {
		// The banner is made visible only when t64.k(prefs) is false, the view exists and d() has
		// fired; nothing here hides it again.
		if (!t64.k(prefs) && adView != null && adLoaded) adView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDialogDismissed(int dialogId) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
