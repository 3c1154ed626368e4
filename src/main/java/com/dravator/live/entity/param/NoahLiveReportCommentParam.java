/*
 * Carries seven write-only fields set one by one. Three long ids identify the company, the live
 * and the report, and four strings carry the text and the commenting user's details. No
 * constructor or getter exists, so a caller must set each field it needs.
 */
package com.dravator.live.entity.param;

/**
 * Body of a comment on one report of a live.
 */
public class NoahLiveReportCommentParam {

    private long companyId;
    private long liveId;
    private long reportId;
    private String content;
    private String reviewer;
    private String userId;
    private String userType;

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }

    public void setContent(String content) {
        this.content = content;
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
