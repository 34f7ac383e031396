/*
 * Draws a horizontal row of page-indicator dots and animates them when the page changes. Each
 * onDraw grows the current page's dot by 2 toward MAXIMUM and shrinks every other dot by 2 toward
 * MINIMUM, then posts another invalidate until no size changes. setPageCount resets every dot to
 * the minimum size, and setPageIndex starts the animation only when none is running.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class InfoView extends View {
	private static final int MINIMUM = 10;
	private static final int MAXIMUM = 20;

	private static final int SHADOW_WIDTH = 4;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private int pageSize[];

	private int pageCount;
	private int pageIndex;
	private boolean isAnimation;

	public InfoView(Context context) {
		super(context);
	}

	public InfoView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		paint.setShadowLayer(SHADOW_WIDTH, 0, 0, Color.BLACK);

		boolean end = true;
		// Going from 10 to 20 takes five frames of +2, so a page change animates over about five
		// draws.
		for (int i = 0; i < pageCount; i++) {
			if (i == pageIndex) {
				if (pageSize[i] < MAXIMUM) {
					pageSize[i] = pageSize[i] + 2;
					end = false;
				}
			} else {
				if (pageSize[i] > MINIMUM) {
					pageSize[i] = pageSize[i] - 2;
					end = false;
				}
			}
		}
		// isAnimation is cleared only once every dot has settled, which lets the next setPageIndex
		// call post a fresh invalidate.
		if (!end) {
			postInvalidate();
		} else {
			isAnimation = false;
		}

		int centerX = getWidth() / 2;
		int left = centerX - 48 - 12;
		int top = getHeight() / 2;

		for (int i = 0; i < pageCount; i++) {
			// Integer division, so a size of 10 to 20 gives a radius of 5 to 10.
			float radius = pageSize[i] / 2; 
			// Dots sit 24 px apart (MAXIMUM plus SHADOW_WIDTH), so dot i is centered at left + 12
			// + 24 * i.
			float cx = left + (MAXIMUM + SHADOW_WIDTH) / 2 + i * (MAXIMUM + SHADOW_WIDTH);
			float cy = top;

			canvas.drawCircle(cx, cy, radius, paint);

			if (i == pageIndex) {
				textPaint.setTextSize(pageSize[i]);
				textPaint.setColor(Color.BLACK);
				textPaint.setShadowLayer(1, 0, 0, Color.BLACK);

				String text = String.valueOf(i + 1);
				Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

				float baseX = cx - (textPaint.measureText(text) / 2);
				// Subtracting half of ascent plus descent centers the glyphs vertically on cy.
				float baseY = cy - ((fontMetrics.ascent + fontMetrics.descent) / 2);
				canvas.drawText(text, baseX, baseY, textPaint);
			}
		}
	}

	public void setPageCount(int count) {
		this.pageCount = count;
		this.pageSize = new int[count];
		for (int i = 0; i < count; i++) {
			this.pageSize[i] = MINIMUM;
		}
	}

	public void setPageIndex(int index) {
		this.pageIndex = index;
		// While an animation is running, the pending invalidate loop picks up the new pageIndex,
		// so no extra invalidate is posted.
		if (!isAnimation) {
			postInvalidate();
			this.isAnimation = true;
		}
	}
}
