/*
 * Tells receivers to show (true) or hide (false) the speech playback control bar; the value is
 * fixed at construction.
 */
package com.ixsafen.dznews.event;

/**
 * @desc : 语音播放控制条显示/隐藏事件
 */
public class SpeechControlEvent {

    private boolean visibility;

    public SpeechControlEvent(boolean visibility) {
        this.visibility = visibility;
    }

    public boolean isVisibility() {
        return visibility;
    }
}
