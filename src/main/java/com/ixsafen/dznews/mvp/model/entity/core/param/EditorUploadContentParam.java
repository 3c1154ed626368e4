/*
 * Adds modilarId, pageNo, isMine and template to the DBaseCommParam base.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class EditorUploadContentParam extends DBaseCommParam {
    /**
     * Leaves all four added fields at 0 or null. The five-argument constructor sets them in one
     * step, and the class has no setters.
     */
    public EditorUploadContentParam(Context context) {
        super(context);
    }
    /**
     * modilarId 编辑上传的模块ID
     */
    private long modilarId;
    /**
     * pageNo 请求第几页
     */
    private int pageNo;
    private int isMine;
    private String template;

    public EditorUploadContentParam(Context context, long modilarId, int pageNo,int isMine,String template) {
        super(context);
        this.modilarId = modilarId;
        this.pageNo = pageNo;
        this.isMine = isMine;
        this.template = template;
    }

}
