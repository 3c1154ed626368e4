/*
 * Pairs a list of Long ids with an int channelType, set in the constructor or later through the
 * setters.
 */
package com.ixsafen.dznews.mvp.model.entity.main.param;

import java.util.List;

public class VoiceParams {
    private List<Long> arr;
    private int channelType;

    public List<Long> getArr() {
        return arr;
    }

    public void setArr(List<Long> arr) {
        this.arr = arr;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    /**
     * The list reference is stored as passed, so later changes the caller makes to that list show
     * through getArr.
     */
    public VoiceParams(List<Long> arr, int channelType) {
        this.arr = arr;
        this.channelType = channelType;
    }
}
