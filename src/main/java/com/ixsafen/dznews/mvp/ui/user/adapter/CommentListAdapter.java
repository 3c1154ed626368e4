/*
 * Binds comment entries to rows of the list_item_comment layout: each row shows a circular avatar
 * loaded through Glide, the nickname, the time and the comment text, with a colored reply prefix
 * when the comment answers another user. The avatar signature is read once in the constructor and
 * reused for every row. The constructor flag decides whether the upvote view is shown on the rows.
 */
package com.ixsafen.dznews.mvp.ui.user.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;

public class CommentListAdapter extends BaseQuickAdapter<CommentItemData, BaseViewHolder> {
    /**
     * When true, the upvote view is hidden on every row; when false, it is shown.
     */
    private boolean isMyComment;
    /**
     * Read once at construction and passed to Glide as a signature, which is part of Glide's cache
     * key, so a different value makes the same avatar URL load again instead of reusing a cached
     * image.
     */
    private long sign;

    public CommentListAdapter(Context context, boolean isMyComment) {
        super(R.layout.list_item_comment);
        this.isMyComment = isMyComment;
        sign = DUtils.getUserHeadImageSignature(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentItemData item) {
        ImageView userHead = helper.getView(R.id.userHeader);
        TextView tvNickName = helper.getView(R.id.tvNickName);
        TextView tvCommentTime = helper.getView(R.id.tvCommentTime);
        TextView tvCommentUp = helper.getView(R.id.tvCommentUp);
        TextView tvComment = helper.getView(R.id.tvComent);
        GlideApp.with(mContext)
                .load(item.getUserHead())
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(sign))
                .placeholder(R.mipmap.usermine_head_default)
                .into(userHead);
        tvNickName.setText(item.getUserName());
        tvCommentTime.setText(item.getCommentTime());
        // A replyId above zero marks the comment as a reply; zero or a negative id shows the plain
        // comment text.
        if (item.getReplyId() > 0) {
            String text = "回复 "+item.getReplyUserName()+": "+item.getCommentText();
            // The span starts at index 3, just past the three-character prefix; for a reply name
            // "Tom" it runs from 3 to 3 + 3 + 2 = 8, which covers "Tom: ".
            SpannableStringBuilder style= new SpannableStringBuilder(text);
            // Highlight the replied user's name together with the following ": "
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#237cd9")),3,(3+item.getReplyUserName().length()+2),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvComment.setText(style);
        }else {
            tvComment.setText(item.getCommentText());
        }
        // Both branches set the visibility, because recycled rows keep whatever state the previous
        // item left.
        if (isMyComment) {
            tvCommentUp.setVisibility(View.GONE);
        } else {
            tvCommentUp.setVisibility(View.VISIBLE);
        }
    }
}
