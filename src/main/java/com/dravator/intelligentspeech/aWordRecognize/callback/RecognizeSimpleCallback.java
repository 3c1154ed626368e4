package com.dravator.intelligentspeech.aWordRecognize.callback;

/**
 * Recognition callback whose results arrive parsed into RecognizeInfo.
 */
public interface RecognizeSimpleCallback extends RecognizeCallback<RecognizeInfo> {
}
