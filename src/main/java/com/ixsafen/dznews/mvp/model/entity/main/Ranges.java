/*
 * Pairs a range id with its title as two strings, with plain accessors and no validation; both
 * stay null until set.
 */
package com.ixsafen.dznews.mvp.model.entity.main;

public class Ranges {

    private String RangeId;
    private String RangeTitle;

    public String getRangeId() {
        return RangeId;
    }

    public void setRangeId(String rangeId) {
        RangeId = rangeId;
    }

    public String getRangeTitle() {
        return RangeTitle;
    }

    public void setRangeTitle(String rangeTitle) {
        RangeTitle = rangeTitle;
    }
}
