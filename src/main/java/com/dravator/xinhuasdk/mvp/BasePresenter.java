package com.dravator.xinhuasdk.mvp;

import org.simple.eventbus.EventBus;

/**
 * Base of every presenter: holds the contract's model and view, registers with EventBus when
 * {@link #useEventBus()} says so, and releases both on destroy.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    /**
     * The view may be null for presenters that only talk to the model.
     */
    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        onStart();
    }

    @Override
    public void onStart() {
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters from EventBus and destroys the model. Subclasses release their own fields after
     * calling this.
     */
    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }

    /**
     * 如果要使用eventbus请将此方法返回true
     */
    public boolean useEventBus() {
        return false;
    }
}
