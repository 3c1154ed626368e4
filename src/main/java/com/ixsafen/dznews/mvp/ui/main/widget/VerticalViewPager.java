/*
 * A ViewPager that pages vertically by swapping each touch event's x and y, scaled to the view's
 * width and height, before the horizontal paging logic reads it. Pages are drawn through
 * VerticalPageTransformer.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixsafen.dznews.mvp.ui.main.widget.transformers.VerticalPageTransformer;

public class VerticalViewPager extends ViewPager {

  public VerticalViewPager(@NonNull Context context) {
    this(context,null);
  }

  public VerticalViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    //注意翻转的类型
    setPageTransformer(false, new VerticalPageTransformer());
  }


  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    boolean intercepted = super.onInterceptTouchEvent(swapTouchEvent(ev));
    // The same event object goes on to children, so it is swapped back here; swapping twice
    // restores the original coordinates.
    swapTouchEvent(ev);
    return intercepted;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return super.onTouchEvent(swapTouchEvent(ev));
  }

  /**
   * 对于translate的翻转，我们也同样要对手势滑动的形式进行转换，
   * 我们将纵坐标上的位移转换值横坐标，最终得到一个仿水平移
   * 动的事件
   */
  private MotionEvent swapTouchEvent(MotionEvent ev) {
    float width = getWidth();
    float height = getHeight();
    // On a 1080x1920 view, a touch at (270, 1920) becomes (1080, 480), so a vertical drag reads as
    // a horizontal one.
    ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
    return ev;
  }
}
