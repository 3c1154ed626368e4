/*
 * Request parameters for fetching one page of comments: a content id and a page number, both kept
 * as strings and set through chained calls that return this.
 */
package com.ixsafen.dznews.mvp.model.entity.comment.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class CommentListParam extends DBaseCommParam {

    private String contentId;//对象Id
    private String pageNo;//页码

    public CommentListParam(Context context) {
        super(context);
    }

    public CommentListParam contentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public CommentListParam pageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }
}
