package com.dravator.intelligentspeech.aWordRecognize.callback;

/**
 * Events of one recognition task. T is the form the recognizer's JSON result is delivered in.
 */
public interface RecognizeCallback<T> {

    /**
     * Raw audio recorded for the task, size bytes of data.
     */
    void onVoiceData(byte[] data, int size);

    void onVoiceVolume(int volume);

    void onTaskFailed(T info, int status);

    void onRecognizedStarted(T info, int status);

    void onRecognizedCompleted(T info, int status);

    /**
     * An intermediate result; the final one comes through onRecognizedCompleted.
     */
    void onRecognizedResultChanged(T info, int status);

    void onChannelClosed();
}
