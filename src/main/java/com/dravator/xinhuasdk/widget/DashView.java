/*
 * Draws a dashed line, horizontal or vertical, using XML attributes read once in the constructor.
 * The constructor clamps negative sizes to zero and sets up the paint. onMeasure shrinks the
 * cross-axis to the stroke thickness plus padding and records the padded inner length. onDraw
 * picks a direction and repeats one dash segment along that length. The setters clamp their input
 * and invalidate; only the thickness setter also requests a new layout, because thickness alone
 * feeds into measurement.
 */
package com.dravator.xinhuasdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dravator.xinhuasdk.R;

public class DashView extends View {

	/** DashOrientation 分割线方向. */
	public final static int ORIENTATION_HORIZONTAL = 0;
	public final static int ORIENTATION_VERTICAL = 1;

	public final static int DEFAULT_DASH_ORIENTATION = ORIENTATION_HORIZONTAL;
	public final static int DEFAULT_DASH_WIDTH = 10;
	public final static int DEFAULT_DASH_HEIGHT = 5;
	public final static int DEFAULT_DASH_GAP = 10;
	public final static int DEFAULT_DASH_COLOR = 0xffdddddd;

	private float dashGap;// 虚线间隔
	private float dashWidth;// 虚线长度
	private float dashHeight;// 如果是横向虚线，dashHeight是指线的高度，如果是竖向，则表示线的宽度

	private int dashOrientation;// 虚线方向
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private int dashColor;// 虚线颜色

	/**
	 * Set in onMeasure from the measure specs, after which one of them is overwritten by the
	 * stroke thickness plus padding.
	 */
	int fullWidth, fullHeight;// 组件的宽高

	/**
	 * Inner length along which the draw methods step the dashes; it stays zero until the first
	 * measure pass.
	 */
	private int containerWidth;// 除去padding的宽度
	private int containerHeight;// 除去padding的高度

	public DashView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 读取配置信息
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashView);
		dashGap = typedArray.getDimension(R.styleable.DashView_dashGap, DEFAULT_DASH_GAP);
		dashOrientation = typedArray.getInteger(R.styleable.DashView_dashOrientation, DEFAULT_DASH_ORIENTATION);
		dashWidth = typedArray.getDimension(R.styleable.DashView_dashWidth, DEFAULT_DASH_WIDTH);
		dashHeight = typedArray.getDimension(R.styleable.DashView_dashHeight, DEFAULT_DASH_HEIGHT);
		dashColor = typedArray.getColor(R.styleable.DashView_dashColor, DEFAULT_DASH_COLOR);
		typedArray.recycle();
		// 修正一些参数的合法性.
		if (dashGap < 0) dashGap = 0;
		if (dashWidth < 0) dashWidth = 0;
		if (dashHeight < 0) dashHeight = 0;

		// Must run after the attribute reads, because the paint's colour and stroke width come
		// from them.
		initView();
	}

	public DashView(Context context) {
		this(context, null);
	}

	private void initView() {
		mPaint.setColor(dashColor);
		mPaint.setStrokeWidth(dashHeight);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The size is taken from each spec whatever its mode, so the length along the line is
		// whatever the parent offers.
		fullWidth = (int) MeasureSpec.getSize(widthMeasureSpec);
		fullHeight = (int) MeasureSpec.getSize(heightMeasureSpec);
		containerWidth = fullWidth - getPaddingLeft() - getPaddingRight();
		containerHeight = fullHeight - getPaddingTop() - getPaddingBottom();
		// 对组件大小进行调整
		if (dashOrientation == ORIENTATION_HORIZONTAL) {
			fullHeight = (int) (dashHeight + getPaddingTop() + getPaddingBottom());
		} else if (dashOrientation == ORIENTATION_VERTICAL) {
			fullWidth = (int) (dashHeight + getPaddingLeft() + getPaddingRight());
		}
		setMeasuredDimension(fullWidth, fullHeight);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Any orientation value other than vertical, including unknown integers, draws
		// horizontally.
		if (dashOrientation != ORIENTATION_VERTICAL) {
			drawHorizontalLine(canvas);
		} else {
			drawVerticalLine(canvas);
		}
	}

	/**
	 * 画水平虚线.
	 * @param canvas
	 */
	public void drawHorizontalLine(Canvas canvas) {
		// With width and gap both zero the step would be zero and the loop would never advance, so
		// nothing is drawn.
		if (dashWidth + dashGap <= 0) return;
		canvas.save();
		// One segment at the origin is reused: each pass shifts the canvas by one step, and
		// save/restore undoes all of those shifts.
		float[] pts = {0, 0, dashWidth, 0};
		// Offsetting by half the thickness centres the stroke, which spreads both ways from the
		// line, inside the padded area.
		canvas.translate(getPaddingLeft() != 0 ? getPaddingLeft() : 0, dashHeight / 2 + getPaddingTop());
		// Example: with containerWidth 100, dashWidth 10 and gap 10, dashes start at 0, 20, …,
		// 100, which is six dashes.
		for (float i = 0; i <= containerWidth; i += dashWidth + dashGap) {
			canvas.drawLines(pts, mPaint);
			canvas.translate(dashWidth + dashGap, 0);
		}
		canvas.restore();
	}

	/**
	 * 画垂直虚线.
	 * @param canvas
	 */
	public void drawVerticalLine(Canvas canvas) {
		if (dashWidth + dashGap <= 0) return;
		canvas.save();
		float[] pts = {0, 0, 0, dashWidth};
		int paddingTop = getPaddingTop() != 0 ? getPaddingTop() : 0;
		// Mirror of the horizontal case: the half-thickness offset goes on x, and the dashes step
		// down y across containerHeight.
		canvas.translate(dashHeight / 2 + getPaddingLeft(), paddingTop);
		for (float i = 0; i <= containerHeight; i += dashWidth + dashGap) {
			canvas.drawLines(pts, mPaint);
			canvas.translate(0, dashWidth + dashGap);
		}
		canvas.restore();
	}

	/**
	 * 设置虚线颜色.
	 * @param dashColor
	 */
	public void setDashColor(int dashColor) {
		// Only the paint colour changes; the dashColor field keeps the value read from the
		// attributes.
		mPaint.setColor(dashColor);
		invalidate();
	}

	/**
	 * 虚线间隔.
	 * @param dashGap
	 */
	public void setDashGap(float dashGap) {
		this.dashGap = dashGap < 0 ? 0 : dashGap;
		invalidate();
	}

	/**
	 * 虚线宽度(粗细).
	 * @param dashHeight
	 */
	public void setDashHeight(float dashHeight) {
		this.dashHeight = dashHeight < 0 ? 0 : dashHeight;
		// Thickness sets the measured cross-axis size in onMeasure, so a new layout is needed as
		// well as the new stroke width.
		requestLayout();
		mPaint.setStrokeWidth(this.dashHeight);
		invalidate();
	}

	/**
	 * 虚线长度.
	 * @param dashWidth
	 */
	public void setDashWidth(float dashWidth) {
		// Width only changes the spacing along the existing length, so a redraw is enough.
		this.dashWidth = dashWidth < 0 ? 0 : dashWidth;
		invalidate();
	}
}
