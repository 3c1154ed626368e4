/*
 * Adds a string contentId and a template string to the DBaseCommParam base. Both are set by
 * chainable methods that return this, as in new NewDetailParam(ctx).contentId(id).template(t).
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class NewDetailParam extends DBaseCommParam {
    public NewDetailParam(Context context) {
        super(context);
    }

    private String contentId;
    private String template;


    public NewDetailParam contentId(String contentId){
        this.contentId = contentId;
        return this;
    }
    public NewDetailParam template(String template){
        this.template = template;
        return this;
    }
}
