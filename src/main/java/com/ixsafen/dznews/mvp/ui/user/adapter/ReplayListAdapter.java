/*
 * Shows replies addressed to the user: each row has a circular avatar, the replier's name and
 * time, the reply text after a colored prefix, and the title of the source article after its own
 * label. The prefix is an HTML font tag. Its color placeholder is filled once in the constructor
 * with the app color. Each row then passes that prefix plus the escaped reply text to
 * Html.fromHtml.
 */
package com.ixsafen.dznews.mvp.ui.user.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.config.GlideApp;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.ColorUtil;
import com.ixsafen.dznews.mvp.model.entity.user.ReplyItemData;

public class ReplayListAdapter extends BaseQuickAdapter<ReplyItemData, BaseViewHolder> {
    /**
     * Holds a template with a {appColor} placeholder; after construction it holds the finished
     * markup, which every row shares.
     */
    private String HTML = "<font color='{appColor}'>回复：</font>";

    public ReplayListAdapter(Context context) {
        super(R.layout.list_item_message_reply_layout);
        // Color is resolved once, so a change to the app color shows only in adapters created
        // afterwards.
        HTML = HTML.replace("{appColor}", ColorUtil.getStringColorByInt(DUtils.getAppColor(context)));
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyItemData item) {
        TextView replyName = helper.getView(R.id.replyName);
        TextView replyTime = helper.getView(R.id.replyTime);
        TextView replyContent = helper.getView(R.id.replyContent);
        TextView replySourceTxt = helper.getView(R.id.replySourceTxt);
        ImageView replyAvatar = helper.getView(R.id.replyAvatar);
        // Unlike the comment list, this reads the avatar signature again on every bind, so a
        // changed signature takes effect on the next row drawn.
        GlideApp.with(mContext)
                .load(item.getUserHead())
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(DUtils.getUserHeadImageSignature(mContext)))
                .placeholder(R.mipmap.user_head_default)
                .into(replyAvatar);

        replyName.setText(item.getUserName());
        replyTime.setText(item.getReplyTime());
        // Comment text is escaped before being joined to the prefix, so any tags or entities in it
        // are shown literally rather than rendered.
        replyContent.setText(Html.fromHtml(HTML + TextUtils.htmlEncode(String.valueOf(item.getCommentText()))));
        replySourceTxt.setText("原文：" + item.getTitle());
    }
}
