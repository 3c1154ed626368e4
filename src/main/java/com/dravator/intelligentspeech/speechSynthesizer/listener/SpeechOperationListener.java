/*
 * Callbacks for the four control buttons of the speech player view.
 */
package com.dravator.intelligentspeech.speechSynthesizer.listener;

public interface SpeechOperationListener {
    void onClickStartOrPause();
    void onClickClose();
    void onClickNext();
    void onClickPrevious();
}
