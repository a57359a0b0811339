/*
 * Drives two pages through their widgets and checks the text they show. The calculator test
 * presses keys by their labels and reads field d after each "=", where a new operator carries on
 * from the result already shown. The weather test first builds a um4 while WeatherService's static
 * fields are unset, then sets them before building a vm4, which must show them.
 */
package selsalor.edgeview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.dynamic.WeatherService;
import com.google.android.gms.dynamic.db4;
import com.google.android.gms.dynamic.hb4;
import com.google.android.gms.dynamic.um4;
import com.google.android.gms.dynamic.vm4;
import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CalculatorWeatherEdgeTest extends AppTestBase {
    /**
     * Keys are given separated by spaces, one label per button, so "30" is pressed as "3" then
     * "0". Every child whose label matches is clicked, and a label that matches no button is
     * skipped without failing.
     */
    static void press(db4 calculator, String keys) {
        ViewGroup pad = calculator.findViewById(R.id.calculator_keys);
        for (String key : keys.split(" ")) {
            for (int i = 0; i < pad.getChildCount(); i++) {
                if (((TextView) pad.getChildAt(i)).getText().toString().equals(key)) {
                    pad.getChildAt(i).performClick();
                }
            }
        }
    }

    @Test
    public void calculatorWorksEnteredOperationsLeftToRight() {
        db4 calculator = new hb4(RuntimeEnvironment.getApplication());
        press(calculator, "1 2 + 3 0 =");
        assertEquals("42", calculator.d.getText().toString());
        // No number starts this line, so "÷" applies to the 42 already shown: 42 ÷ 8 = 5.25, then
        // 5.25 − 1 = 4.25.
        press(calculator, "÷ 8 − 1 =");
        assertEquals("4.25", calculator.d.getText().toString());
        press(calculator, "C 7 × 6 =");
        assertEquals("42", calculator.d.getText().toString());
    }

    @Test
    public void weatherPageShowsTheServiceAnswerOrThatThereIsNone() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("No weather report", new um4(context).b.getText().toString());

        WeatherService.place = "Hanoi";
        WeatherService.temperature = 31;
        WeatherService.sky = "Sunny";
        um4 page = new vm4(context);
        assertEquals("Hanoi", page.b.getText().toString());
        assertEquals("31°C", page.c.getText().toString());
        assertEquals("Sunny", page.d.getText().toString());
    }
}
