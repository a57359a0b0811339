package selsalor.edgeview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import selsalor.edgeview.compassedge.CompassEdgeView;
import selsalor.edgeview.compassedge.CompassEdgeViewLeft;

public class CompassEdgeTest extends AppTestBase {
    @Test
    public void headingEastShowsEastAfterTheSmoothingSettles() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        CompassEdgeView view = new CompassEdgeView(context);

        // Lying flat with magnetic north along -x: the top of the phone points east.
        for (int i = 0; i < 200; i++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{0, 0, 9.8f}).build());
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                    .setValues(new float[]{-20, 0, -40}).build());
        }
        assertEquals("E 90°", view.compass_tvResult.getText().toString());
    }

    @Test
    public void rulerSwitchesBetweenInchAndCentimetre() {
        CompassEdgeViewLeft view = new CompassEdgeViewLeft(RuntimeEnvironment.getApplication());
        view.btn_enable_ruler.performClick();
        TextView unit = view.findViewById(R.id.ruler_change_unit);
        assertEquals(0, view.rulerView.getUnitType());

        unit.performClick();
        assertEquals(1, view.rulerView.getUnitType());
        assertEquals("cm", unit.getText().toString());
        unit.performClick();
        assertEquals(0, view.rulerView.getUnitType());
        assertEquals("inch", unit.getText().toString());
    }
}
