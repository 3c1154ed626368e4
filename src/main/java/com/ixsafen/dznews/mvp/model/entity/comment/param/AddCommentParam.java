/*
 * Request parameters for posting a comment. Each chained method stores one value and returns this,
 * so calls can be strung together after the constructor hands the Context to DBaseCommParam.
 */
package com.ixsafen.dznews.mvp.model.entity.comment.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**评论参数
 */

public class AddCommentParam extends DBaseCommParam {

    private String contentText;//评论内容
    /**
     * contentId starts at 0L explicitly; the other numeric fields also default to 0 and the
     * strings to null when left unset.
     */
    private long contentId = 0L;//内容id
    private long replyId;//回复ID
    private String replyUserName;//回复用户名
    private long replyUserId;//回复用户ID
    private long type;//讨论类型

    public AddCommentParam(Context context) {
        super(context);
    }

    public AddCommentParam contentId(long val) {
        contentId = val;
        return this;
    }

    public AddCommentParam contentText(String val) {
        contentText = val;
        return this;
    }

    public AddCommentParam replyId(long val) {
        replyId = val;
        return this;
    }

    public AddCommentParam replyUserName(String val) {
        replyUserName = val;
        return this;
    }

    public AddCommentParam replyUserId(long val) {
        replyUserId = val;
        return this;
    }

    public AddCommentParam type(long val) {
        type = val;
        return this;
    }
}
