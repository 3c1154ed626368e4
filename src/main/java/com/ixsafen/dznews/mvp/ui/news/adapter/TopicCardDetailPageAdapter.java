/*
 * Feeds a fragment pager with one TopicOpinionListFragment per tab entry. Each fragment is built
 * from the entry's tab type and forum id and titled with its tab type name. A null list counts as
 * zero pages.
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixsafen.dznews.mvp.ui.news.fragment.TopicCardDetailFragment;
import com.ixsafen.dznews.mvp.ui.news.fragment.TopicOpinionListFragment;

import java.util.List;

public class TopicCardDetailPageAdapter extends FragmentStatePagerAdapter {

    private List<TopicCardDetailFragment.TabTopicEntity> mData;

    public TopicCardDetailPageAdapter(FragmentManager fm) {
        this(fm, null);
    }

    public TopicCardDetailPageAdapter(FragmentManager fm, List<TopicCardDetailFragment.TabTopicEntity> data) {
        super(fm);
        this.mData = data;
    }

    @Override
    public Fragment getItem(int position) {

        // A new fragment is created each time the pager asks; the state adapter keeps the saved
        // state of pages it removes.
        return TopicOpinionListFragment.newInstance(mData.get(position).getTabType(),mData.get(position).getForumId());
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged drop and rebuild every fragment, so
        // new tab data takes effect.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position).getTabTypeName();
    }

    public List<TopicCardDetailFragment.TabTopicEntity> getData() {
        return mData;
    }

    public void setData(List<TopicCardDetailFragment.TabTopicEntity> data) {
        // Replaces the list without notifying; the pager shows the change only after
        // notifyDataSetChanged is called.
        mData = data;
    }
}
