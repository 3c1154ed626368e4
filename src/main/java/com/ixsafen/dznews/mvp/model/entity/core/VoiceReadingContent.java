/*
 * Wraps one page of VoiceData together with the page size and the total count.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import java.util.List;

public class VoiceReadingContent {

    private int PageSize;
    private int Total;
    private List<VoiceData> Data;


    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * Reads the Data field even though the matching setter is named setData; returns null until
     * setData has been called.
     */
    public List<VoiceData> getVoiceData() {
        return Data;
    }

    public void setData(List<VoiceData> Data) {
        this.Data = Data;
    }
}
