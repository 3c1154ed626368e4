package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.main.column.ShortVideoDetailPageFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pages through SimpleNews items and creates one ShortVideoDetailPageFragment per page.
 * mPositionMap remembers the position each item's fragment was created for. getItemPosition reads
 * the item back from the fragment's arguments and reports the page as unchanged only while that
 * item is still at the same index; otherwise it returns POSITION_NONE so the pager rebuilds the
 * page. destroyItem removes the entry, so the map holds only live pages. Both the map lookups and
 * indexOf depend on SimpleNews equality for the copy read back from the arguments.
 */
public class ShortVideoDetailPageAdapter extends FragmentStatePagerAdapter {
    private List<SimpleNews> mNewsList = new ArrayList<>();
    /**
     * Maps each item to the position its fragment was last created for.
     */
    private HashMap<SimpleNews, Integer> mPositionMap = new HashMap<>();

    public ShortVideoDetailPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        SimpleNews item = mNewsList.get(position);
        // Removing first makes the map store this item instance as the key, instead of keeping an
        // earlier equal key with a new value.
        mPositionMap.remove(item);
        mPositionMap.put(item, position);
        return ShortVideoDetailPageFragment.newInstance(item, position);
    }

    @Override
    public int getCount() {
        return mNewsList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        if (object instanceof Fragment) {
            Bundle bundle = ((Fragment) object).getArguments();
            if (bundle != null) {
                // Reads the item under the same arguments key that getItemPosition uses.
                SimpleNews news = bundle.getParcelable("SimpleNewsData");
                if (news != null) {
                    mPositionMap.remove(news);
                }
            }
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof Fragment) {
            Bundle bundle = ((Fragment) object).getArguments();
            if (bundle != null) {
                SimpleNews news = bundle.getParcelable("SimpleNewsData");
                if (news != null) {
                    Integer pos = mPositionMap.get(news);
                    int index = mNewsList.indexOf(news);
                    // Example: a fragment created for index 3 whose item now sits at index 5 gets
                    // POSITION_NONE. An item no longer in the list gives an index of -1 and also
                    // gets POSITION_NONE.
                    return pos == null || pos != index ? POSITION_NONE : POSITION_UNCHANGED;

                }
            }
        }
        // Fragments without arguments or without the item fall back to the PagerAdapter default,
        // which treats the page as unchanged.
        return super.getItemPosition(object);
    }

    public void replaceData(List<SimpleNews> data) {
        // When the adapter's own list is passed back, clearing is skipped, since clearing would
        // also empty the source before addAll copies from it.
        if (data != mNewsList) {
            mNewsList.clear();
            mNewsList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds the new {@code data} to the old one
     */
    public void addData(List<SimpleNews> data) {
        // Appended items leave existing indices unchanged, so pages that are already built keep
        // POSITION_UNCHANGED.
        mNewsList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own backing list.
     */
    public List<SimpleNews> getData() {
        // Edits made through the returned list reach the pager only after replaceData(getData())
        // or another notify call.
        return mNewsList;
    }

}
