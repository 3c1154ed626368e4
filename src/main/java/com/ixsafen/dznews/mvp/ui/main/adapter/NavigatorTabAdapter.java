/*
 * Supplies one fragment per CarouselNews tab to a pager, choosing each fragment class from the
 * tab's template through UITemplateMatcher and passing the tab in the fragment's arguments under
 * the key CarouselNews. getItem records in mPositionMap the index each tab had when its fragment
 * was made, and destroyItem removes that record. getItemPosition compares the record with the
 * tab's present index, so the pager recreates fragments whose tab moved or disappeared after
 * notifyDataSetChanged.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ixsafen.dznews.app.UITemplateMatcher;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

import java.util.ArrayList;
import java.util.HashMap;

public class NavigatorTabAdapter extends FragmentStatePagerAdapter {

    private Context              mContext;
    private ArrayList<CarouselNews> mTabs;
    /**
     * Maps each tab to the index used when its fragment was last created. Lookups use the copy
     * read back from the fragment's arguments, so matching depends on how CarouselNews defines
     * equality.
     */
    private HashMap<CarouselNews, Integer> mPositionMap;

    //region 生命周期

    @SuppressLint ( "UseSparseArrays" )
    public NavigatorTabAdapter(FragmentManager fm, Context context, ArrayList<CarouselNews> list) {
        super(fm);
        mContext = context;
        // The caller's list is kept by reference, so edits to it take effect on the next
        // notifyDataSetChanged.
        mTabs = list;
        mPositionMap = new HashMap<>();
    }

    //endregion

    //region 基本返回数据

    @Override
    public int getCount() {
        return mTabs != null ? mTabs.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        CarouselNews apiTabInfo = mTabs.get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CarouselNews", apiTabInfo);
        Fragment fragment = Fragment.instantiate(mContext, UITemplateMatcher.getInstance().getNavigatorTemplate(apiTabInfo.getTemplate()), bundle);
        mPositionMap.remove(apiTabInfo);
        mPositionMap.put(apiTabInfo, position);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            Bundle bundle = fragment.getArguments();
            if (bundle != null) {
                CarouselNews item = bundle.getParcelable("CarouselNews");
                if (item != null) {
                    mPositionMap.remove(item);
                }
            }
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).getTitle();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof Fragment) {
            Bundle bundle = ((Fragment) object).getArguments();
            if (bundle != null) {
                CarouselNews item = bundle.getParcelable("CarouselNews");
                if (item != null) {
                    Integer position = mPositionMap.get(item);
                    int currentIndex = mTabs.indexOf(item);
                    // Example: a tab whose fragment was created at index 2 and which now sits at
                    // index 0 gives 2 != 0, so POSITION_NONE and a fresh fragment. A tab still at
                    // index 2 keeps its fragment.
                    return position == null || position != currentIndex? POSITION_NONE : POSITION_UNCHANGED;
                }
            }
        }
        return super.getItemPosition(object);
    }
    //endregion

}
