package com.alibaba.idst.util;

/** Stand-in for the Alibaba speech (NLS) library: the events of a recognition with the built-in recorder. */
public interface SpeechRecognizerWithRecorderCallback {

    void onVoiceData(byte[] data, int size);

    void onVoiceVolume(int volume);

    void onTaskFailed(String msg, int code);

    void onRecognizedStarted(String msg, int code);

    void onRecognizedCompleted(String msg, int code);

    void onRecognizedResultChanged(String msg, int code);

    void onChannelClosed(String msg, int code);
}
