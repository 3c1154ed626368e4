/*
 * Binds comment rows, each showing the author's avatar, name, time, like count and text, with
 * reply comments prefixed by the replied user's name in colour. The like state is not taken from
 * the item. It is recomputed on every bind from lovedSet, a set of comment ids the owner supplies
 * through setLovedSet. Tapping the like count does not change the row; it posts a CommentLoveEvent
 * on the default EventBus. The shown count changes through updateLoveCount, which adjusts the
 * matching item and refreshes the list.
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.config.GlideApp;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.event.CommentLoveEvent;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;
import com.ixsafen.dznews.mvp.tools.statistic.BjdStatisticUtils;

import java.util.HashSet;
import java.util.Set;

import org.simple.eventbus.EventBus;

public class DetailCommentsAdapter extends BaseQuickAdapter<CommentItemData, BaseViewHolder> {

    /**
     * Time of the last accepted like tap, shared by every row, so a tap on any row within 500 ms
     * of the previous accepted tap is dropped.
     */
    private long mLastClick = 0;
    /**
     * Ids of the comments the user has liked; an empty set leaves every row unliked, and convert
     * tolerates a null set.
     */
    private Set<Long> lovedSet = new HashSet<>();

    public DetailCommentsAdapter() {
        super(R.layout.list_item_comment_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentItemData item) {
        ImageView userHeader = (ImageView) helper.getView(R.id.userHeader);
        TextView tvComent = (TextView) helper.getView(R.id.tvComent);
        TextView tvNickName = (TextView) helper.getView(R.id.tvNickName);
        TextView tvCommentTime = (TextView) helper.getView(R.id.tvCommentTime);
        TextView tvCommentUp = (TextView) helper.getView(R.id.tvCommentUp);
        tvCommentTime.setText(item.getCommentTime());
        tvNickName.setText(item.getUserName());
        // Overwrites the item's own liked flag on each bind, so the set is the only source of the
        // flag; e.g. the set {7} marks only the item with id 7 as liked.
        item.setLiked(lovedSet != null && lovedSet.size() > 0 && lovedSet.contains(item.getId()));
        if (item.isLiked()) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.comment_up_selected);
            // setCompoundDrawables uses the drawable's current bounds, so they are set to the
            // minimum size first; with empty bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCommentUp.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.comment_up_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCommentUp.setCompoundDrawables(drawable, null, null, null);
        }
        tvCommentUp.setText("" + item.getLikes());
        tvCommentUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce check: if the last accepted tap was at t=1000, a tap at t=1400 returns
                // here and a tap at t=1500 passes.
                if (System.currentTimeMillis() - mLastClick < 500) {
                    return;
                }
                // Statistics are recorded only when the tap likes a comment, not when it removes a
                // like.
                if (!item.isLiked()) {
                    BjdStatisticUtils.build().like(mContext, String.valueOf(item.getId()), "");
                }
                CommentLoveEvent commentLoveEvent = new CommentLoveEvent();
                commentLoveEvent.setNewsId(item.getContentId());
                commentLoveEvent.setCommentId(item.getId());
                // isLike is 1 to request a like and 0 to remove one, decided from the liked flag
                // set at the last bind.
                commentLoveEvent.setIsLike(item.isLiked() ? 0 : 1);
                EventBus.getDefault().post(commentLoveEvent);
                // The timestamp is taken after posting, so only taps that reach this line restart
                // the 500 ms window.
                mLastClick = System.currentTimeMillis();
            }
        });
        // A positive replyId marks a reply; the text becomes the prefix, the replied user's name,
        // a colon and then the comment.
        if (item.getReplyId() > 0) {
            String commentText = "回复 " + item.getReplyUserName() + ": " + item.getCommentText();
            SpannableStringBuilder builder = new SpannableStringBuilder(commentText);
            // The coloured span starts after the three-character prefix and covers the name plus
            // ": "; for the name "Ann" it runs from 3 to 8.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#237cd9")), 3, 3 + item.getReplyUserName().length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvComent.setText(builder);
        } else {
            tvComent.setText(item.getCommentText());
        }
        // Disk caching is off and the cache signature comes from DUtils.getUserHeadImageSignature,
        // so the avatar is loaded again whenever that signature value changes.
        GlideApp.with(mContext)
                .load(item.getUserHead())
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(DUtils.getUserHeadImageSignature(mContext)))
                .placeholder(R.mipmap.usermine_head_default)
                .into(userHeader);
    }

    /**
     * Replaces the set without refreshing; rows pick up the new like states only when they are
     * next bound.
     */
    public void setLovedSet(Set<Long> lovedSet) {
        this.lovedSet = lovedSet;
    }

    /**
     * Adds or removes one like on every item whose id matches, never going below zero, then
     * refreshes the whole list; a zero id or null data does nothing. E.g. likes 0 with isAdd false
     * stays 0.
     */
    public void updateLoveCount(boolean isAdd, long commentId) {
        if (mData != null && commentId != 0) {
            for (CommentItemData v : mData) {
                if (commentId == v.getId()) {
                    long love = isAdd ? v.getLikes() + 1 : v.getLikes() - 1;
                    if (love < 0) {
                        love = 0;
                    }
                    v.setLikes(love);
                }
            }
            notifyDataSetChanged();
        }
    }

}
