/*
 * Shows a compass and, on request, a ruler in a ConstraintLayout inflated from
 * compass_edge_view_left, with two buttons that switch modes. The constructor binds the views
 * through ButterKnife and registers for accelerometer and magnetometer events and an unregister
 * broadcast. Each pair of readings becomes an azimuth that smoothAngle eases. showDirection then
 * labels it, and the compass_degreeCircle and compass images rotate from lastRotation to the new
 * angle. azimuthDegrees and lastRotation hold state between events, and the broadcast stops every
 * listener until registerListeners runs again.
 */
package selsalor.edgeview.compassedge;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.R;

public class CompassEdgeViewLeft extends ConstraintLayout implements SensorEventListener,View.OnClickListener
{


	public Sensor accelerometer;
	public Sensor magnetometer;
	public float[] accelerometerValues;
	public float[] magnetometerValues;
	public float azimuthRadians = 0f;
	/**
	 * Smoothed heading in degrees. smoothAngle adds back whole turns, so it can drift outside
	 * ±180, for example to 181.45.
	 */
	public float azimuthDegrees = 0f;

	/**
	 * End angle of the previous rotation and start angle of the next one.
	 */
	public float lastRotation = 0f;

	/**
	 * True only when both sensors exist. Otherwise no sensor listener is registered and the images
	 * stay still.
	 */
	public boolean hasSensors = false;

	public Context context;
	public View compass_info_contain;
	public RelativeLayout compass_edge_contain;
	public AppCompatImageView compass_degreeCircle;
	public AppCompatImageView compass;
	public TextView compass_tvResult;
	public AppCompatImageView btn_enable_ruler;
	public AppCompatImageView btn_enable_compass;
	public FrameLayout compass_view_contain;

	// Ruler views, inflated from the stub on first use
	public ViewStub rulerViewStub;
	public RulerView rulerView;
	public TextView rulerChangeUnit;


	public SensorManager sensorManager;

	public CompassEdgeViewLeft(Context context) {
		super(context);
		// Set before registerListeners, which registers the receiver on this context.
		this.context = context;

		// Attaching to this view makes the ids available before ButterKnife.bind resolves them.
		LayoutInflater.from(context).inflate(R.layout.compass_edge_view_left, this, true);
		// Fills the fields through CompassEdgeViewLeft_ViewBinding. The button fields used below
		// stay null without it.
		ButterKnife.bind(this, this);


		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager != null) {
			accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
			if (accelerometer != null && magnetometer != null) {
				hasSensors = true;
			}
		}
		registerListeners();
		// Below API 21 the ruler button is hidden.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			btn_enable_ruler.setVisibility(View.GONE);
		}
		btn_enable_ruler.setOnClickListener(this);
		btn_enable_compass.setOnClickListener(this);
		compass_info_contain.setOnClickListener(this);
		// The compass starts as the active mode, so its button starts tinted.
		btn_enable_compass.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);


	}
	/**
	 * Moves the heading 5% of the gap toward the reading on each call. Example: current 10 and new
	 * 20 give 10.5.
	 */
	public float smoothAngle(float newAngle, float currentAngle)
	{
		// Whole turns that the heading has drifted past ±180 are set aside here and added back
		// to the result, so the dial keeps turning on without a jump.
		float turns = 360 * Math.round(currentAngle / 360);
		currentAngle -= turns;
		float diff = newAngle - currentAngle;
		final float MAX_ANGLE_DIFF = 150;
		// A gap above 150 is treated as crossing ±180 and is stepped the short way. Example:
		// current -170 and new 170 take the first branch, giving -170 − (10 + 10) × 0.05 = -171.
		// Later, once the heading passes -180, turns becomes -360 and the wrapped value is near
		// the reading again.
		if (Math.abs(diff) > MAX_ANGLE_DIFF) {

			if (newAngle > 0) {
				currentAngle = currentAngle - (180 - newAngle + (180 + currentAngle)) * 0.05f;
			} else {
				currentAngle = currentAngle + (180 - currentAngle + (180 + newAngle)) * 0.05f;
			}

		} else { // use simple lowpass filter
			final float FILTERING_FACTOR = 0.05f;
			currentAngle = currentAngle + diff * FILTERING_FACTOR;
		}
		return currentAngle + turns;
	}
	/**
	 * Uses 45° sectors bounded at 23, 68, 113, 158, 203, 248, 293 and 338. Example: 100 gives E
	 * and 340 gives N. The final else gives N for 0–22, 338–359 and anything outside 0..359.
	 */
	@SuppressLint("SetTextI18n")
	public void showDirection(final int angle, String angle_str)
	{

		String direction;
		if (angle >= 23 && angle < 68) direction = "NE";
		else if (angle >= 68 && angle < 113) direction = "E";
		else if (angle >= 113 && angle < 158) direction = "SE";
		else if (angle >= 158 && angle < 203) direction = "S";
		else if (angle >= 203 && angle < 248) direction = "SW";
		else if (angle >= 248 && angle < 293) direction = "W";
		else if (angle >= 293 && angle < 338) direction = "NW";
		else direction = "N";


		compass_tvResult.setText(direction + " " + angle_str);


	}
	/**
	 * Registers the receiver for ACTION_UNREGISTER_ALL_CUSTOM_VIEW, and registers both sensors at
	 * SENSOR_DELAY_GAME only when hasSensors is true. An IllegalArgumentException is caught and
	 * ignored.
	 */
	public void registerListeners()
	{
		try {
			IntentFilter actionFilter = new IntentFilter();
			actionFilter.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
			context.registerReceiver(actionReceiver, actionFilter);
			if (hasSensors) {
				sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
				sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
			}
		} catch (IllegalArgumentException ex) {
		}

	}
	/**
	 * Drops the receiver and all of this listener's sensor registrations. The
	 * IllegalArgumentException raised for a receiver that isn't registered is ignored.
	 */
	public void unregisterListeners()
	{
		try {
			context.unregisterReceiver(actionReceiver);
			sensorManager.unregisterListener(this);
		}
		catch (IllegalArgumentException ex){
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	/**
	 * The unregister action also removes this receiver, so only one such broadcast takes effect
	 * until registerListeners is called again.
	 */
	public BroadcastReceiver actionReceiver = new BroadcastReceiver(){
		@SuppressLint("StaticFieldLeak")
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent!=null)
			{
				String action = intent.getAction();
				if(action !=null)
				{
					if(action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW"))
					{
						unregisterListeners();
					}
				}
			}
		}
	};

	@Override
	public void onClick(View v)
	{
		switch (v.getId()){
			case R.id.compass_info_contain:

				t64.a("ACTION_REMOVE_EDGE_VIEW",getContext());

				break;
			case R.id.btn_enable_compass:
				// The active mode's button is tinted with ContextCompat.getColor for colorPrimary, and the other
				// with white.
				btn_enable_ruler.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
				btn_enable_compass.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
				// The compass is shown only if it is hidden. A non-null stub means the ruler was
				// inflated earlier, so only then is there a ruler to hide.
				if(compass_view_contain.getVisibility() == View.GONE)
				{
					compass_view_contain.setVisibility(View.VISIBLE);
				}
				if(rulerViewStub != null)
				{
					rulerViewStub.setVisibility(View.GONE);
				}
				break;
			case R.id.btn_enable_ruler:
				btn_enable_ruler.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
				btn_enable_compass.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
				// The ruler is inflated on the first tap only. Afterwards the stub reference stays
				// set, and ViewStub passes setVisibility on to the inflated layout.
				if(rulerViewStub == null)
				{
					rulerViewStub = findViewById(R.id.ruler_view_stub);
					View rulerLayout = rulerViewStub.inflate();
					rulerView = rulerLayout.findViewById(R.id.ruler_view);
					rulerChangeUnit = rulerLayout.findViewById(R.id.ruler_change_unit);
					// The unit label exists only after inflation, so its listener is attached
					// once, here.
					rulerChangeUnit.setOnClickListener(this);
				}
				else{
					rulerViewStub.setVisibility(View.VISIBLE);
				}
				if(compass_view_contain.getVisibility() == View.VISIBLE)
				{
					compass_view_contain.setVisibility(View.GONE);
				}
				break;
			case R.id.ruler_change_unit:
				// rulerView is null until the first ruler tap. Unit 1 switches to 0 with the
				// ruler_view_inch label, and any other value switches to 1 with ruler_view_cm.
				if(rulerView != null)
				{
					if(rulerView.getUnitType() == 1)
					{
						rulerView.setUnitType(0);
						rulerChangeUnit.setText(context.getString(R.string.ruler_view_inch));
					}
					else
					{
						rulerView.setUnitType(1);
						rulerChangeUnit.setText(context.getString(R.string.ruler_view_cm));
					}
				}
				break;
		}

	}

	/**
	 * Stores the latest values of whichever sensor fired. It returns early until both sensors have
	 * produced a reading.
	 */
	@Override
	public void onSensorChanged(SensorEvent event)
	{
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			accelerometerValues = event.values;
		}
		if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
			magnetometerValues = event.values;
		}
		if (accelerometerValues == null || magnetometerValues == null) return;
		float[] R = new float[9];
		float[] I = new float[9];
		// If no rotation matrix can be formed, for example in free fall, the event leaves the
		// display unchanged.
		if (SensorManager.getRotationMatrix(R, I, accelerometerValues, magnetometerValues)) {
			float[] orientation = new float[3];
			SensorManager.getOrientation(R, orientation); // Get the device's sensor orientation
			azimuthRadians = orientation[0]; // Orientation contains azimuth, pitch and roll
			// The azimuth in −π..π radians becomes about −180..180 degrees before smoothing.
			azimuthDegrees = smoothAngle(((azimuthRadians * 360 / (2 * 3.14159f))), azimuthDegrees);
			// Example: −90 + 360 = 270, so W. 181.45 rounds to 541, and 541 % 360 = 181, so S.
			// This holds while azimuthDegrees is at least −360.5.
			final int angle = ((Math.round(azimuthDegrees + 360)) % 360);

			showDirection(angle, angle + "°");

			// Each image rotates about its own centre from lastRotation to the negated heading.
			// setFillAfter holds the end angle until the next event starts a new animation.
			final Animation rotateAnim = new RotateAnimation(lastRotation, -azimuthDegrees, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			rotateAnim.setFillAfter(true);
			compass_degreeCircle.startAnimation(rotateAnim);
			final Animation rotateAnim2 = new RotateAnimation(lastRotation, -azimuthDegrees, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			rotateAnim2.setFillAfter(true);
			compass.startAnimation(rotateAnim2);

			// Saved so the next animation starts where this one ends and avoids a jump.
			lastRotation = -azimuthDegrees;
		}
	}
}
