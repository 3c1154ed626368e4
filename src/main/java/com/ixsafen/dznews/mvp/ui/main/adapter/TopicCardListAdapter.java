/*
 * Numbers topic cards in a news list. After the parent adapter binds a topic item, an index badge
 * is tinted with the app colour, given the item's one-based rank among the data rows and made
 * visible.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.widget.text.TopicCardIndexTextView;

public class TopicCardListAdapter extends NewsListAdapter {


    public TopicCardListAdapter(Context context, long chlId) {
        super(context, chlId);
    }

    @Override
    protected void initT_ListItem_BaseNews_Topic(BaseViewHolder helper, SimpleNews item) {
        super.initT_ListItem_BaseNews_Topic(helper, item);
        // Header views are subtracted so the count starts at the first data row; with one header,
        // layout position 1 gives position 0 and badge "1".
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        TopicCardIndexTextView indexTextView = helper.getView(R.id.tv_topic_index);
        indexTextView.setBackgroundColor(DUtils.getAppColor(mContext));
        indexTextView.setText(String.valueOf(position + 1));
        // Set visible on every bind, so a recycled view never keeps a hidden state from another
        // use.
        indexTextView.setVisibility(View.VISIBLE);
    }
}
