package com.dravator.live.entity.param;

/**
 * Body of the report list request; id is the live id.
 */
public class NoahLiveReportListParam {

    private long id;
    private int page;

    public void setId(long id) {
        this.id = id;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
