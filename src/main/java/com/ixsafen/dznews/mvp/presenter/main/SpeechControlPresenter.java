/*
 * Fetches spoken-reading content for the news items under a topic and hands it to the view as
 * speech entities. getVoiceReadingContentList sends the ids to the model and retries a failed
 * request. It delivers results on the Android main thread and turns each VoiceData into a
 * SpeechEntity before calling the view. A failure and an unsuccessful response both end in
 * showNoData, and the loading indicator is hidden however the request ends.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;
import android.text.TextUtils;

import com.dravator.intelligentspeech.speechSynthesizer.SpeechEntity;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.SpeechControlContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.VoiceData;
import com.ixsafen.dznews.mvp.model.entity.main.param.VoiceParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 智能语音播报控制
 *
 */

@FragmentScope
public class SpeechControlPresenter extends BasePresenter<SpeechControlContract.Model, SpeechControlContract.View> {

    private RxErrorHandler mErrorHandler;

    private Application mApplication;

    private AppManager mAppManager;


    @Inject
    public SpeechControlPresenter(SpeechControlContract.Model model, SpeechControlContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this point getVoiceReadingContentList must not be called, since it reads
        // mErrorHandler when subscribing and mApplication on failure.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 获取话题下新闻集合播报数据
     * @param ids 新闻id集合
     * @param pTopicNewsId 话题新闻id
     */
    public void getVoiceReadingContentList(List<Long> ids, long pTopicNewsId) {
        // The second argument is fixed at 0. pTopicNewsId is not sent to the model; it is only
        // passed back to the view along with the result.
        VoiceParams params = new VoiceParams(ids,0);

        mModel.getVoiceReadingContentList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on completion, error or disposal, so the loading indicator is
                    // hidden in every case.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<VoiceData>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<List<VoiceData>> data) {
                        if (data.isSuccess()) {
                            List<VoiceData> datas = data.getData();
                            List<SpeechEntity> entities = new ArrayList<>();
                            for (VoiceData entity : datas) {
                                SpeechEntity speechEntity = new SpeechEntity();
                                speechEntity.setId(entity.getId());
                                speechEntity.setTitle(entity.getTitle());
                                // Falls back to the title when the voice content is blank after
                                // trimming. For example, voice content "  " and title " News "
                                // gives content "News", because the chosen text is trimmed too.
                                speechEntity.setContent((TextUtils.isEmpty(entity.getVoiceContent().trim()) ? entity.getTitle() : entity.getVoiceContent()).trim());
                                entities.add(speechEntity);
                            }
                            mRootView.handleVoiceNews(entities, pTopicNewsId);
                        } else {
                            mRootView.showNoData(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets RxErrorHandler process the failure first, and the
                        // view then shows the generic network error text.
                        super.onError(t);
                        mRootView.showNoData(mApplication.getResources().getString(R.string.net_error));
                    }
                });
    }

}
