/*
 * Drives a subscription detail screen: it pages the news list for one modilarId and sends
 * subscribe or unsubscribe requests with a param the caller builds. Both requests use the same Rx
 * pipeline: the model call runs on the io scheduler with up to two retries one second apart,
 * results arrive on the main thread, loading is hidden when the stream ends, and disposal is tied
 * to the view's lifecycle. A news page goes to handleNewsListData on success and to showNoData
 * otherwise. The subscribe result goes to handleSubscribe whether or not it succeeded.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.AttentionDetailContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsListParam;
import com.ixsafen.dznews.mvp.model.entity.main.param.SubscriptionParam;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class AttentionDetailPresenter extends BasePresenter<AttentionDetailContract.Model, AttentionDetailContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber; cleared in onDestroy along with the other injected
     * references.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public AttentionDetailPresenter(AttentionDetailContract.Model model, AttentionDetailContract.View rootView
            , RxErrorHandler handler
            , Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The references are cleared only after the base teardown, so no request may start after
        // this call.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * modilarId and pageNo go into the param as given; the page number is not checked here, so the
     * caller decides which page comes next.
     */
    public void getNewsListContentDatas(long modilarId, int pageNo) {
        NewsListParam param = new NewsListParam(mApplication).modilarId(modilarId).pageNo(pageNo);
        // Unlike subscribe, this request shows nothing when it starts, yet doFinally still calls
        // hideLoading when it ends, so the view's loading state is cleared after every page,
        // whether it loaded or failed.
        mModel.getContentNewsList(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<NewsListData>>(mErrorHandler) {
                    // An error that outlasts the retries shows the net_error text, the same empty
                    // state a rejected page gets with the server's message.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<NewsListData> result) {
                        if (result.isSuccess()) {
                            mRootView.handleNewsListData(result.getData());
                        } else {
                            mRootView.showNoData(result.getMessage());
                        }
                    }
                });


    }

    /**
     * 订阅/取消订阅
     *
     * @param param
     */
    public void subscribe(SubscriptionParam param) {
        // The caller owns param; its operate type is read back in onNext so the view knows which
        // action the result answers.
        Observable<DBaseResult> observeble = mModel.subscribe(param);
        observeble.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult result) {
                        // The result is passed on without an isSuccess check, leaving success
                        // handling to the view.
                        mRootView.handleSubscribe(result, param.getOperateType());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }
                });
    }
}
