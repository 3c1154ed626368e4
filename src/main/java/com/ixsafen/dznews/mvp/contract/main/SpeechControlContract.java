/*
 * Declares a Model that yields a DBaseResult wrapping a List of VoiceData, and a View that
 * receives a List of SpeechEntity plus a contentId.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.intelligentspeech.speechSynthesizer.SpeechEntity;
import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.VoiceData;
import com.ixsafen.dznews.mvp.model.entity.main.param.VoiceParams;

import io.reactivex.Observable;

import java.util.List;

public interface SpeechControlContract {
    interface Model extends IModel{
        Observable<DBaseResult<List<VoiceData>>> getVoiceReadingContentList(VoiceParams param);
    }

    interface View extends IView{
        void showNoData(String msg);
        /**
         * Java generics make List<VoiceData> no List<SpeechEntity>, so the items must be placed in
         * a new SpeechEntity list before this is called.
         */
        void handleVoiceNews(List<SpeechEntity> news,long contentId);
    }

}
