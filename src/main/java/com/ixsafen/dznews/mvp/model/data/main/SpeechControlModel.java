/*
 * Fetches content for voice reading. getVoiceReadingContentList passes its VoiceParams object
 * straight to NewsService.getVoiceReadingContentList, without the map conversion other models use.
 * It returns the Observable of a DBaseResult holding a list of VoiceData. The service comes from
 * the inherited repository manager each time. Gson and Application are kept from construction
 * until onDestroy clears them.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.main.SpeechControlContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.VoiceData;
import com.ixsafen.dznews.mvp.model.entity.main.param.VoiceParams;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class SpeechControlModel extends BaseModel implements SpeechControlContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SpeechControlModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Drops the held Gson and Application references once the base teardown has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The parameter is named voiceReadingService but is the VoiceParams request object, sent
     * unchanged.
     */
    @Override
    public Observable<DBaseResult<List<VoiceData>>> getVoiceReadingContentList(VoiceParams voiceReadingService) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getVoiceReadingContentList(voiceReadingService);
    }
}
