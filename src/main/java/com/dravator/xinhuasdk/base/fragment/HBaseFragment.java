package com.dravator.xinhuasdk.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.xinhuasdk.base.App;
import com.dravator.xinhuasdk.base.delegate.IFragment;
import com.dravator.xinhuasdk.mvp.IPresenter;

import org.simple.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment. onAttach keeps the Context in mContext; onCreate calls
 * {@link #setupFragmentComponent} with the Application's AppComponent (injects mPresenter),
 * registers with EventBus when {@link #useEventBus()}, and hands the arguments (kept in mBundle)
 * to {@link #initBundle(Bundle)}; the first onCreateView inflates {@link #getLayoutId()}, calls
 * {@link #onBindViewBefore(View)}, binds ButterKnife on the root, then runs
 * {@link #initWidget(Bundle)} and {@link #initData(Bundle)}. The root is kept and reused when a
 * pager recreates the fragment's view. {@link #onLazyLoad()} runs once, when the view exists and
 * the fragment is first visible to the user.
 */
public abstract class HBaseFragment<P extends IPresenter> extends Fragment implements IFragment, FragmentBackHandler {
    @Inject
    protected P mPresenter;
    protected Context mContext;
    protected Bundle mBundle;
    private View mRoot;
    private Unbinder mUnbinder;
    private boolean mLazyLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFragmentComponent(((App) mContext.getApplicationContext()).getAppComponent());
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        mBundle = getArguments();
        initBundle(mBundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRoot != null) {
            ViewGroup parent = (ViewGroup) mRoot.getParent();
            if (parent != null) {
                parent.removeView(mRoot);
            }
            return mRoot;
        }
        mRoot = inflater.inflate(getLayoutId(), container, false);
        onBindViewBefore(mRoot);
        mUnbinder = ButterKnife.bind(this, mRoot);
        initWidget(savedInstanceState);
        initData(savedInstanceState);
        return mRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (!mLazyLoaded && mRoot != null && getUserVisibleHint()) {
            mLazyLoaded = true;
            onLazyLoad();
        }
    }

    /**
     * The root layout of the fragment.
     */
    protected abstract int getLayoutId();

    /**
     * Receives the arguments (possibly null).
     */
    protected void initBundle(Bundle bundle) {
    }

    /**
     * Runs on the inflated root before the views are bound.
     */
    protected void onBindViewBefore(View view) {
    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * The first time the fragment is visible to the user, after initData.
     */
    protected void onLazyLoad() {
    }

    /**
     * A view of the fragment's root.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mRoot.findViewById(id);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setData(Object data) {
    }

    /**
     * Passes the back press on to the visible child fragments.
     *
     * @return true when one of them consumed it
     */
    @Override
    public boolean onBackPressed() {
        return dispatchBackPressed(getChildFragmentManager());
    }

    /**
     * Offers a back press to the fragments of the manager that the user sees and that handle back
     * presses, the last added first.
     *
     * @return true when one of them consumed it
     */
    public static boolean dispatchBackPressed(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof FragmentBackHandler && fragment.isVisible() && fragment.getUserVisibleHint()
                    && ((FragmentBackHandler) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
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
