package com.dravator.live.entity.param;

/**
 * Body of the live list request: one page of the company's lives.
 */
public class NoahLiveListParam {

    private long companyId;
    private int page;

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
