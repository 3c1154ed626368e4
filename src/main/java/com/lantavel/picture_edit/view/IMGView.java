/*
 * Edits are stored in image pixels and shown through one transform: mHoming holds the image centre
 * on the view, its scale and its rotation, and updateMatrix turns that into mMatrix (image to
 * view) and mInverse (view to image). Touches go through mInverse before they touch mosaic paths
 * or stickers, and the crop frame is the one piece kept in view pixels. home() recomputes mHoming
 * from the view size, mode and mRotate, then resets the frame. doRotate animates mHoming towards
 * that target and calls home() when the animation ends. render draws the same content onto a new
 * canvas for saving or clipping.
 */
package com.lantavel.picture_edit.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.IMGMode;
import com.lantavel.picture_edit.core.IMGText;
import com.lantavel.picture_edit.core.anim.IMGHomingAnimator;
import com.lantavel.picture_edit.core.homing.IMGHoming;
import com.lantavel.picture_edit.listener.IMGAddOneListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The editing canvas. It shows one image fitted to the view and keeps every edit in image
 * coordinates: mosaic strokes, image and text stickers, the rotation and, in CLIP mode, a crop
 * frame. saveBitmap renders the image with all edits at full resolution; doClip does the same
 * for the framed part and makes the result the new image.
 * <p>
 * Touches depend on the mode: NONE moves, scales (pinch), deletes and repeats stickers, MOSAIC
 * paints mosaic, CLIP moves the frame or drags its corners.
 */
public class IMGView extends View {

    /**
     * Stroke width on screen at the moment a stroke starts; onMosaicTouch divides it by the
     * current scale, so with density 2 and scale 0.5 the stroke is 96 image pixels wide.
     */
    private static final float MOSAIC_STROKE_DP = 24;
    /**
     * Space kept between the image and each view edge in CLIP mode only, so that frame corners at
     * the image edge can still be grabbed.
     */
    private static final float CLIP_MARGIN_DP = 24;
    /**
     * Smallest width and height that dragCorner gives the frame before the ratio is applied.
     */
    private static final float MIN_FRAME_DP = 48;
    /**
     * Buttons are drawn this size, centred on a sticker corner, but hitButton and findCorner
     * accept a touch up to this distance from the centre, twice the drawn half-size.
     */
    private static final float BUTTON_DP = 24;
    private static final float TEXT_SIZE_SP = 22;
    /**
     * Roughly how many mosaic cells fit along the image's longer side; for a 1920-pixel side each
     * cell is 40 pixels.
     */
    private static final int MOSAIC_CELLS = 48;

    private Bitmap mImage;
    /**
     * Built lazily by mosaicImage from mImage and cleared whenever the image changes, so it always
     * matches the current image.
     */
    private Bitmap mMosaicImage;
    private IMGMode mMode = IMGMode.NONE;
    /**
     * Rotation in degrees, a multiple of 90; each doRotate turns 90 degrees anticlockwise.
     */
    private int mRotate;
    /**
     * During a turn the animator's update listener writes this; at rest it equals targetHoming().
     */
    private final IMGHoming mHoming = new IMGHoming(0, 0, 1, 0);
    private IMGHomingAnimator mAnimator;
    /**
     * mMatrix and mInverse are rebuilt together by updateMatrix and must stay each other's
     * inverse, since drawing uses one and touch mapping uses the other.
     */
    private final Matrix mMatrix = new Matrix();
    private final Matrix mInverse = new Matrix();

    private final List<MosaicPath> mMosaics = new ArrayList<>();
    /**
     * The stroke under the finger; it is already in mMosaics, so it is drawn while it grows.
     */
    private MosaicPath mCurrentMosaic;
    private final List<Sticker> mStickers = new ArrayList<>();
    /**
     * The sticker that shows an outline and buttons; set only in NONE mode and cleared by setMode.
     */
    private Sticker mSelected;
    /**
     * One listener for all text stickers: each addStickerText replaces it.
     */
    private IMGAddOneListener mAddOneListener;

    /**
     * Crop frame in view coordinates; mRatio is its height / width, or 0 when free.
     */
    private final RectF mFrame = new RectF();
    private float mRatio;
    /**
     * -1 no drag, 0 to 3 a corner as numbered in dragCorner, 4 moving the whole frame.
     */
    private int mDragCorner = -1;

    private final float mDensity;
    /**
     * Output of toImage; each call overwrites it.
     */
    private final float[] mPoint = new float[2];
    /**
     * Position from the previous touch event, used to turn absolute positions into move deltas.
     */
    private float mLastX, mLastY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mMosaicPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by the frame and the sticker outline; drawFrame switches it to fill for the shade and
     * back to a white stroke, which the sticker outline relies on.
     */
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;
    private Drawable mDeleteDrawable;
    private Drawable mAddOneDrawable;

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mMosaicPaint.setStyle(Paint.Style.STROKE);
        mMosaicPaint.setStrokeCap(Paint.Cap.ROUND);
        mMosaicPaint.setStrokeJoin(Paint.Join.ROUND);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (mSelected != null) {
                    // The floor keeps the sticker at no less than 0.05 view pixels per bitmap
                    // pixel: with mHoming.scale 0.5 its own scale stops at 0.1.
                    mSelected.scale = Math.max(0.05f / mHoming.scale, mSelected.scale * detector.getScaleFactor());
                    invalidate();
                }
                return true;
            }
        });
    }

    /**
     * Shows a new image and drops every edit of the previous one.
     */
    public void setImageBitmap(Bitmap bitmap) {
        // Stops a running turn so its update frames no longer write mHoming.
        cancelAnimation();
        mImage = bitmap;
        mMosaicImage = null;
        mMosaics.clear();
        mStickers.clear();
        mSelected = null;
        // Rotation, ratio and frame start over; home() does nothing while the view has no size,
        // and onSizeChanged fits the image later.
        mRotate = 0;
        mRatio = 0;
        home();
        invalidate();
    }

    public void setMode(IMGMode mode) {
        // A null mode counts as NONE. home() runs again because CLIP mode fits the image with a
        // margin and the other modes do not.
        mMode = mode == null ? IMGMode.NONE : mode;
        mSelected = null;
        home();
        invalidate();
    }

    public void addStickerImage(Bitmap bitmap) {
        if (mImage == null || bitmap == null) {
            return;
        }
        // false marks an image sticker, which gets no "add one" button.
        addSticker(new Sticker(bitmap, false));
    }

    /**
     * Adds the text as a sticker in the middle of the image; its "add one" button calls listener.
     */
    public void addStickerText(IMGText text, IMGAddOneListener listener) {
        // addSticker sizes and centres the sticker against mImage, so nothing is added before an
        // image is set.
        if (mImage == null || text == null || text.getText() == null) {
            return;
        }
        mAddOneListener = listener;
        addSticker(new Sticker(renderText(text), true));
    }

    /**
     * Removes the last mosaic stroke.
     */
    public void undoMosaic() {
        // Only mosaic strokes can be undone this way; stickers and rotation have no undo here.
        if (!mMosaics.isEmpty()) {
            mMosaics.remove(mMosaics.size() - 1);
            invalidate();
        }
    }

    /**
     * Turns the image 90 degrees anticlockwise with an animation; the crop frame then covers the
     * whole turned image again.
     */
    public void doRotate() {
        if (mImage == null || (mAnimator != null && mAnimator.isRunning())) {
            return;
        }
        // The angle changes before targetHoming so the end state uses it; when the view has no
        // size yet and targetHoming returns null, the new angle still stands and the next home()
        // applies it.
        mRotate -= 90;
        // A copy, because mHoming itself changes during the animation.
        IMGHoming start = new IMGHoming(mHoming.x, mHoming.y, mHoming.scale, mHoming.rotate);
        IMGHoming end = targetHoming();
        if (end == null) {
            return;
        }
        // The animator and its two listeners are created once and reused for every later turn, so
        // the listeners are never added twice.
        if (mAnimator == null) {
            mAnimator = new IMGHomingAnimator();
            mAnimator.setDuration(250);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    IMGHoming value = (IMGHoming) animation.getAnimatedValue();
                    // Copies the fields into mHoming rather than keeping the animated object.
                    mHoming.set(value.x, value.y, value.scale, value.rotate);
                    updateMatrix();
                    invalidate();
                }
            });
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Snaps to the exact target and, through resetFrame, makes the frame cover the
                    // turned image.
                    home();
                    invalidate();
                }
            });
        }
        mAnimator.setHomingValues(start, end);
        mAnimator.start();
    }

    /**
     * Undoes rotation and ratio and lets the frame cover the whole image.
     */
    public void resetClip() {
        cancelAnimation();
        mRotate = 0;
        mRatio = 0;
        home();
        invalidate();
    }

    /**
     * Fixes the frame's height / width, e.g. 0.75 for 4:3, and makes it the largest such frame
     * centred on the image.
     */
    public void resetRation(float ratio) {
        // A ratio of 0 gives back a free frame over the whole image; the image's position is
        // unchanged.
        mRatio = ratio;
        resetFrame();
        invalidate();
    }

    /**
     * In CLIP mode, makes the framed part (turned as shown, with mosaic and stickers) the new image.
     */
    public void doClip() {
        if (mMode != IMGMode.CLIP || mImage == null) {
            return;
        }
        cancelAnimation();
        RectF clip = new RectF();
        // The frame in image pixels; rotation at rest is a multiple of 90 degrees, so the mapped
        // rectangle is exact.
        mInverse.mapRect(clip, mFrame);
        // intersect trims the frame to the image; without any overlap nothing changes.
        if (!clip.intersect(0, 0, mImage.getWidth(), mImage.getHeight())) {
            return;
        }
        // Whole pixels only: 10.4 to 200.6 becomes 10 to 201.
        clip.set(Math.round(clip.left), Math.round(clip.top), Math.round(clip.right), Math.round(clip.bottom));
        if (clip.width() < 1 || clip.height() < 1) {
            return;
        }
        // Mosaic, stickers and rotation are drawn into the new bitmap, so setImageBitmap can drop
        // them without losing what is shown.
        Bitmap clipped = render(clip);
        setImageBitmap(clipped);
    }

    /**
     * The whole image with every edit at full resolution, or null without an image.
     */
    public Bitmap saveBitmap() {
        if (mImage == null) {
            return null;
        }
        // With a quarter-turn rotation the result has width and height swapped.
        return render(new RectF(0, 0, mImage.getWidth(), mImage.getHeight()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so a running turn is stopped and the image refitted at
        // once.
        cancelAnimation();
        home();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mImage == null || mImage.isRecycled()) {
            return;
        }
        canvas.save();
        // After concat, drawContent can draw in image pixels; the frame and buttons below are
        // drawn in view pixels after restore.
        canvas.concat(mMatrix);
        drawContent(canvas);
        canvas.restore();

        boolean animating = mAnimator != null && mAnimator.isRunning();
        // The frame is hidden during a turn because mFrame still holds the old bounds until
        // onAnimationEnd calls home().
        if (mMode == IMGMode.CLIP && !animating) {
            drawFrame(canvas);
        } else if (mMode == IMGMode.NONE && mSelected != null) {
            RectF rect = stickerRectOnView(mSelected);
            mFramePaint.setStrokeWidth(mDensity);
            canvas.drawRect(rect, mFramePaint);
            // Delete goes at the top-left corner and "add one" at the top-right, the same points
            // onStickerTouch tests.
            drawButton(canvas, deleteDrawable(), rect.left, rect.top);
            if (mSelected.text) {
                drawButton(canvas, addOneDrawable(), rect.right, rect.top);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means the view gets no further events of that gesture, so
        // nothing can be edited during a turn.
        if (mImage == null || (mAnimator != null && mAnimator.isRunning())) {
            return false;
        }
        switch (mMode) {
            case MOSAIC:
                onMosaicTouch(event);
                break;
            case CLIP:
                onClipTouch(event);
                break;
            default:
                onStickerTouch(event);
                break;
        }
        invalidate();
        return true;
    }

    private void onMosaicTouch(MotionEvent event) {
        // Mosaic paths are kept in image pixels so they follow later rotation, refitting and
        // render.
        toImage(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentMosaic = new MosaicPath(MOSAIC_STROKE_DP * mDensity / mHoming.scale);
                mCurrentMosaic.path.moveTo(mPoint[0], mPoint[1]);
                // A path with only moveTo draws nothing; this short segment with the round cap
                // leaves a dot for a tap.
                mCurrentMosaic.path.lineTo(mPoint[0] + 0.1f, mPoint[1]);
                mMosaics.add(mCurrentMosaic);
                break;
            case MotionEvent.ACTION_MOVE:
                // With two or more fingers down the stroke stops growing.
                if (mCurrentMosaic != null && event.getPointerCount() == 1) {
                    mCurrentMosaic.path.lineTo(mPoint[0], mPoint[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrentMosaic = null;
                break;
            default:
                break;
        }
    }

    private void onClipTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Corners win over the inside: a touch near a corner resizes, a touch elsewhere in
                // the frame moves it, outside does nothing.
                mDragCorner = findCorner(x, y);
                if (mDragCorner < 0 && mFrame.contains(x, y)) {
                    mDragCorner = 4;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragCorner == 4) {
                    // Delta from the previous event; mLastX and mLastY are set for ACTION_DOWN
                    // too, so the first move starts from the down point.
                    moveFrame(x - mLastX, y - mLastY);
                } else if (mDragCorner >= 0) {
                    dragCorner(mDragCorner, x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragCorner = -1;
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
    }

    private void onStickerTouch(MotionEvent event) {
        // The detector gets every event first so it can follow a pinch; single-finger moves are
        // skipped while it is in progress.
        mScaleDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mSelected != null) {
                    RectF rect = stickerRectOnView(mSelected);
                    // Buttons are tested before stickers, so a tap on a button never changes the
                    // selection.
                    if (hitButton(rect.left, rect.top, x, y)) {
                        mStickers.remove(mSelected);
                        mSelected = null;
                        return;
                    }
                    if (mSelected.text && hitButton(rect.right, rect.top, x, y)) {
                        if (mAddOneListener != null) {
                            mAddOneListener.addOneClick();
                        }
                        return;
                    }
                }
                // The tap is tested in image pixels against each sticker's rect.
                toImage(x, y);
                mSelected = null;
                // Goes from last to first because later stickers are drawn on top; a tap on no
                // sticker clears the selection.
                for (int i = mStickers.size() - 1; i >= 0; i--) {
                    if (mStickers.get(i).rect().contains(mPoint[0], mPoint[1])) {
                        mSelected = mStickers.get(i);
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mSelected != null && !mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    // The finger's move in view axes, turned and scaled into image axes.
                    float[] delta = {x - mLastX, y - mLastY};
                    // mapVectors leaves out the translation: at scale 0.5 a 10-pixel move becomes
                    // 20 image pixels, and after a quarter turn x and y swap roles.
                    mInverse.mapVectors(delta);
                    mSelected.cx += delta[0];
                    mSelected.cy += delta[1];
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, the other finger's position becomes the last
                // point, so the next move does not jump.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                x = event.getX(keep);
                y = event.getY(keep);
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
    }

    private void addSticker(Sticker sticker) {
        // 1 / scale shows the sticker one bitmap pixel per view pixel; the cap keeps it within 80%
        // of the image width. With image width 1000, scale 0.5 and a 600-pixel bitmap: min(2, 800
        // / 600) gives 1.33.
        float scale = mHoming.scale > 0 ? 1f / mHoming.scale : 1f;
        float maxWidth = mImage.getWidth() * 0.8f;
        sticker.scale = Math.min(scale, maxWidth / sticker.bitmap.getWidth());
        sticker.cx = mImage.getWidth() / 2f;
        sticker.cy = mImage.getHeight() / 2f;
        mStickers.add(sticker);
        // Selection only in NONE mode, where the outline and buttons are drawn.
        mSelected = mMode == IMGMode.NONE ? sticker : null;
        invalidate();
    }

    private Bitmap renderText(IMGText text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, getResources().getDisplayMetrics()));
        paint.setColor(text.getTextColor());
        String[] lines = text.getText().split("\n");
        // Starting at 1 keeps the bitmap width positive when every line is empty.
        float width = 1;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so this is the full line height and padding - ascent puts the first
        // baseline just below the top padding.
        float lineHeight = metrics.descent - metrics.ascent;
        float padding = (text.isBackground() ? 8 : 2) * mDensity;
        // Two 30-pixel-high lines, each at most 100 wide, with 16 padding give a 132 by 92 bitmap.
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(width + 2 * padding),
                (int) Math.ceil(lineHeight * lines.length + 2 * padding), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (text.isBackground()) {
            Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
            background.setColor(text.getColor());
            canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), 4 * mDensity, 4 * mDensity, background);
        }
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], padding, padding + i * lineHeight - metrics.ascent, paint);
        }
        return bitmap;
    }

    /**
     * Draws image, mosaic and stickers in image coordinates.
     */
    private void drawContent(Canvas canvas) {
        canvas.drawBitmap(mImage, 0, 0, mPaint);
        if (!mMosaics.isEmpty()) {
            // The shader works in image pixels like the paths, so each stroke reveals the
            // pixelated copy at the same place, both on screen and in render.
            mMosaicPaint.setShader(new BitmapShader(mosaicImage(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            for (MosaicPath mosaic : mMosaics) {
                mMosaicPaint.setStrokeWidth(mosaic.width);
                canvas.drawPath(mosaic.path, mMosaicPaint);
            }
        }
        for (Sticker sticker : mStickers) {
            // A null source rect scales the whole bitmap into the sticker's rect.
            canvas.drawBitmap(sticker.bitmap, null, sticker.rect(), mPaint);
        }
    }

    /**
     * Renders the given part of the image, turned by the current rotation, into a new bitmap.
     */
    private Bitmap render(RectF clip) {
        // mRotate goes negative; this brings it to 0-359, so -90 becomes 270, the same turn.
        int rotate = ((mRotate % 360) + 360) % 360;
        boolean swap = rotate % 180 != 0;
        int width = Math.round(swap ? clip.height() : clip.width());
        int height = Math.round(swap ? clip.width() : clip.height());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Read from the last step: the clip centre moves to the origin, is turned, then moves to
        // the bitmap centre. Clip 0, 0, 400, 300 at 270 gives a 300 by 400 bitmap with the clip
        // filling it.
        canvas.translate(width / 2f, height / 2f);
        canvas.rotate(rotate);
        canvas.translate(-clip.centerX(), -clip.centerY());
        drawContent(canvas);
        return bitmap;
    }

    /**
     * A copy of the image made of MOSAIC_CELLS square cells across; strokes show it through.
     */
    private Bitmap mosaicImage() {
        if (mMosaicImage == null) {
            // Cell size is at least 2 pixels: a 1920 by 1080 image gets 40-pixel cells, a 48 by 27
            // copy, and scaling it back without filtering makes the blocks.
            int cell = Math.max(2, Math.max(mImage.getWidth(), mImage.getHeight()) / MOSAIC_CELLS);
            Bitmap small = Bitmap.createScaledBitmap(mImage,
                    Math.max(1, mImage.getWidth() / cell), Math.max(1, mImage.getHeight() / cell), true);
            mMosaicImage = Bitmap.createScaledBitmap(small, mImage.getWidth(), mImage.getHeight(), false);
            // createScaledBitmap can hand back its source when the size already matches, so the
            // small copy is freed only when it is a separate bitmap.
            if (small != mMosaicImage && small != mImage) {
                small.recycle();
            }
        }
        return mMosaicImage;
    }

    private void drawFrame(Canvas canvas) {
        mFramePaint.setStyle(Paint.Style.FILL);
        mFramePaint.setColor(0x99000000);
        // Four bands shade everything outside the frame without covering it.
        canvas.drawRect(0, 0, getWidth(), mFrame.top, mFramePaint);
        canvas.drawRect(0, mFrame.bottom, getWidth(), getHeight(), mFramePaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mFramePaint);
        canvas.drawRect(mFrame.right, mFrame.top, getWidth(), mFrame.bottom, mFramePaint);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(mDensity);
        canvas.drawRect(mFrame, mFramePaint);
        float length = 16 * mDensity;
        mFramePaint.setStrokeWidth(3 * mDensity);
        float[] xs = {mFrame.left, mFrame.right, mFrame.right, mFrame.left};
        float[] ys = {mFrame.top, mFrame.top, mFrame.bottom, mFrame.bottom};
        for (int i = 0; i < 4; i++) {
            // sx and sy point each corner mark along the frame edges into the frame.
            float sx = i == 0 || i == 3 ? 1 : -1;
            float sy = i < 2 ? 1 : -1;
            canvas.drawLine(xs[i], ys[i], xs[i] + sx * length, ys[i], mFramePaint);
            canvas.drawLine(xs[i], ys[i], xs[i], ys[i] + sy * length, mFramePaint);
        }
    }

    private void drawButton(Canvas canvas, Drawable drawable, float cx, float cy) {
        if (drawable == null) {
            return;
        }
        // The button is drawn BUTTON_DP wide, centred on the given point.
        int half = (int) (BUTTON_DP * mDensity / 2);
        drawable.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
        drawable.draw(canvas);
    }

    private boolean hitButton(float cx, float cy, float x, float y) {
        float radius = BUTTON_DP * mDensity;
        // Square test, not a circle: both offsets within BUTTON_DP.
        return Math.abs(x - cx) <= radius && Math.abs(y - cy) <= radius;
    }

    private Drawable deleteDrawable() {
        if (mDeleteDrawable == null) {
            mDeleteDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_picture_edit_delete);
        }
        return mDeleteDrawable;
    }

    private Drawable addOneDrawable() {
        if (mAddOneDrawable == null) {
            mAddOneDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_picture_edit_addone);
        }
        return mAddOneDrawable;
    }

    private int findCorner(float x, float y) {
        float radius = BUTTON_DP * mDensity;
        float[] xs = {mFrame.left, mFrame.right, mFrame.right, mFrame.left};
        float[] ys = {mFrame.top, mFrame.top, mFrame.bottom, mFrame.bottom};
        // Corners are tested in order 0 to 3 and the first within reach wins when a small frame
        // puts two close together.
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - xs[i]) <= radius && Math.abs(y - ys[i]) <= radius) {
                return i;
            }
        }
        return -1;
    }

    private void moveFrame(float dx, float dy) {
        RectF bounds = imageBounds();
        // The delta is clamped so the frame stays inside the image: left 30, image left 24 and dx
        // -10 give -6.
        dx = Math.max(bounds.left - mFrame.left, Math.min(bounds.right - mFrame.right, dx));
        dy = Math.max(bounds.top - mFrame.top, Math.min(bounds.bottom - mFrame.bottom, dy));
        mFrame.offset(dx, dy);
    }

    /**
     * Moves corner 0 (left top), 1 (right top), 2 (right bottom) or 3 (left bottom) to (x, y)
     * while the opposite corner stays, keeping the ratio and the image bounds.
     */
    private void dragCorner(int corner, float x, float y) {
        RectF bounds = imageBounds();
        // Direction away from the fixed corner: corner 2 (right bottom) grows right and down,
        // corner 0 left and up.
        float sx = corner == 1 || corner == 2 ? 1 : -1;
        float sy = corner >= 2 ? 1 : -1;
        // The fixed corner is opposite the one being dragged.
        float ax = sx > 0 ? mFrame.left : mFrame.right;
        float ay = sy > 0 ? mFrame.top : mFrame.bottom;
        float min = MIN_FRAME_DP * mDensity;
        float maxW = sx > 0 ? bounds.right - ax : ax - bounds.left;
        float maxH = sy > 0 ? bounds.bottom - ay : ay - bounds.top;
        // Size follows the finger along that direction, at least MIN_FRAME_DP and at most the room
        // left to the image edge; when that room is smaller than the minimum, the room wins.
        float w = Math.min(maxW, Math.max(min, sx * (x - ax)));
        float h = Math.min(maxH, Math.max(min, sy * (y - ay)));
        if (mRatio > 0) {
            // With a ratio, width leads; if the derived height does not fit, height takes the room
            // left and width follows from it.
            h = w * mRatio;
            if (h > maxH) {
                h = maxH;
                w = h / mRatio;
            }
        }
        // min and max order the sides whichever way the frame grows from the fixed corner.
        mFrame.set(Math.min(ax, ax + sx * w), Math.min(ay, ay + sy * h),
                Math.max(ax, ax + sx * w), Math.max(ay, ay + sy * h));
    }

    /**
     * Puts the image in its resting place for the current size, mode and rotation.
     */
    private void home() {
        // null without an image or before the view has a size; nothing changes then.
        IMGHoming target = targetHoming();
        if (target != null) {
            mHoming.set(target.x, target.y, target.scale, target.rotate);
            updateMatrix();
            // The frame is reset on every home(), so a hand-adjusted frame does not survive a mode
            // change, resize or turn.
            resetFrame();
        }
    }

    private IMGHoming targetHoming() {
        if (mImage == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        // On a quarter turn the image's width and height trade places on screen; -90 % 180 is -90,
        // so negative angles count too.
        boolean swap = mRotate % 180 != 0;
        float width = swap ? mImage.getHeight() : mImage.getWidth();
        float height = swap ? mImage.getWidth() : mImage.getHeight();
        float margin = mMode == IMGMode.CLIP ? CLIP_MARGIN_DP * mDensity : 0;
        // Largest scale that fits: view 1080 by 1920, image 4000 by 3000 turned -90 gives width
        // 3000 and height 4000, so min(0.36, 0.48) is 0.36.
        float scale = Math.min((getWidth() - 2 * margin) / width, (getHeight() - 2 * margin) / height);
        return new IMGHoming(getWidth() / 2f, getHeight() / 2f, scale, mRotate);
    }

    private void resetFrame() {
        RectF bounds = imageBounds();
        mFrame.set(bounds);
        if (mRatio > 0) {
            float w = bounds.width();
            // A 1000 by 600 image area at ratio 0.75 gives height 750, too tall, so the frame
            // becomes 800 by 600 centred.
            float h = w * mRatio;
            if (h > bounds.height()) {
                h = bounds.height();
                w = h / mRatio;
            }
            mFrame.set(bounds.centerX() - w / 2, bounds.centerY() - h / 2, bounds.centerX() + w / 2, bounds.centerY() + h / 2);
        }
    }

    private RectF imageBounds() {
        RectF bounds = new RectF();
        if (mImage != null) {
            // mapRect returns the bounding box, exact when the angle is a multiple of 90 degrees;
            // with no image the rect stays empty.
            mMatrix.mapRect(bounds, new RectF(0, 0, mImage.getWidth(), mImage.getHeight()));
        }
        return bounds;
    }

    private RectF stickerRectOnView(Sticker sticker) {
        RectF rect = new RectF();
        mMatrix.mapRect(rect, sticker.rect());
        return rect;
    }

    private void updateMatrix() {
        mMatrix.reset();
        // Steps in order: image centre to the origin, turn, scale, then place at the homing
        // centre.
        mMatrix.postTranslate(-mImage.getWidth() / 2f, -mImage.getHeight() / 2f);
        mMatrix.postRotate(mHoming.rotate);
        mMatrix.postScale(mHoming.scale, mHoming.scale);
        mMatrix.postTranslate(mHoming.x, mHoming.y);
        // Kept in step with mMatrix so touch mapping matches what is drawn.
        mMatrix.invert(mInverse);
    }

    private void toImage(float x, float y) {
        mPoint[0] = x;
        mPoint[1] = y;
        mInverse.mapPoints(mPoint);
    }

    private void cancelAnimation() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }

    private static class MosaicPath {
        final Path path = new Path();
        /**
         * Stroke width in image pixels, fixed when the stroke starts.
         */
        final float width;

        MosaicPath(float width) {
            this.width = width;
        }
    }

    /**
     * A bitmap placed with its centre at (cx, cy) in image coordinates, scale image pixels per
     * bitmap pixel.
     */
    private static class Sticker {
        final Bitmap bitmap;
        final boolean text;
        float cx, cy;
        /**
         * The rect is never rotated on its own; a sticker turns only with the whole image.
         */
        float scale = 1;

        Sticker(Bitmap bitmap, boolean text) {
            this.bitmap = bitmap;
            this.text = text;
        }

        RectF rect() {
            float halfW = bitmap.getWidth() * scale / 2;
            float halfH = bitmap.getHeight() * scale / 2;
            return new RectF(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
        }
    }
}
