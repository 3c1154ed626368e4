/*
 * A RelativeLayout holding one inflated sub-title bar, 35dp tall, with a title and a "more"
 * control, which a sticky-header decoration pins over a list. The decoration calls onDataChange
 * with the current header position, and the view forwards that to a DataCallback only when it
 * changes. It calls scrollChild with a pixel offset that shifts the bar vertically. onLayout
 * reapplies the stored offset, so the shift survives relayout. setSubTitle styles "a/b" titles
 * with two sizes and colors.
 */
package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.news.activity.SubjectMoreListActivity;

public class SpecialSubTitleView extends RelativeLayout {
    private Context mContext;
    private TextView tvTitle;
    private TextView tvMore;
    /**
     * Replaced in initView by 35dp converted to pixels; getBarHeight exposes it, and the
     * decoration uses it as its probe line.
     */
    private int height = 100;

    public SpecialSubTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SpecialSubTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpecialSubTitleView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        height = (int) DeviceUtils.dpToPixel(mContext, 35.0F);
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_sub_title_layout, null);
        // The view is added before its params are touched because inflating with a null parent
        // leaves it without layout params, and addView supplies default ones that then get the
        // fixed height.
        this.addView(view);
        view.getLayoutParams().height = height;
        view.requestLayout();

        // Looked up on this layout, which now contains the inflated bar.
        tvTitle = findViewById(R.id.tvSubTitle);
        tvMore = findViewById(R.id.ftv_more);
        tvMore.setTextColor(DUtils.getAppColor(mContext));
        tvTitle.setTextColor(DUtils.getAppColor(mContext));
    }

    private int mLeft;
    private int mTop;
    private int mRight;
    private int mBottom;
    /**
     * MIN_VALUE ensures the first onDataChange call counts as a change.
     */
    private int mLastStickyHeadPosition = Integer.MIN_VALUE;
    private int mOffset;
    /**
     * MIN_VALUE ensures the first scrollChild call with a real offset is applied.
     */
    private int mLastOffset = Integer.MIN_VALUE;

    /**
     * Offsets are absolute, so the child moves by the difference from the last applied one: from 0
     * to -20 it moves -20, then -35 moves it -15, then 0 moves it +35. mOffset is also read by
     * onLayout.
     */
    public void scrollChild(int offset) {
        if (mLastOffset != offset) {
            View child = getChildAt(0);
            ViewCompat.offsetTopAndBottom(child, offset - mOffset);
            mOffset = offset;
        }
        mLastOffset = mOffset;
    }

    public void updateData(SimpleNews tuple) {
        // String concatenation shows "null" when the group name is null.
        tvTitle.setText("" + tuple.getGroupName());
    }

    public void setSubTitle(String title) {
        // split drops trailing empty parts, so "3/" gives one part and falls to the plain branch.
        String[] str = title.split("/");
        if (str != null && str.length == 2) {
            SpannableString spannableString = new SpannableString(title);
            ForegroundColorSpan spanNumber = new ForegroundColorSpan(Color.parseColor("#212121"));
            ForegroundColorSpan spanTitle = new ForegroundColorSpan(Color.parseColor("#191919"));
            // For "3/12", "3" gets the first color and 20dp, while "/12", including the slash,
            // gets the second color and 14dp.
            spannableString.setSpan(spanNumber, 0, str[0].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spanTitle, str[0].length(), title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, str[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), str[0].length(), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvTitle.setText(spannableString);
        } else {
            tvTitle.setText("" + title);
        }
    }

    public void setMoreClickData(SimpleNews data) {
        // Each call replaces the previous listener; the click opens a list for this item's theme
        // id and group name.
        tvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SubjectMoreListActivity.openMoreThemeNews(mContext, data.getThemeId(), data.getGroupName());
            }
        });
    }

    public interface DataCallback {
        void onDataChange(int position);
    }

    private DataCallback mDataCallback;

    public void onDataChange(int position) {
        // The position is recorded even without a callback, so a callback set later fires only
        // once the position changes.
        if (mDataCallback != null && mLastStickyHeadPosition != position) {
            mDataCallback.onDataChange(position);
        }
        mLastStickyHeadPosition = position;
    }

    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    public int getBarHeight() {
        return height;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the first child is positioned, at padding plus margin, moved down by mOffset. The
        // cast holds because RelativeLayout params extend MarginLayoutParams.
        View child = getChildAt(0);
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        mLeft = paddingLeft + lp.leftMargin;
        mRight = mLeft + child.getMeasuredWidth();
        mTop = paddingTop + lp.topMargin + mOffset;
        mBottom = mTop + child.getMeasuredHeight();
        child.layout(mLeft, mTop, mRight, mBottom);
    }

    public void disableShowMore() {
        if (tvMore != null) {
            // INVISIBLE keeps the control's space, so the title does not shift.
            tvMore.setVisibility(View.INVISIBLE);
        }
    }

}
