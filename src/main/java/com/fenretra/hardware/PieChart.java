/*
 * Custom view that draws a thin circular outline, a thicker arc that starts at twelve o'clock and
 * sweeps arcAngle degrees clockwise, and a text label inside. The constructor stores the width,
 * label and angle, then init builds the paints and measures the label. onDraw uses those results,
 * and onMeasure asks for a square of width by width pixels within the parent's limits.
 */
package com.fenretra.hardware;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

public class PieChart extends View {

	Context context;

	Paint outlinePaint;
	Paint arcPaint;

	Paint textPaint;
	String percentageText;
	Integer arcAngle;
	int width;

	Integer percentageHeight;
	Integer percentageWidth;

	public PieChart(Context context, int width, String percentageText,
			Integer arcAngle) {

		super(context);

		this.context = context;
		this.width = width;
		this.percentageText = percentageText;
		this.arcAngle = arcAngle;

		// init reads width and percentageText, so it has to run after they are assigned.
		init();

	}

	private void init() {

		// Paint object for drawing in onDraw
		outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		outlinePaint.setColor(Color.rgb(247, 247, 247));
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(2);

		arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		arcPaint.setColor(Color.rgb(247, 247, 247));
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeWidth(10);

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.rgb(247, 247, 247));

		Typeface dosisSemiBold = Typefaces.get(context, "Dosis-SemiBold.ttf");
		textPaint.setTypeface(dosisSemiBold);
		// Text size scales with the view width using integer division; for example, width 1080
		// gives 108 px.
		textPaint.setTextSize(width / 10);
		Rect bounds = new Rect();
		textPaint.getTextBounds(percentageText, 0, percentageText.length(),
				bounds);
		this.percentageWidth = bounds.width();
		this.percentageHeight = bounds.height();

	}

	@Override
	protected void onDraw(Canvas canvas) {
		int radius = width / 4;
		RectF oval = new RectF();
		// The oval spans from 5 to 1.5 * radius on both axes; with width 1080 the radius is 270,
		// so the oval runs from 5 to 405.
		oval.set(5, 5, radius + radius / 2, radius + radius / 2);
		canvas.drawOval(oval, outlinePaint);
		// A start angle of -90 is the top of the oval, and useCenter false draws only the arc
		// stroke, not a filled wedge.
		canvas.drawArc(oval, -90, arcAngle, false, arcPaint);
		// x centres the measured text on the oval, and y is the text baseline; for width 1080, y =
		// 270 - 54 + 20 = 236.
		canvas.drawText(percentageText, oval.centerX()
				- this.percentageWidth / 2, radius - width / 10 / 2 + 20,
				textPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int desiredWidth = width;
		int desiredHeight = width;

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// These locals shadow the width field, which onMeasure leaves unchanged.
		int width;
		int height;

		// Measure Width
		if (widthMode == MeasureSpec.EXACTLY) {
			// Must be this size
			width = widthSize;
		} else if (widthMode == MeasureSpec.AT_MOST) {
			// Can't be bigger than...
			width = Math.min(desiredWidth, widthSize);
		} else {
			// Be whatever you want
			width = desiredWidth;
		}

		// Measure Height
		if (heightMode == MeasureSpec.EXACTLY) {
			// Must be this size
			height = heightSize;
		} else if (heightMode == MeasureSpec.AT_MOST) {
			// Can't be bigger than...
			height = Math.min(desiredHeight, heightSize);
		} else {
			// Be whatever you want
			height = desiredHeight;
		}

		// MUST CALL THIS
		setMeasuredDimension(width, height);
	}

}
