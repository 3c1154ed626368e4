/*
 * Callbacks a speech synthesizer gives its client: utterance start and finish, completion of all,
 * errors, focus changes, user stop and data loading.
 */
package com.dravator.intelligentspeech.speechSynthesizer.listener;

import com.dravator.intelligentspeech.speechSynthesizer.SpeechEntity;

public interface SpeechSynthesiezrListener {
    void onSpeekStart(SpeechEntity speech);
    void onSpeekFinish(final String utteranceId, SpeechEntity speech);
    void onAllFinish();
    void onError(int error, String speech);
    void onFocusChange(boolean hasFocus);
    void onUserStop();
    void onInitError();
    void onGetDataFinish();
}
