/*
 * Fixes the type parameter of RecognizeCallback to String.
 */
package com.dravator.intelligentspeech.aWordRecognize.callback;

public interface RecognizeOriginalCallback extends RecognizeCallback<String> {
}
