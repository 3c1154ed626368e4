/*
 * Contract for a speech recognizer session that can be started, stopped, cancelled and released,
 * reporting results of type T.
 */
package com.dravator.intelligentspeech.aWordRecognize.recognizer;

import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeCallback;

public interface WordRecognizer<T> {

    void setRecognizeCallback(RecognizeCallback<T> recognizeCallback);

    void startRecognize();

    void stopRecognize();

    void cancelRecognize();

    void release();
}
