/*
 * Shows a two-tab screen: two TextViews act as tabs above a NoScrollViewPager holding a
 * MessagePushFragment page and a MessageReplyFragment page. initWidget sets up the title bar,
 * reads the tab colors, sends both tab clicks to onClick, turns on the pager's no-scroll mode and
 * installs an adapter that builds each page from the class array, then selects tab 0. Every tab
 * switch goes through selectTab, which first restyles both tabs as unfocused and then restyles the
 * chosen one, so at most one tab shows the focus style.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.ui.user.fragment.MessagePushFragment;
import com.ixsafen.dznews.mvp.ui.user.fragment.MessageReplyFragment;
import com.ixsafen.dznews.mvp.ui.widget.NoScrollViewPager;

/**
 * 消息中心
 */
@Route(path = "/user/MineMessageActivity")
public class MineMessageActivity extends HBaseTitleActivity implements View.OnClickListener {

    @BindView(R.id.tvMessagePush)
    TextView tvMessagePush;
    @BindView(R.id.tvMessageReply)
    TextView tvMessageReply;
    @BindView(R.id.contentViewPager)
    NoScrollViewPager mViewPager;

    /**
     * Page classes in tab order; their indexes match TAB_TYPE_MESSAGE_PUSH and
     * TAB_TYPE_MESSAGE_REPLY, and the adapter's page count is this array's length.
     */
    private Class[] mClassName = {MessagePushFragment.class, MessageReplyFragment.class};

    private static final int TAB_TYPE_MESSAGE_PUSH = 0;//消息推送
    private static final int TAB_TYPE_MESSAGE_REPLY = 1;//互动回复

    /**
     * Colors are read once in initWidget and stay 0 until then, so a selectTab call made earlier
     * would paint with color 0.
     */
    private int colorUnfocus_text = 0;
    private int colorUnfocus_stroke = 0;
    private int colorApp = 0;

    private FragmentPagerAdapter mAdapter;
    /**
     * Radii for GradientDrawable.setCornerRadii are four x/y pairs for top-left, top-right,
     * bottom-right and bottom-left, in pixels. The push tab rounds its left corners by 10 and the
     * reply tab its right corners, so side by side the two tabs form one box rounded at both ends.
     */
    private static final float[] cornerRadius_push = new float[]{10, 10, 0, 0, 0, 0, 10, 10};
    private static final float[] cornerRadius_reply = new float[]{0, 0, 10, 10, 10, 10, 0, 0};

    @Override
    protected boolean initBundle(Bundle extra) {
        return super.initBundle(extra);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();

        colorUnfocus_text = getResources().getColor(R.color.service_list_item_title);
        colorUnfocus_stroke = getResources().getColor(R.color.message_center_stroke);
        colorApp = DUtils.getAppColor(this);
        tvMessagePush.setOnClickListener(this);
        tvMessageReply.setOnClickListener(this);
        mViewPager.setNoScroll(true);

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Creates a fresh fragment by class name with no arguments. FragmentPagerAdapter
                // calls getItem only when it holds no fragment for that position yet.
                return Fragment.instantiate(MineMessageActivity.this, mClassName[position].getName(), null);
            }

            @Override
            public int getCount() {
                return mClassName.length;
            }
        };

        mViewPager.setAdapter(mAdapter);
        // Starts on the push tab so the pager position and both tab styles are set before the
        // first tap.
        selectTab(0);
    }

    /**
     * Moves the pager to pos, resets both tabs, then gives the matching tab the app color for its
     * text and stroke. A pos other than 0 or 1 leaves both tabs in the unfocused style.
     */
    public void selectTab(int pos) {
        this.mViewPager.setCurrentItem(pos);
        resetTextViewBackground();
        switch (pos) {
            case TAB_TYPE_MESSAGE_PUSH:
                tvMessagePush.setTextColor(colorApp);
                tvMessagePush.setBackgroundDrawable(getFocusDrawable(colorApp, true));
                break;
            case TAB_TYPE_MESSAGE_REPLY:
                tvMessageReply.setTextColor(colorApp);
                tvMessageReply.setBackgroundDrawable(getFocusDrawable(colorApp, false));
                break;
        }
    }

    private void resetTextViewBackground() {
        tvMessagePush.setTextColor(colorUnfocus_text);
        tvMessagePush.setBackgroundDrawable(getDefultDrawable(colorUnfocus_stroke, true));
        tvMessageReply.setTextColor(colorUnfocus_text);
        tvMessageReply.setBackgroundDrawable(getDefultDrawable(colorUnfocus_stroke, false));
    }

    /**
     * Builds an outline with no fill color: the corner array chooses which side is rounded, and
     * the stroke is 1 dp wide in the given color.
     */
    private GradientDrawable getFocusDrawable(int color, boolean isPush) {
        GradientDrawable gd = new GradientDrawable();
        if (isPush) gd.setCornerRadii(cornerRadius_push);
        else gd.setCornerRadii(cornerRadius_reply);
        gd.setStroke((int) DeviceUtils.dpToPixel(this, 1), color);
        return gd;
    }

    /**
     * Wraps the same outline in a one-layer LayerDrawable with a -2 dp inset on the tab's inner
     * edge, the right for push and the left for reply. This moves that side's stroke 2 dp past the
     * view's bounds.
     */
    private LayerDrawable getDefultDrawable(int color, boolean isPush) {
        Drawable[] drawLayer = new Drawable[]{getFocusDrawable(color, isPush)};
        LayerDrawable lyerDrawable = new LayerDrawable(drawLayer);
        if (isPush)
            lyerDrawable.setLayerInset(0, 0, 0, (int) DeviceUtils.dpToPixel(this, -2), 0);
        else
            lyerDrawable.setLayerInset(0, (int) DeviceUtils.dpToPixel(this, -2), 0, 0, 0);
        return lyerDrawable;
    }

    @Override
    public void onClick(View v) {
        // Maps each tab's view id to its tab index; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.tvMessagePush:
                selectTab(TAB_TYPE_MESSAGE_PUSH);
                break;
            case R.id.tvMessageReply:
                selectTab(TAB_TYPE_MESSAGE_REPLY);
                break;
        }
    }

    /**
     * Sets the back icon to finish this activity and sets the title text and colors. It uses
     * mTitleBar, so it runs after super.initWidget.
     */
    private void setTitleBar() {
        //设置标题栏
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.mine_message);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getContentLayoutId() {
        // The layout must contain the tvMessagePush, tvMessageReply and contentViewPager ids that
        // the bindings look up.
        return R.layout.activity_message_center;
    }
}
