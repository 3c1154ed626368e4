/*
 * A TextView used as a single tag chip; every constructor clears the text and applies the tag_bg
 * background, which the list views may replace after inflation. The check-enable flag starts as
 * true and is changed by setCheckEnable.
 */
package com.ixsafen.dznews.mvp.ui.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixsafen.dznews.R;

public class TagView extends TextView {

  private boolean mCheckEnable = true;

  public TagView(Context context) {
    super(context);
    init();
  }

  public TagView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public TagView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    setText("");
    setBackgroundResource(R.drawable.tag_bg);
  }

  public void setCheckEnable(boolean checkEnable) {
    mCheckEnable = checkEnable;
    if (mCheckEnable) {
    }
  }

  public void setChecked(boolean checked) {
    if (mCheckEnable) {
    }
  }
}
