/*
 * Calculator page whose keys are all children of calculator_keys, each told apart by its own
 * label. A digit appends to c, C clears all three fields, and any other label folds c into a with
 * the pending b through a(double, String, double), then shows the result. There is no operator
 * precedence: 2 + 3 × 4 gives 20.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tools.vietbm.peopledge.R;

import java.text.DecimalFormat;

/**
 * Calculator edge page: digits, the four operations worked left to right, equals and clear. A
 * tap outside the keys closes the panel.
 */
public class db4 extends ConstraintLayout implements View.OnClickListener {
    /** The value before the pending operation. */
    public double a;
    /** The pending operation, "" when none. */
    public String b = "";
    /** The number being typed. */
    public String c = "";
    public TextView d;

    public db4(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.calculator_edge_view, this, true);
        d = findViewById(R.id.calculator_display);
        findViewById(R.id.info_contain).setOnClickListener(this);
        ViewGroup keys = findViewById(R.id.calculator_keys);
        for (int i = 0; i < keys.getChildCount(); i++) {
            keys.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.info_contain) {
            t64.a("ACTION_REMOVE_EDGE_VIEW", getContext());
            return;
        }
        String key = ((TextView) v).getText().toString();
        if (Character.isDigit(key.charAt(0))) {
            c += key;
            d.setText(c);
        } else if (key.equals("C")) {
            a = 0;
            b = "";
            c = "";
            d.setText("0");
        } else {
            // With nothing typed, an operator only replaces the pending one. In 5 + × 3 =, 5 is
            // kept and multiplied, giving 15.
            if (!c.isEmpty()) {
                a = a(a, b, Double.parseDouble(c));
                // The pattern drops trailing zeros and keeps at most ten decimals: 7 ÷ 2 shows
                // 3.5, and 1 ÷ 3 shows 0.3333333333.
                d.setText(new DecimalFormat("0.##########").format(a));
            }
            // "=" clears the pending operation, so a number typed next and then followed by an
            // operator replaces a through the default case: after 15, typing 4 then + makes a 4.
            b = key.equals("=") ? "" : key;
            c = "";
        }
    }

    public static double a(double first, String operation, double second) {
        switch (operation) {
            case "+":
                return first + second;
            case "−":
                return first - second;
            case "×":
                return first * second;
            case "÷":
                // Double division never throws; dividing by zero gives Infinity, or NaN for 0 ÷ 0.
                return first / second;
            default:
                // With no pending operation the new number is returned as it is, which is how the
                // first number typed becomes a.
                return second;
        }
    }
}
