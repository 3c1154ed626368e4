/*
 * Floating image widget that the user can drag within its parent and close. The close control
 * hides the view and, when a draw id was set, stores that id through DataHelper under a key built
 * from the carousel id and the draw id. Touch handling moves the view by raw screen deltas and
 * clamps it to the screen width and the parent height. Once a move has happened it swallows the
 * gesture, so a drag never acts as a click.
 */
package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DataHelper;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;

public class DragView extends LinearLayout {

    private ImageView img;
    private View closeView;
    private float screenWidth;
    private int lastX, lastY; // 记录移动的最后的位置
    /**
     * True once a MOVE with non-zero distance has arrived since the last DOWN; decides whether the
     * gesture is consumed as a drag.
     */
    private boolean isDrag;
    private String drawId;
    private long carouselNewsId;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.drag_view, null);
        addView(view);
        img = view.findViewById(R.id.drag_img);
        closeView = view.findViewById(R.id.flCloseWrapper);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.GONE);
                if (!TextUtils.isEmpty(drawId)) {
                    // The key is the two values joined as text: carouselNewsId 12 and drawId "7"
                    // give the key "127" with the value "7".
                    DataHelper.setStringSF(getContext(), carouselNewsId + drawId, drawId);
                }
            }
        });
        screenWidth = UiUtils.getScreenWidth(getContext());
    }


    public void setImageURI(String url) {
        ImageLoader.with(getContext()).load(url).into(img);
    }

    /**
     * An empty draw id hides the close control and leaves carouselNewsId unchanged, so the view
     * can only be closed when a non-empty id was given.
     */
    public void setDrawIdAndCarouselId(String drawId, long carouselId) {
        if (TextUtils.isEmpty(drawId)) {
            this.drawId = "";
            closeView.setVisibility(GONE);
        } else {
            this.drawId = drawId;
            this.carouselNewsId = carouselId;
            closeView.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent's height is the lower bound for dragging, so the view must be attached to a
        // parent when it is touched.
        View parentView = ((View) getParent());
        final int scrollY = parentView.getHeight();
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                // Keeps ancestors such as scroll containers from taking over the gesture while the
                // view is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                boolean wasDrag = isDrag;
                isDrag = true;
                // The bottom limit keeps 86dp free: with a parent 1920px tall and 3px per dp, y
                // stops at 1920 - 258 = 1662.
                float margin = UiUtils.dip2px(getContext(), 86);
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                //计算偏移量
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                if (distance == 0) {
                    isDrag = wasDrag; //如果此时获取的距离是0，保持之前的拖动状态
                    break;
                }
                float x = getX() + dx;
                float y = getY() + dy;
                //检测是否到达边缘   左上右下
                x = x < 0 ? 0 : x > screenWidth - getWidth() ? screenWidth - getWidth() : x;
                if (y < 0) {
                    y = 0;
                }
                y = y > scrollY - margin ? scrollY - margin : y;
                setX(x);
                setY(y);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // After a drag, super never sees this UP, so the pressed state that super set on
                // DOWN is cleared here.
                if (isDrag) {
                    //不让该view获取焦点，以免点击的时候修改了它的背景
                    setPressed(false);
                }
                break;

        }
        // Once dragged, the event is consumed without calling the superclass, so no click fires on
        // UP; a plain tap goes through super and clicks normally.
        return isDrag || super.onTouchEvent(event);
    }
}
