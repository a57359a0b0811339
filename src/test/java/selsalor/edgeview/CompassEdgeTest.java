/*
 * Feeds sensor readings to the compass page and checks its heading text, and also toggles the
 * ruler unit on the left page. compassWithSensors adds an accelerometer and a magnetometer to the
 * shadow SensorManager, then builds the view. It keeps both sensors in fields so face can send
 * paired readings to the listeners registered with them.
 */
package selsalor.edgeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
    ShadowSensorManager sensors;
    Sensor accelerometer;
    Sensor magnetometer;

    CompassEdgeView compassWithSensors() {
        Context context = RuntimeEnvironment.getApplication();
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        return new CompassEdgeView(context);
    }

    /** Sends readings of the phone lying flat with its top toward the given heading. */
    void face(int heading, int readings) {
        // Gravity lies along z, so the phone lies flat. The field's horizontal part has length 20
        // and turns with the heading: at 0° it is (0, 20), along the top, and at 90° it is (−20,
        // 0), to the left, which is where north lies when the top faces east. The z value stays at
        // −40.
        double rad = Math.toRadians(heading);
        for (int i = 0; i < readings; i++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{0, 0, 9.8f}).build());
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                    .setValues(new float[]{(float) (-20 * Math.sin(rad)), (float) (20 * Math.cos(rad)), -40}).build());
        }
    }

    @Test
    public void headingEastShowsEastAfterTheSmoothingSettles() {
        CompassEdgeView view = compassWithSensors();
        // Two hundred reading pairs give the smoothing enough readings to settle on 90°.
        face(90, 200);
        assertEquals("E 90°", view.compass_tvResult.getText().toString());
    }

    @Test
    public void aFullTurnPastNorthKeepsTheShownHeadingWithTheDevice() {
        CompassEdgeView view = compassWithSensors();
        // Turned slowly from north, past south (the ±180 seam), round to north and on to 30
        // degrees: the shown heading stays within a few degrees of the phone's.
        for (int heading = 0; heading <= 390; heading += 2) {
            face(heading, 10);
            String shown = view.compass_tvResult.getText().toString();
            // The number sits between the first space and the last character, which is the degree
            // sign.
            int angle = Integer.parseInt(shown.substring(shown.indexOf(' ') + 1, shown.length() - 1));
            // Gives the circular difference, from 0 to 180. For example, heading 358 shown as 2
            // gives (2 − 358 + 540) % 360 = 184, and 184 − 180 = 4.
            int off = Math.abs((angle - heading % 360 + 540) % 360 - 180);
            assertTrue(heading + " shown as " + shown, off <= 5);
        }
    }

    @Test
    public void rulerSwitchesBetweenInchAndCentimetre() {
        CompassEdgeViewLeft view = new CompassEdgeViewLeft(RuntimeEnvironment.getApplication());
        view.btn_enable_ruler.performClick();
        TextView unit = view.findViewById(R.id.ruler_change_unit);
        // Unit type starts at 0. Each click on the label flips the type between 0 and 1, showing
        // "cm" for 1 and "inch" for 0.
        assertEquals(0, view.rulerView.getUnitType());

        unit.performClick();
        assertEquals(1, view.rulerView.getUnitType());
        assertEquals("cm", unit.getText().toString());
        unit.performClick();
        assertEquals(0, view.rulerView.getUnitType());
        assertEquals("inch", unit.getText().toString());
    }
}
