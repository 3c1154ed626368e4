/*
 * Holds the fields of a like on one report; each is written only through its own setter, and the
 * class offers no getters.
 */
package com.dravator.live.entity.param;

/**
 * Body of a like on one report.
 */
public class NoahLiveReportLikeParam {

    /**
     * Until set, both long ids stay 0 and the three strings stay null.
     */
    private long companyId;
    private long reportId;
    private String reviewer;
    private String userId;
    private String userType;

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
