/*
 * ButterKnife binder that fills EditorDetailActivity's @BindView fields from a view tree and
 * clears them again in unbind. Every lookup is required, so binding must happen after the layout
 * is set. unbind may run only once per binder.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class EditorDetailActivity_ViewBinding implements Unbinder {
    private EditorDetailActivity target;

    @UiThread
    public EditorDetailActivity_ViewBinding(EditorDetailActivity target) {
        // With no source given, views are looked up from the window's decor view, so the content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditorDetailActivity_ViewBinding(EditorDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the field name appears in the message.
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tvUserTitle, "field 'tvUserTitle'", TextView.class);
        target.tvUserContent = Utils.findRequiredViewAsType(source, R.id.tvUserContent, "field 'tvUserContent'", TextView.class);
        target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tvUserTime, "field 'tvUserTime'", TextView.class);
        target.ivReplyHead = Utils.findRequiredViewAsType(source, R.id.ivReplyHead, "field 'ivReplyHead'", ImageView.class);
        target.tvReplyName = Utils.findRequiredViewAsType(source, R.id.tvReplyName, "field 'tvReplyName'", TextView.class);
        target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tvReplyTime, "field 'tvReplyTime'", TextView.class);
        target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tvReplyContent, "field 'tvReplyContent'", TextView.class);
        // line is used as a plain View, so no type check is needed.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.rlReplyContainer = Utils.findRequiredViewAsType(source, R.id.rlReplyContainer, "field 'rlReplyContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditorDetailActivity target = this.target;
        // target is cleared before the fields, so a second unbind fails here instead of writing to
        // the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field means the activity no longer holds any of the bound views.
        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvUserTitle = null;
        target.tvUserContent = null;
        target.tvUserTime = null;
        target.ivReplyHead = null;
        target.tvReplyName = null;
        target.tvReplyTime = null;
        target.tvReplyContent = null;
        target.line = null;
        target.rlReplyContainer = null;
    }
}
