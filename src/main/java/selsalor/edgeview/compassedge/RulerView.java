/*
 * Turns the display's vertical dpi into a pixel step per tick and draws ticks down from the top
 * until the next one would fall below the view's height; setUnitType redraws at once.
 */
package selsalor.edgeview.compassedge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ruler down the view's height from its top edge, at the screen's real density: inches in
 * sixteenths (unit type 0) or centimetres in millimetres (unit type 1), numbered at each unit.
 */
public class RulerView extends View {
	public int unitType;
	public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RulerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		// 14 times scaledDensity gives a 14sp label size, so the numbers follow the user's font
		// scale.
		paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
	}

	public int getUnitType() {
		return unitType;
	}

	public void setUnitType(int unitType) {
		this.unitType = unitType;
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Any unit type other than 1 falls back to inches.
		int marks = unitType == 1 ? 10 : 16;
		// Pixels per tick: with a ydpi of 160, inches give 160 / 16 = 10 px, and centimetres give
		// 160 / 2.54 / 10 ≈ 6.3 px.
		float step = (unitType == 1 ? getResources().getDisplayMetrics().ydpi / 2.54f : getResources().getDisplayMetrics().ydpi) / marks;
		for (int i = 0; i * step <= getHeight(); i++) {
			// Whole units get half the width and half units (every 8th or 5th tick) a third; every
			// other tick gets a sixth.
			float length = getWidth() / (i % marks == 0 ? 2f : i % (marks / 2) == 0 ? 3f : 6f);
			canvas.drawLine(0, i * step, length, i * step, paint);
			if (i % marks == 0 && i > 0) {
				// Labels start at 1, not 0; dropping the baseline by a third of the text size sets
				// the number about level with its tick.
				canvas.drawText(String.valueOf(i / marks), length + 8, i * step + paint.getTextSize() / 3, paint);
			}
		}
	}
}
