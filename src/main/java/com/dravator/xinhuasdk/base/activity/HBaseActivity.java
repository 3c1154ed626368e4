package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import com.dravator.xinhuasdk.base.App;
import com.dravator.xinhuasdk.base.delegate.IActivity;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every activity. onCreate runs, in this order: {@link #setupActivityComponent} with the
 * Application's AppComponent (injects mPresenter), EventBus registration when
 * {@link #useEventBus()}, {@link #initWindow()}, {@link #initBundle(Bundle)} with the Intent
 * extras (false finishes the activity), setContentView({@link #getContentView()}), ButterKnife
 * binding, {@link #initWidget(Bundle)} and {@link #initData(Bundle)}.
 * <p>
 * A swipe from the left edge to the right finishes the activity unless
 * {@link #setBackEnable(boolean)} turned it off.
 */
public abstract class HBaseActivity<P extends IPresenter> extends AppCompatActivity implements IActivity {
    private static final float SWIPE_EDGE_DP = 24;

    @Inject
    protected P mPresenter;
    protected Fragment mFragment;
    private Unbinder mUnbinder;
    private boolean mBackEnable = true;
    private float mSwipeStartX = -1;
    private float mSwipeStartY;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(((App) getApplication()).getAppComponent());
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initWindow();
        if (!initBundle(getIntent().getExtras())) {
            finish();
            return;
        }
        setContentView(getContentView());
        onBindViewBefore();
        mUnbinder = ButterKnife.bind(this);
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * The layout given to setContentView.
     */
    protected abstract int getContentView();

    /**
     * Runs before the presenter is used: window flags, reading the launch Intent.
     */
    protected void initWindow() {
    }

    /**
     * Receives the Intent extras (possibly null).
     *
     * @return false when the activity cannot work with them; it is then finished
     */
    protected boolean initBundle(Bundle bundle) {
        return true;
    }

    /**
     * Runs after setContentView and before the views are bound.
     */
    protected void onBindViewBefore() {
    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    protected Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Adds the fragment to the container under the tag; it becomes {@link #mFragment}, which the
     * screens use after {@code mFragment = findFragment(tag)} found none.
     */
    protected void addFragment(int containerId, Fragment fragment, String tag) {
        mFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tag)
                .commitAllowingStateLoss();
    }

    /**
     * Visible fragments get the back press first; otherwise {@link #isBackPressed()} decides
     * whether the activity goes back.
     */
    @Override
    public void onBackPressed() {
        if (HBaseFragment.dispatchBackPressed(getSupportFragmentManager())) {
            return;
        }
        if (isBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * @return 是否退出App (whether the back press closes this screen)
     */
    public boolean isBackPressed() {
        return true;
    }

    /**
     * Turns the swipe-back gesture on or off.
     */
    protected void setBackEnable(boolean enable) {
        this.mBackEnable = enable;
    }

    /**
     * Closes the activity as the swipe-back gesture does.
     */
    protected void scrollToFinishActivity() {
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mBackEnable) {
            trackSwipeBack(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A touch that starts at the left edge and ends a third of the screen further right, moving
     * more sideways than up or down, is a swipe back.
     */
    private void trackSwipeBack(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mSwipeStartX = ev.getX() <= DeviceUtils.dpToPixel(this, SWIPE_EDGE_DP) ? ev.getX() : -1;
                mSwipeStartY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mSwipeStartX;
                if (mSwipeStartX >= 0 && dx > DeviceUtils.getScreenWidth(this) / 3
                        && Math.abs(ev.getY() - mSwipeStartY) < dx / 2) {
                    scrollToFinishActivity();
                }
                mSwipeStartX = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                mSwipeStartX = -1;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
