package com.dravator.intelligentspeech.aWordRecognize.callback;

/**
 * Payload part of a recognition result; result holds the recognized text.
 */
public class PayloadInfo {

    private String result;

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "PayloadInfo{" +
                "result='" + result + '\'' +
                '}';
    }
}
