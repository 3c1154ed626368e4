/*
 * Request parameter that holds only the id of one topic opinion.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

/**
 * 话题观点详情参数
 */
public class TopicOpinionParam {

    private long argumentId;

    public void setArgumentId(long argumentId) {
        this.argumentId = argumentId;
    }
}
