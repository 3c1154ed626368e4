/*
 * Binds the views of a short-video detail page to a fragment's fields and sends clicks on six of
 * them to the fragment's single onClick handler, using ButterKnife's helpers. The constructor
 * looks up each required view in the source hierarchy, checks its type and assigns it to the
 * fragment. For each clickable view it also keeps its own reference so the listener can be removed
 * later. unbind reverses this and can succeed only once, because a second call finds target
 * already null and throws.
 */
package com.ixsafen.dznews.mvp.ui.main.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.widget.video.ShortVideoPlayer;

public class ShortVideoDetailPageFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; a null value here means the bindings have been cleared.
     */
    private ShortVideoDetailPageFragment target;

    /**
     * These view references exist only so that unbind can detach the click listeners after the
     * fragment's own fields have been set to null.
     */
    private View ivLikeView;

    private View ivCollectView;

    private View ivCommentView;

    private View ivShareView;

    private View tvTitleView;

    private View tvRemarkView;

    @UiThread
    public ShortVideoDetailPageFragment_ViewBinding(final ShortVideoDetailPageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from the layout; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
        // castView checks that the found view really is an ImageView before it is stored in the
        // fragment field.
        target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
        ivLikeView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous
        // debounced click has been released, so quick repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners forward to the same onClick with the clicked view, so the
                // fragment must tell them apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
        target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        ivCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onClick'");
        target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        ivCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The player-state icon is bound without a listener, so no separate view reference is kept
        // for it.
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_short_video_player_state, "field 'ivState'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three count labels are display-only and get no click listeners.
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onClick'");
        target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        tvRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The player is bound last and must be a ShortVideoPlayer in the layout, or the type check
        // fails.
        target.mShortVideoPlayer = Utils.findRequiredViewAsType(source, R.id.gsy_video_player, "field 'mShortVideoPlayer'", ShortVideoPlayer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling the field first makes any later unbind call throw instead
        // of clearing twice.
        ShortVideoDetailPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLike = null;
        target.ivCollect = null;
        target.ivComment = null;
        target.ivState = null;
        target.ivShare = null;
        target.tvLikeNum = null;
        target.tvCollectNum = null;
        target.tvCommentNum = null;
        target.tvTitle = null;
        target.tvRemark = null;
        target.mShortVideoPlayer = null;

        // Listeners are removed through the saved view references because the fragment fields were
        // already cleared above.
        ivLikeView.setOnClickListener(null);
        ivLikeView = null;
        ivCollectView.setOnClickListener(null);
        ivCollectView = null;
        ivCommentView.setOnClickListener(null);
        ivCommentView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        tvRemarkView.setOnClickListener(null);
        tvRemarkView = null;
    }
}
