/*
 * Abstracts how a WordRecognizer is built for an Activity, so SearchVoiceBoard can use a provider
 * other than the default.
 */
package com.dravator.intelligentspeech.aWordRecognize.view;

import android.app.Activity;

import com.dravator.intelligentspeech.aWordRecognize.recognizer.WordRecognizer;

public interface RecognizerProvider {

    WordRecognizer providerRecognizer(Activity context);

}
