/*
 * Reusable Android title bar that inflates a layout with left, center and right slots plus an
 * extra view used for elevation. Callers fill the side slots with image, text or custom buttons
 * and the center with a title or any view. Process-wide defaults set through GlobalBuilder live in
 * static fields and a static map of template views: each new bar attaches those templates in init,
 * then builds fresh copies for the next bar. Side-button margins are cached per slot in two static
 * lists shared by every bar; getMarginAndSave reads and extends them, and the margin setters
 * rewrite them. Once attached, the bar registers with a headless fragment of its FragmentActivity
 * so that onDestroy can unregister it and reset the margin caches.
 */
package com.dravator.xinhuasdk.widget.titlebar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements LifecycleListener so the headless fragment can forward onStart, onStop and onDestroy
 * to this bar; only onDestroy does any work.
 */
public class CommonTitleBar extends RelativeLayout implements LifecycleListener {
    /**
     * Context passed to the constructor. New buttons and string lookups use it, while the global
     * template copies use its application context.
     */
    private Context mContext;
    /**
     * 控件容器
     */
    private RelativeLayout mrlTitleBarContainer;
    /**
     * Left buttons are appended, so child 0 is the first one added and sits at the outer left
     * edge.
     */
    private LinearLayout mllLeftContainer;
    /**
     * Right buttons added by this class are inserted at index 0, so the first one added stays at
     * the outer right edge and child 0 is the newest.
     */
    private LinearLayout mllRightContainer;
    /**
     * Filled through addCenterView, which clears it first, so it normally holds a single view.
     */
    private FrameLayout mflCenterContainer;
    /**
     * Looked up by id in the inflated layout; the elevation methods only show, hide or repaint it.
     */
    private View mElevation;
    /**
     * The exact global back view this bar attached in init. It is kept because the static map
     * holds a newer copy afterwards, and removeLeftBackGlobalBtn must remove this instance.
     */
    private View mGlobalLeftBackBtn;
    /**
     * The exact global right view this bar attached in init, kept for removeRightGlobalBtn for the
     * same reason as the back button.
     */
    private View mGlobalRightBtn;

    /**
     * 左右按钮距离屏幕侧边的间距 -- 防止设置给按钮的Margin不准确，一般用作相对位置的摆放可以忽略误差
     */
    private static final int marginSideDefault = dpToPx(5);
    /**
     * 内部按钮相对于左右container的Padding
     */
    private static final int paddingSideDefault = marginSideDefault * 2;

    /*
     * 通过字段传递给LifecycleListenerFragment的生命周期
     */
    private LifecycleListenerFragment lifecycleListenerFragment;
    /**
     * Lets bars in the same activity find an already added listener fragment and reuse it, instead
     * of adding a new one on every attach.
     */
    private static final String TAG_LIFECYCLE_FRAGMENT = "TAG_LIFECYCLE_FRAGMENT";

    // 缓存按键的间距，方便在运行时修改整体的Margin
    private static ArrayList<Integer> mLeftBtnMargins = new ArrayList<>(3);
    /**
     * Static, so shared by every bar. Index 0 is the margin of the outermost (rightmost) button
     * and index 1 the next one inward. mLeftBtnMargins uses the same scheme counted from the left
     * edge.
     */
    private static ArrayList<Integer> mRightBtnMargins = new ArrayList<>(3);

    /**
     * Flag for global showClickEffect
     */
    private static boolean showClickEffect = true;

    /**
     * Flag for global showTitle Marquee
     */
    private static boolean showTitleMarquee = true;

    /**
     * Drawable ids for global side buttons
     */
    private static int globalLeftBackResId;
    /**
     * Icon ids remembered so that resetGlobalDefaultConfig can rebuild a fresh template after each
     * bar takes the current one; both are 0 until the builder sets them.
     */
    private static int globalRightResId;

    /**
     * String for global showTitle
     */
    private static String globalTitle;

    /**
     * Keys for global default views
     */
    private static final String KEY_VIEW_LEFT_BTN_BACK = "KEY_VIEW_LEFT_BTN_BACK";
    private static final String KEY_VIEW_CENTER_TITLE = "KEY_VIEW_CENTER_TITLE";
    private static final String KEY_VIEW_RIGHT_BTN = "KEY_VIEW_RIGHT_BTN";

    /**
     * One template view per key, present only after the matching builder setter ran. A view can
     * have only one parent, so each template is attached to one bar and then replaced by
     * resetGlobalDefaultConfig.
     */
    private static HashMap<String, View> mDefaultViewMap = new HashMap<>(3);


    ////////////////////////////////////////////////////////////////////////////////////////////////
    //              Console
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private static final String DEFAULT_TITLE_TEXT_COLOR = "#000000"; //黑色
    /**
     * Passed to TextView.setTextSize, which reads the number in sp.
     */
    private static final int DEFAULT_TITLE_TEXT_SIZE = 20; //20SP
    /**
     * Converted with dpToPx and applied as both the left and the right margin of the default
     * title.
     */
    private static final int DEFAULT_TITLE_TEXT_MARGIN = 30; //30dp

    private static final String DEFAULT_SIDE_TEXT_COLOR = "#4766F9"; //蓝色
    /**
     * Also passed to TextView.setTextSize, so it is read in sp.
     */
    private static final int DEFAULT_SIDE_TEXT_SIZE = 16; //16SP

    // 默认的左右两侧按钮点击效果
    private static final int DEFAULT_CLICK_EFFECT_RIPPLE = R.drawable.ripple_title_bar_btn;
    /**
     * The ripple drawable is used on API 21 and above, and this shape below that. Either one is
     * applied only while showClickEffect is true.
     */
    private static final int DEFAULT_CLICK_EFFECT_SHAPE = R.drawable.shape_title_bar_btn_click;

    public CommonTitleBar(Context context) {
        super(context);
        init(context);
    }

    /**
     * Used when inflated from XML. attrs go only to the parent constructor, so no custom
     * attributes are read here.
     */
    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Wires up the views, then attaches any global templates. The left back button goes in first,
     * so it takes left slot 0 and that slot's cached margin.
     */
    private void init(Context context) {
        mContext = context;
        // Inflates into this RelativeLayout itself, so every container found below is a descendant
        // of this bar.
        inflate(context, R.layout.layout_title_bar_common, this);
        mrlTitleBarContainer = findViewById(R.id.m_title_bar_container);
        mllLeftContainer = findViewById(R.id.m_title_bar_left_container);
        mllRightContainer = findViewById(R.id.m_title_bar_right_container);
        mflCenterContainer = findViewById(R.id.m_title_bar_center_container);
        mElevation = findViewById(R.id.m_title_bar_elevation);
        if (mDefaultViewMap.containsKey(KEY_VIEW_LEFT_BTN_BACK)) {
            mGlobalLeftBackBtn = mDefaultViewMap.get(KEY_VIEW_LEFT_BTN_BACK);
            addLeftViewBtn(mGlobalLeftBackBtn);
        }
        // The center gets the global title template if one exists. Otherwise it gets an empty
        // default title, so the title size, color, margin and width setters find a TextView.
        if (mDefaultViewMap.containsKey(KEY_VIEW_CENTER_TITLE)) {
            addCenterView(mDefaultViewMap.get(KEY_VIEW_CENTER_TITLE));
        } else {
            addCenterView(getDefaultTitleView(mContext));
        }
        if (mDefaultViewMap.containsKey(KEY_VIEW_RIGHT_BTN)) {
            mGlobalRightBtn = mDefaultViewMap.get(KEY_VIEW_RIGHT_BTN);
            addRightViewBtn(mGlobalRightBtn);
        }
        // Must run after the templates above were added. They now have this bar as parent, so
        // fresh copies must replace them in the map before the next bar's init can add them.
        resetGlobalDefaultConfig();
    }

    /**
     * Exposes the outer container. Views added straight into the inner containers bypass the
     * margin cache and the layout params that the add methods set.
     */
    public View getCommonTitleBarContainer() {
        return mrlTitleBarContainer;
    }

    public LinearLayout getLeftContainer() {
        return mllLeftContainer;
    }

    public LinearLayout getRightContainer() {
        return mllRightContainer;
    }

    public FrameLayout getCenterContainer() {
        return mflCenterContainer;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //              destroy listener by fragment hook
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onAttachedToWindow() {
        // The hosting activity is reachable only through the view tree's contexts. If none of them
        // is a FragmentActivity, no lifecycle hook is made and onDestroy is never forwarded.
        FragmentActivity attachedActivity = getActivity(); //当前context所在的FragmentActivity
        if (attachedActivity != null) {
            addLifecycleListener(attachedActivity);
        }
        super.onAttachedToWindow();
    }

    /**
     * Finds or adds one headless fragment per activity under TAG_LIFECYCLE_FRAGMENT and registers
     * this bar with it.
     */
    private void addLifecycleListener(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager(); //获取FragmentManager
        Fragment fragment = fm.findFragmentByTag(TAG_LIFECYCLE_FRAGMENT); //查找FragmentActivity内已依附的fragment
        // instanceof is false for null too, so a missing fragment, or one of another type under
        // this tag, leads to a new fragment being added.
        if (fragment instanceof LifecycleListenerFragment) {
            lifecycleListenerFragment = (LifecycleListenerFragment) fragment; //缓存fragment
        } else {
            lifecycleListenerFragment = new LifecycleListenerFragment(); //重新创建fragment
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(lifecycleListenerFragment, TAG_LIFECYCLE_FRAGMENT);
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, where commit would throw.
            transaction.commitAllowingStateLoss();
        }
        // Runs in both branches, so a reused fragment is also pointed at this bar.
        lifecycleListenerFragment.setLifecycleListener(this);
    }

    /**
     * Start and stop need no handling; only destruction matters.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Unregisters through the fragment if the hook was made during attach.
        if (lifecycleListenerFragment != null) { //移除该CommonTitleBar的生命周期监听
            lifecycleListenerFragment.removeLifecycleListener();
        }
        // Swaps in new empty lists rather than keeping the old ones. Bars created afterwards start
        // with empty caches and refill them with marginSideDefault as buttons are added, so
        // margins set earlier by any bar are dropped.
        mLeftBtnMargins = new ArrayList<>();
        mRightBtnMargins = new ArrayList<>();
    }

    /**
     * Walks from this view up through its parents and returns the first context that is itself a
     * FragmentActivity. A ContextWrapper around an activity is not unwrapped, so it does not
     * match.
     */
    private FragmentActivity getActivity() {
        View view = this;
        Context context;
        do {
            context = view.getContext();
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            // A parent that is not a View, such as the view root, ends the walk, and the method
            // then returns null.
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        } while (view != null);
        return null;
    }

    /**
     * reset global Default btnBack id
     */
    private void resetGlobalDefaultConfig() {
        // Each key still present is rebuilt from the remembered id or title using the application
        // context. The back and right copies get marginSideDefault, but addLeftViewBtn and
        // addRightViewBtn overwrite that margin with the cached slot value when a bar attaches
        // them.
        if (mDefaultViewMap.containsKey(KEY_VIEW_LEFT_BTN_BACK)) {
            mDefaultViewMap.remove(KEY_VIEW_LEFT_BTN_BACK);
            mDefaultViewMap.put(KEY_VIEW_LEFT_BTN_BACK, getDefaultLeftImageBtn(mContext.getApplicationContext(), globalLeftBackResId, marginSideDefault));
        }
        if (mDefaultViewMap.containsKey(KEY_VIEW_CENTER_TITLE)) {
            mDefaultViewMap.remove(KEY_VIEW_CENTER_TITLE);
            mDefaultViewMap.put(KEY_VIEW_CENTER_TITLE, getDefaultTitleView(mContext.getApplicationContext(), globalTitle));
        }
        if (mDefaultViewMap.containsKey(KEY_VIEW_RIGHT_BTN)) {
            mDefaultViewMap.remove(KEY_VIEW_RIGHT_BTN);
            mDefaultViewMap.put(KEY_VIEW_RIGHT_BTN, getDefaultRightImageBtn(mContext.getApplicationContext(), globalRightResId, marginSideDefault));
        }
    }

    /**
     * 移除仅限左边Back按钮
     */
    public void removeLeftBackGlobalBtn() {
        // Acts only when a global back button is configured, and removes just the instance this
        // bar attached. Remaining left buttons keep their margins without a shift to new slots;
        // call setLeftBtnMargin to re-apply margins by position.
        if (mDefaultViewMap.containsKey(KEY_VIEW_LEFT_BTN_BACK)) {
            View btnBack = mGlobalLeftBackBtn;
            if (btnBack != null && mllLeftContainer != null && mllLeftContainer.getChildCount() > 0) {
                mllLeftContainer.removeView(btnBack);
            }
        }
    }

    /**
     * 移除仅限于页面统一右边按钮
     */
    public void removeRightGlobalBtn() {
        // Mirror of removeLeftBackGlobalBtn for the global right button; other right buttons keep
        // their current margins.
        if (mDefaultViewMap.containsKey(KEY_VIEW_RIGHT_BTN)) {
            View BtnRight = mGlobalRightBtn;
            if (BtnRight != null && mllRightContainer != null && mllRightContainer.getChildCount() > 0) {
                mllRightContainer.removeView(BtnRight);
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //              Left --- View
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public void removeLeftAllBtn() {
        // Removes the views only. The static margin cache keeps its entries, so buttons added next
        // reuse the cached margins slot by slot.
        if (mllLeftContainer != null) {
            mllLeftContainer.removeAllViews();
        }
    }

    public void removeCenterView() {
        if (mflCenterContainer != null) {
            mflCenterContainer.removeAllViews();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //              Right --- View
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public void removeRightAllBtn() {
        // Removes the views but not the cached margins, as on the left side.
        if (mllRightContainer != null) {
            mllRightContainer.removeAllViews();
        }
    }

    /**
     * 设置右侧按钮(从左到右)相对控件右侧边缘的整体Margin
     */
    public void setRightBtnMargin(float... sideMargin) {
        // Arguments are in dp and given left to right. An empty call leaves the cache untouched
        // and only re-applies it to the current children.
        if (sideMargin.length > 0) {
            mRightBtnMargins.clear();
            for (float margin : sideMargin) {
                // Inserting at the front reverses the arguments, so list index 0 becomes the
                // rightmost button's margin, matching the slot order used by getMarginAndSave.
                mRightBtnMargins.add(0, dpToPx(margin));
            }
        }
        if (mllRightContainer != null && mllRightContainer.getChildCount() > 0) {
            LinearLayout.LayoutParams layoutParams;
            int childSize = mllRightContainer.getChildCount();
            int marginsSize = mRightBtnMargins.size();
            for (int i = 0; i < childSize; i++) {
                View childView = mllRightContainer.getChildAt(i);
                layoutParams = (LinearLayout.LayoutParams) childView.getLayoutParams();
                // childSize-1-i counts from the right edge. With arguments (4, 8) the list is
                // [px(8), px(4)]. With three children, child 2 gets px(8), child 1 gets px(4), and
                // child 0 has no entry, so it falls back to marginSideDefault.
                if (childSize - 1 - i < marginsSize) {
                    layoutParams.rightMargin = mRightBtnMargins.get(childSize - 1 - i);
                } else {
                    layoutParams.rightMargin = marginSideDefault;
                }
                childView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 设置左边按钮(从左到右)相对控件左侧边缘的整体Margin
     */
    public void setLeftBtnMargin(float... sideMargin) {
        // Arguments are in dp, left to right, and stored in that order, so list index i is child
        // i's margin. An empty call keeps the cache and only re-applies it.
        if (sideMargin.length > 0) {
            mLeftBtnMargins.clear();
            for (float margin : sideMargin) {
                mLeftBtnMargins.add(dpToPx(margin));
            }
        }
        if (mllLeftContainer != null && mllLeftContainer.getChildCount() > 0) {
            LinearLayout.LayoutParams layoutParams;
            int childSize = mllLeftContainer.getChildCount();
            for (int i = 0; i < childSize; i++) {
                View childView = mllLeftContainer.getChildAt(i);
                // Children of a LinearLayout hold LinearLayout.LayoutParams, because addView
                // converts params to the container's type, so this cast matches the container.
                layoutParams = (LinearLayout.LayoutParams) childView.getLayoutParams();
                if (i < mLeftBtnMargins.size()) {
                    layoutParams.leftMargin = mLeftBtnMargins.get(i);
                } else {
                    layoutParams.leftMargin = marginSideDefault;
                }
                childView.setLayoutParams(layoutParams);
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //              Center --- View
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public void addCenterView(View centerPartView) {
        addCenterView(centerPartView, null);
    }

    /**
     * Replaces whatever the center holds. A null view is ignored and the old content stays. A null
     * listener keeps any listener the view already had.
     */
    public void addCenterView(View centerPartView, OnClickListener listener) {
        if (centerPartView != null && mflCenterContainer != null) {
            if (mflCenterContainer.getChildCount() > 0) {
                mflCenterContainer.removeAllViews();
            }
            if (listener != null) {
                centerPartView.setOnClickListener(listener);
            }
            mflCenterContainer.addView(centerPartView);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //              Right --- ImageBtn
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public ImageView setRightOnlyImageBtn(int iconResId) {
        return setRightOnlyImageBtn(iconResId, null);
    }

    /**
     * Clears every right view, including the global right button, so the new button lands in slot
     * 0 and takes that slot's cached margin.
     */
    public ImageView setRightOnlyImageBtn(int iconResId, OnClickListener listener) {
        if (mllRightContainer.getChildCount() > 0) {
            mllRightContainer.removeAllViews();
        }
        return addRightImageBtn(iconResId, listener);
    }

    public ImageView addRightImageBtn(int iconResId) {
        return addRightImageBtn(iconResId, null);
    }

    /**
     * The margin slot equals the number of buttons already present. The nth button added gets
     * cached margin n, or marginSideDefault, which is then cached. Inserting at index 0 places it
     * left of the earlier right buttons.
     */
    public ImageView addRightImageBtn(int iconResId, OnClickListener listener) {
        int btnCount = mllRightContainer.getChildCount();
        int viewMargin = getMarginAndSave(mRightBtnMargins, btnCount, marginSideDefault);
        ImageView imageBtn = getDefaultRightImageBtn(mContext, iconResId, viewMargin);
        if (listener != null) {
            imageBtn.setOnClickListener(listener);
        }
        mllRightContainer.addView(imageBtn, 0);
        return imageBtn;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //              Right --- TextBtn
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public TextView setRightOnlyTextBtn(@StringRes int textRes) {
        return setRightOnlyTextBtn(textRes, null);
    }

    /**
     * The string is resolved with the bar's context, so an unknown id throws
     * Resources.NotFoundException before anything is removed.
     */
    public TextView setRightOnlyTextBtn(@StringRes int textRes, OnClickListener listener) {
        return setRightOnlyTextBtn(mContext.getString(textRes), listener);
    }

    public TextView setRightOnlyTextBtn(String text) {
        return setRightOnlyTextBtn(text, null);
    }

    public TextView setRightOnlyTextBtn(String text, OnClickListener listener) {
        if (mllRightContainer.getChildCount() > 0) {
            mllRightContainer.removeAllViews();
        }
        return addRightTextBtn(text, listener);
    }

    public TextView addRightTextBtn(@StringRes int textRes) {
        return addRightTextBtn(textRes, null);
    }

    public TextView addRightTextBtn(@StringRes int textRes, OnClickListener listener) {
        return addRightTextBtn(mContext.getString(textRes), listener);
    }

    public TextView addRightTextBtn(String text) {
        return addRightTextBtn(text, null);
    }

    /**
     * Same slot rule and insertion at index 0 as addRightImageBtn, but builds a text button.
     */
    public TextView addRightTextBtn(String text, OnClickListener listener) {
        int btnCount = mllRightContainer.getChildCount();
        int viewMargin = getMarginAndSave(mRightBtnMargins, btnCount, marginSideDefault);
        TextView defaultRightTextBtn = getDefaultRightTextBtn(mContext, text, viewMargin);
        if (listener != null) {
            defaultRightTextBtn.setOnClickListener(listener);
        }
        mllRightContainer.addView(defaultRightTextBtn, 0);
        return defaultRightTextBtn;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //              Left --- ImageBtn
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public ImageView setLeftOnlyImageBtn(int iconResId) {
        return setLeftOnlyImageBtn(iconResId, null);
    }

    /**
     * Clears the left side, global back button included, so the new button takes slot 0.
     */
    public ImageView setLeftOnlyImageBtn(int iconResId, OnClickListener listener) {
        if (mllLeftContainer.getChildCount() > 0) {
            mllLeftContainer.removeAllViews();
        }
        return addLeftImageBtn(iconResId, listener);
    }

    public ImageView addLeftImageBtn(int iconResId) {
        return addLeftImageBtn(iconResId, null);
    }

    /**
     * Appended after earlier left buttons. Its margin comes from the slot equal to the previous
     * child count.
     */
    public ImageView addLeftImageBtn(int iconResId, OnClickListener listener) {
        int btnCount = mllLeftContainer.getChildCount();
        int viewMargin = getMarginAndSave(mLeftBtnMargins, btnCount, marginSideDefault);
        ImageView imageBtn = getDefaultLeftImageBtn(mContext, iconResId, viewMargin);
        if (listener != null) {
            imageBtn.setOnClickListener(listener);
        }
        mllLeftContainer.addView(imageBtn);
        return imageBtn;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //              Left --- TextBtn
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public TextView setLeftOnlyTextBtn(@StringRes int textRes) {
        return setLeftOnlyTextBtn(textRes, null);
    }

    public TextView setLeftOnlyTextBtn(@StringRes int textRes, OnClickListener listener) {
        return setLeftOnlyTextBtn(mContext.getString(textRes), listener);
    }

    public TextView setLeftOnlyTextBtn(String text) {
        return setLeftOnlyTextBtn(text, null);
    }

    public TextView setLeftOnlyTextBtn(String text, OnClickListener listener) {
        if (mllLeftContainer.getChildCount() > 0) {
            mllLeftContainer.removeAllViews();
        }
        return addLeftTextBtn(text, listener);
    }

    public TextView addLeftTextBtn(@StringRes int textRes) {
        return addLeftTextBtn(textRes, null);
    }

    public TextView addLeftTextBtn(@StringRes int textRes, OnClickListener listener) {
        return addLeftTextBtn(mContext.getString(textRes), listener);
    }

    public TextView addLeftTextBtn(String text) {
        return addLeftTextBtn(text, null);
    }

    /**
     * Same slot rule and appending as addLeftImageBtn, but builds a text button.
     */
    public TextView addLeftTextBtn(String text, OnClickListener listener) {
        int btnCount = mllLeftContainer.getChildCount();
        int viewMargin = getMarginAndSave(mLeftBtnMargins, btnCount, marginSideDefault);
        TextView defaultLeftTextBtn = getDefaultLeftTextBtn(mContext, text, viewMargin);
        if (listener != null) {
            defaultLeftTextBtn.setOnClickListener(listener);
        }
        mllLeftContainer.addView(defaultLeftTextBtn);
        return defaultLeftTextBtn;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //              Right --- View
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public void addRightViewBtn(View addView) {
        addRightViewBtn(addView, null);
    }

    /**
     * Reuses the view's own params when it has them; they must then be LinearLayout.LayoutParams
     * or the cast throws. Otherwise the params are wrap width and full height. Only the right
     * margin is overwritten, from the cached slot, and the view goes in at index 0.
     */
    public void addRightViewBtn(View addView, OnClickListener listener) {
        if (addView != null && mllRightContainer != null) {
            int btnCount = mllRightContainer.getChildCount();
            int viewMargin = getMarginAndSave(mRightBtnMargins, btnCount, marginSideDefault);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            layoutParams.rightMargin = viewMargin;
            addView.setLayoutParams(layoutParams);
            if (listener != null) {
                addView.setOnClickListener(listener);
            }
            mllRightContainer.addView(addView, 0);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //              Left --- View
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public void addLeftViewBtn(View addView) {
        addLeftViewBtn(addView, null);
    }

    /**
     * Left counterpart of addRightViewBtn. It overwrites only leftMargin and appends the view at
     * the end.
     */
    public void addLeftViewBtn(View addView, OnClickListener listener) {
        if (addView != null && mllLeftContainer != null) {
            int btnCount = mllLeftContainer.getChildCount();
            int viewMargin = getMarginAndSave(mLeftBtnMargins, btnCount, marginSideDefault);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            layoutParams.leftMargin = viewMargin;
            addView.setLayoutParams(layoutParams);
            if (listener != null) {
                addView.setOnClickListener(listener);
            }
            mllLeftContainer.addView(addView);
        }
    }

    /**
     * 按顺序获取缓存的 margin 没有缓存就保存当前的
     */
    private int getMarginAndSave(ArrayList<Integer> list, int index, int defMargin) {
        // Returns the cached margin for slot index. If that slot is missing, it pads the list with
        // defMargin up to index, caches defMargin at index and returns defMargin. Example: empty
        // list and index 2 gives two padding adds and one insert, so the size becomes 3. The list
        // is static, so the cache persists across bars.
        int margin = defMargin;
        if (list.size() > index) {
            margin = list.get(index);
        } else {
            // Padding keeps list.add(index, ...) legal; adding at an index beyond the current size
            // would throw.
            while (list.size() < index) {
                list.add(defMargin);
            }
            list.add(index, defMargin);
        }
        return margin;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////   View 相关 API 设置区域
    ////////////////////////////////////////////////////////////////////////////////////////////////

    //################################### Padding ###################################
    /**
     * 左边自定义类型按钮padding属性
     *
     * @param viewRule childView根据data传参的数据添加的顺序，依次从左到右编号
     */
    public void setLeftBtnPadding(int viewRule, int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
        // viewRule is the child index, where 0 is the leftmost and first-added left button. An
        // empty container or an out-of-range index is ignored. The values are dp, and the padding
        // replaces the default paddingSideDefault on all four sides.
        if (mllLeftContainer != null && mllLeftContainer.getChildCount() > 0) {
            if (viewRule >= 0 && viewRule < mllLeftContainer.getChildCount()) {
                View childView = mllLeftContainer.getChildAt(viewRule);
                childView.setPadding(dpToPx(leftPadding), dpToPx(topPadding), dpToPx(rightPadding), dpToPx(bottomPadding));
            }
        }
    }

    /**
     * 右边自定义类型按钮padding属性
     *
     * @param viewRule childView根据data传参的数据添加的顺序，依次从左到右编号
     */
    public void setRightBtnPadding(int viewRule, int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
        // Child 0 here is the leftmost right view. For buttons added by this class, that is the
        // most recently added one, not the outermost.
        if (mllRightContainer != null && mllRightContainer.getChildCount() > 0) {
            if (viewRule >= 0 && viewRule < mllRightContainer.getChildCount()) {
                View childView = mllRightContainer.getChildAt(viewRule);
                childView.setPadding(dpToPx(leftPadding), dpToPx(topPadding), dpToPx(rightPadding), dpToPx(bottomPadding));
            }
        }
    }
    //################################### Click ###################################

    /**
     * 左边自定义类型按钮点击监听
     *
     * @param viewRule childView根据data传参的数据添加的顺序，依次从左到右编号
     */
    public void setLeftBtnOnClickListener(int viewRule, OnClickListener listener) {
        // Same index rule as setLeftBtnPadding. A null listener clears the current one through
        // View.setOnClickListener.
        if (mllLeftContainer != null && mllLeftContainer.getChildCount() > 0) {
            if (viewRule >= 0 && viewRule < mllLeftContainer.getChildCount()) {
                View childView = mllLeftContainer.getChildAt(viewRule);
                childView.setOnClickListener(listener);
            }
        }
    }

    /**
     * 右边自定义类型按钮点击监听
     *
     * @param viewRule childView根据data传参的数据添加的顺序，依次从左到右编号
     */
    public void setRightBtnOnClickListener(int viewRule, OnClickListener listener) {
        // Index 0 is the leftmost right view, which is the newest button added through this class.
        if (mllRightContainer != null && mllRightContainer.getChildCount() > 0) {
            if (viewRule >= 0 && viewRule < mllRightContainer.getChildCount()) {
                View childView = mllRightContainer.getChildAt(viewRule);
                childView.setOnClickListener(listener);
            }
        }
    }
    //################################### Title ###################################

    /**
     * 设置中间标题内容（此功能仅限默认创建的TitleView，如果有自定义View加入的则会删除整个自定义View创建一个新的默认的TextView）
     */
    public TextView setTitle(String titleText) {
        // Reuses any TextView at center position 0, even a custom one added through addCenterView,
        // and only changes its text. Anything else is removed and replaced by a new default title.
        // Null text changes nothing and returns null.
        if (titleText != null && mflCenterContainer != null) {
            TextView titleTextView;
            if (mflCenterContainer.getChildCount() == 0 ||
                    !(mflCenterContainer.getChildAt(0) instanceof TextView)) {
                removeCenterView();
                titleTextView = getDefaultTitleView(mContext, titleText);
                addCenterView(titleTextView);
            } else {
                titleTextView = (TextView) mflCenterContainer.getChildAt(0);
                titleTextView.setText(titleText);
            }
            return titleTextView;
        }
        return null;
    }

    /**
     * 设置中间标题文字（此功能仅限默认创建的TitleView，如果有自定义View加入的则会删除整个自定义View创建一个新的默认的TextView）
     */
    public TextView setTitle(@StringRes int textRes) {
        // 0 is treated as no resource; it returns null and leaves the title untouched.
        if (textRes != 0) {
            String titleText = mContext.getString(textRes);
            return setTitle(titleText);
        }
        return null;
    }

    /**
     * 设置中间标题文字大小（sp：scaled pixels）默认title文字
     */
    public void setTitleTextSize(@DimenRes int textSize) {
        // The int goes straight to TextView.setTextSize, which reads it in sp. A value of 0, an
        // empty center or a non-TextView center leaves the title unchanged.
        if (textSize != 0 && mflCenterContainer != null && mflCenterContainer.getChildCount() > 0) {
            View centerContainerView = mflCenterContainer.getChildAt(0);
            if (centerContainerView instanceof TextView) {
                TextView defaultTitleTextView = (TextView) centerContainerView;
                defaultTitleTextView.setTextSize(textSize);
            }
        }
    }

    /**
     * 设置中间标题颜色（默认title颜色）
     */
    public void setTitleTextColor(@ColorInt int textColor) {
        // Acts only when center child 0 is a TextView; any other center view is left alone.
        if (mflCenterContainer != null && mflCenterContainer.getChildCount() > 0) {
            View centerContainerView = mflCenterContainer.getChildAt(0);
            if (centerContainerView instanceof TextView) {
                TextView defaultTitleTextView = (TextView) centerContainerView;
                defaultTitleTextView.setTextColor(textColor);
            }
        }
    }

    /**
     * 设置中间标题颜色（默认title颜色）
     */
    public void setTitleTextColorResource(@ColorRes int colorId) {
        if (colorId != 0) {
            // ContextCompat resolves the color across API levels; an id of 0 is skipped.
            int textColor = ContextCompat.getColor(mContext, colorId);
            setTitleTextColor(textColor);
        }
    }

    /**
     * 设置中间标题Margin（左右）（默认title文字）
     */
    public void setTitleMargin(float leftMargin, float rightMargin) {
        if (mflCenterContainer != null && mflCenterContainer.getChildCount() > 0) {
            View centerContainerView = mflCenterContainer.getChildAt(0);
            if (centerContainerView instanceof TextView) {
                // Views inside a FrameLayout carry FrameLayout.LayoutParams, so this cast matches.
                // The dp values replace the default 30dp title margins.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) centerContainerView.getLayoutParams();
                layoutParams.leftMargin = dpToPx(leftMargin);
                layoutParams.rightMargin = dpToPx(rightMargin);
                centerContainerView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 设置中间标题最大宽度（默认title文字）
     */
    public void setTitleMaxWidth(float maxWidth) {
        if (mflCenterContainer != null && mflCenterContainer.getChildCount() > 0) {
            View centerContainerView = mflCenterContainer.getChildAt(0);
            if (centerContainerView instanceof TextView) {
                TextView defaultTitleTextView = (TextView) centerContainerView;
                // Converts dp to px. Text wider than this limit is ellipsized or scrolled,
                // depending on showTitleMarquee when the title was built.
                defaultTitleTextView.setMaxWidth(dpToPx(maxWidth));
            }
        }
    }

    //################################### elevation ###################################
    public void hideElevation() {
        if (mElevation != null) {
            // GONE also frees the view's layout space; showElevation makes it VISIBLE again.
            mElevation.setVisibility(GONE);
        }
    }

    public void showElevation() {
        if (mElevation != null) {
            mElevation.setVisibility(VISIBLE);
        }
    }

    public void setElevationBackground(Drawable background) {
        if (mElevation != null) {
            mElevation.setBackground(background);
        }
    }

    public void setElevationBackgroundColor(@ColorInt int color) {
        if (mElevation != null) {
            mElevation.setBackgroundColor(color);
        }
    }

    public void setElevationBackgroundResource(int resId) {
        if (mElevation != null) {
            mElevation.setBackgroundResource(resId);
        }
    }

    //################################### bgColor ###################################
    public void setTitleBarBackgroundColor(@ColorInt int color) {
        // Paints the three slot containers, but not the outer container or the elevation view.
        mllLeftContainer.setBackgroundColor(color);
        mllRightContainer.setBackgroundColor(color);
        mflCenterContainer.setBackgroundColor(color);
    }

    public void setTitleBarAlpha(float alpha){
        // Set on the outer container, so the slots inside fade with it. Values run from 0
        // (transparent) to 1 (opaque).
        mrlTitleBarContainer.setAlpha(alpha);
    }

    private static int dpToPx(float dp) {
        // Uses system display metrics rather than the view's context, so it also works in static
        // initialisers. Adding 0.5 rounds positive values to the nearest pixel. Example: density
        // 2.75 and 5dp give 13.75 + 0.5 = 14.25, which truncates to 14.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public float getScreenWidth() {
        // Physical width in pixels from the system metrics, truncated through int and returned as
        // float.
        return (int) (Resources.getSystem().getDisplayMetrics().widthPixels + 0.5f);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //              Global Config
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * in Global Config get this instance
     */
    public static CommonTitleBar.GlobalBuilder Builder(Context context) {
        // Returns a new builder on each call. Its setters write static state, so separate builders
        // share one configuration, which applies only to bars constructed afterwards.
        return new CommonTitleBar.GlobalBuilder(context);
    }

    /**
     * Order matters. showClickEffect and showTitleMarquee are read when a view is built, so they
     * must be set before the setDefault calls for the first templates to reflect them. Copies
     * rebuilt later in resetGlobalDefaultConfig read whatever the flags are at that time.
     */
    public static class GlobalBuilder {
        private Context mContext;

        public GlobalBuilder(Context context) {
            mContext = context;
        }

        /**
         * Also appends marginSideDefault to the left cache. When the cache was empty, this fills
         * slot 0, the slot the back button takes in init. Calling it twice appends twice.
         */
        public GlobalBuilder setDefaultBackBtn(int backBtnResId) {
            CommonTitleBar.globalLeftBackResId = backBtnResId;
            ImageView imageBtn = getDefaultLeftImageBtn(mContext, backBtnResId, marginSideDefault);
            mLeftBtnMargins.add(marginSideDefault);
            mDefaultViewMap.put(KEY_VIEW_LEFT_BTN_BACK, imageBtn);
            return this;
        }

        public GlobalBuilder setDefaultTitleView(@StringRes int titleTextId) {
            // Stores the resolved string so that copies rebuilt in resetGlobalDefaultConfig show
            // the same text.
            CommonTitleBar.globalTitle = mContext.getString(titleTextId);
            TextView textView = getDefaultTitleView(mContext, titleTextId);
            mDefaultViewMap.put(KEY_VIEW_CENTER_TITLE, textView);
            return this;
        }

        public GlobalBuilder setDefaultTitleView(String titleText) {
            CommonTitleBar.globalTitle = titleText;
            TextView textView = getDefaultTitleView(mContext, titleText);
            mDefaultViewMap.put(KEY_VIEW_CENTER_TITLE, textView);
            return this;
        }

        /**
         * Mirrors setDefaultBackBtn for the right side, appending one entry to the right margin
         * cache per call.
         */
        public GlobalBuilder setDefaultRightBtn(int btnResId) {
            CommonTitleBar.globalRightResId = btnResId;
            ImageView imageBtn = getDefaultRightImageBtn(mContext, btnResId, marginSideDefault);
            mRightBtnMargins.add(marginSideDefault);
            mDefaultViewMap.put(KEY_VIEW_RIGHT_BTN, imageBtn);
            return this;
        }

        /**
         * 是否显示点击效果 （默认显示）
         */
        public GlobalBuilder showClickEffect(boolean isShow) {
            CommonTitleBar.showClickEffect = isShow;
            return this;
        }

        /**
         * Is Show Marquee Effect
         */
        public GlobalBuilder showTitleMarquee(boolean isShow) {
            CommonTitleBar.showTitleMarquee = isShow;
            return this;
        }

        /**
         * Does no further work; every setter has already applied its change.
         */
        public GlobalBuilder build() {
            return this;
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //              创建默认View
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 获取默认的title View
     */
    private static TextView getDefaultTitleView(Context context) {
        // Empty text, so the center can hold a TextView before any title is set.
        return getDefaultTitleView(context, "");
    }

    private static TextView getDefaultTitleView(Context context, @StringRes int titleTextId) {
        return getDefaultTitleView(context, context.getString(titleTextId));
    }

    /**
     * Builds a single-line, centered title in black using the default size. A 30dp margin on each
     * side keeps it clear of the side containers.
     */
    private static TextView getDefaultTitleView(Context context, String titleText) {
        TextView titleTextView = new TextView(context);
        titleTextView.setText(titleText);
        titleTextView.setTextSize(DEFAULT_TITLE_TEXT_SIZE);
        titleTextView.setTextColor(Color.parseColor(DEFAULT_TITLE_TEXT_COLOR));
        titleTextView.setSingleLine(true);
        titleTextView.setGravity(Gravity.CENTER);
        // Marquee scrolling needs a single-line TextView that is focused or selected, hence
        // setSingleLine above and the focus flags here. A repeat limit of -1 scrolls without end.
        // Otherwise, text that is too long is cut in the middle.
        if (showTitleMarquee) {  //showTitle Marquee
            titleTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            titleTextView.setFocusable(true);
            titleTextView.setFocusableInTouchMode(true);
            titleTextView.setMarqueeRepeatLimit(-1);
        } else {
            titleTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        }

        // Uses FrameLayout params because the title goes into the center FrameLayout;
        // setTitleMargin depends on this type.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = dpToPx(DEFAULT_TITLE_TEXT_MARGIN);
        layoutParams.rightMargin = layoutParams.leftMargin;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        titleTextView.setLayoutParams(layoutParams);
        return titleTextView;
    }

    /**
     * 获取默认的左侧图片按钮
     */
    private static ImageView getDefaultLeftImageBtn(Context context, int iconResId, int viewMargin) {
        return getDefaultSideImageBtn(context, true, iconResId, viewMargin);
    }

    /**
     * 获取默认的右侧图片按钮
     */
    private static ImageView getDefaultRightImageBtn(Context context, int iconResId, int viewMargin) {
        return getDefaultSideImageBtn(context, false, iconResId, viewMargin);
    }

    /**
     * Only the outer margin is set: leftMargin for left buttons and rightMargin for right ones.
     * Spacing between buttons comes from paddingSideDefault on both inner sides.
     */
    private static ImageView getDefaultSideImageBtn(Context context, boolean isLeft, int iconResId, int viewMargin) {
        ImageView sideImageBtn = new ImageView(context);
        sideImageBtn.setImageResource(iconResId);
        sideImageBtn.setPadding(paddingSideDefault, 0, paddingSideDefault, 0);
        // Clickable lets the press state drive the click-effect background even before a listener
        // is attached.
        sideImageBtn.setClickable(true);
        if (showClickEffect) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                sideImageBtn.setBackgroundResource(DEFAULT_CLICK_EFFECT_RIPPLE);
            } else {
                sideImageBtn.setBackgroundResource(DEFAULT_CLICK_EFFECT_SHAPE);
            }
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if (isLeft) {
            layoutParams.leftMargin = viewMargin;
        } else {
            layoutParams.rightMargin = viewMargin;
        }
        sideImageBtn.setLayoutParams(layoutParams);
        return sideImageBtn;
    }

    /**
     * 获取默认的左侧文字按钮
     */
    private static TextView getDefaultLeftTextBtn(Context context, String text, int viewMargin) {
        return getDefaultSideTextBtn(context, true, text, viewMargin);
    }

    /**
     * 获取默认的右侧文字按钮
     */
    private static TextView getDefaultRightTextBtn(Context context, String text, int viewMargin) {
        return getDefaultSideTextBtn(context, false, text, viewMargin);
    }

    /**
     * Same construction as the image button, with blue single-line centered text in the default
     * side size.
     */
    private static TextView getDefaultSideTextBtn(Context context, boolean isLeft, String text, int viewMargin) {
        TextView sideTextBtn = new TextView(context);
        sideTextBtn.setTextSize(DEFAULT_SIDE_TEXT_SIZE);
        sideTextBtn.setTextColor(Color.parseColor(DEFAULT_SIDE_TEXT_COLOR));
        sideTextBtn.setText(text);
        sideTextBtn.setPadding(paddingSideDefault, 0, paddingSideDefault, 0);
        sideTextBtn.setGravity(Gravity.CENTER);
        sideTextBtn.setClickable(true);
        sideTextBtn.setSingleLine(true);
        if (showClickEffect) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                sideTextBtn.setBackgroundResource(DEFAULT_CLICK_EFFECT_RIPPLE);
            } else {
                sideTextBtn.setBackgroundResource(DEFAULT_CLICK_EFFECT_SHAPE);
            }
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if (isLeft) {
            layoutParams.leftMargin = viewMargin;
        } else {
            layoutParams.rightMargin = viewMargin;
        }
        sideTextBtn.setLayoutParams(layoutParams);
        return sideTextBtn;
    }
}
