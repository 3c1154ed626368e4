package com.lantavel.picture_edit.adapter;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * One entry of the filter list: its shown title and the filter it applies.
 */
public class FilterEntity {
    private String title;
    private GPUImageFilter gpuImageFilter;

    public FilterEntity(String title, GPUImageFilter gpuImageFilter) {
        this.title = title;
        this.gpuImageFilter = gpuImageFilter;
    }

    public String getTitle() {
        return title;
    }

    public GPUImageFilter getGpuImageFilter() {
        return gpuImageFilter;
    }
}
