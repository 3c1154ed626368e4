package com.ixsafen.dznews.mvp.model.entity.core.param;

/**
 * 话题详情参数. orderType 0 with pageNo 0 asks for the topic itself; 1 (newest) and 2 (hottest)
 * page through its opinions.
 */
public class TopicDetailParam {

    private long forumId;
    private long orderType;
    private long pageNo;

    public void setForumId(long forumId) {
        this.forumId = forumId;
    }

    public void setOrderType(long orderType) {
        this.orderType = orderType;
    }

    public void setPageNo(long pageNo) {
        this.pageNo = pageNo;
    }
}
