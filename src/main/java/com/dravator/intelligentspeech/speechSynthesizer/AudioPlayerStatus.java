/*
 * Distinct integer playback states that AudioPlayer and its callers compare with ==.
 */
package com.dravator.intelligentspeech.speechSynthesizer;

public class AudioPlayerStatus {

    public static final int INIT = 1;
    public static final int PLAY = 0x10;
    public static final int PAUSE = 0x100;
    public static final int END = 0x1000;
    public static final int READY = 0x10000;

}
