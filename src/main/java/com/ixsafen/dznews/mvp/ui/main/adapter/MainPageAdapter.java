/*
 * Supplies the fragments of a ViewPager, one per FootTabClassEntity. Each entity gives the
 * fragment class and the CarouselNews that is passed to it as an argument. The tab entities give
 * the page titles, and both lists are set through the setters and read at the same position.
 * getItemId and getItemPosition together make the pager rebuild its pages when the data changes.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.entity.FootTabClassEntity;

import java.util.List;

public class MainPageAdapter extends FragmentPagerAdapter {

    private FragmentActivity mContext;

    private List<CustomTabEntity> mTabEntities;

    private List<FootTabClassEntity> mClassList;

    /**
     * The argument is an activity. It provides the support fragment manager and is also the
     * context used to instantiate fragments.
     */
    public MainPageAdapter(FragmentActivity fragmentManager) {
        super(fragmentManager.getSupportFragmentManager());
        mContext = fragmentManager;
    }


    @Override
    public Fragment getItem(int position) {

        // With no class list the count is 0, so in practice the pager does not ask for a page.
        if (mClassList != null && mClassList.size() > 0) {
            FootTabClassEntity entity = mClassList.get(position);
            CarouselNews carouselNews = entity.getmCarouselNews();
            Bundle bundle = new Bundle();
            bundle.putParcelable("CarouselNews", carouselNews);

            // Only these template codes set NeedTitleBar to true. For any other template the key
            // is left out of the bundle.
            if(TextUtils.equals(carouselNews.getTemplate(), "TSEA001") ||
                    TextUtils.equals(carouselNews.getTemplate(), "TCOL101") ||
                    TextUtils.equals(carouselNews.getTemplate(), "TCOM008") ||
                    TextUtils.equals(carouselNews.getTemplate(), "TCOM006") ||
                    TextUtils.equals(carouselNews.getTemplate(), "TUPL006") ||
                    TextUtils.equals(carouselNews.getTemplate(), "TCOL002") ||
                    TextUtils.equals(carouselNews.getTemplate(), "TCOL005") ||
                    TextUtils.equals(carouselNews.getTemplate(), "TCOL501") ||
                    TextUtils.equals(carouselNews.getTemplate(), "TCOL504") ||
                    TextUtils.equals(carouselNews.getTemplate(), "TCOL019") ||
                    TextUtils.equals(carouselNews.getTemplate(), "TUPL101")) {
                bundle.putBoolean("NeedTitleBar", true);
            }

            // The fragment is created by class name, and the bundle becomes its arguments.
            return Fragment.instantiate(mContext, entity.getmClass().getName(), bundle);
        }
        return null;

    }

    @Override
    public int getCount() {
        if(mClassList != null)
            return mClassList.size();
        return 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        if(mTabEntities != null){
            // mTabEntities must have an entry for every position in mClassList, or this lookup
            // throws.
            return mTabEntities.get(position).getTabTitle();
        }
        return "";
    }

    public void setTabEntities(List<CustomTabEntity> data) {
        mTabEntities = data;
    }

    public void setClassList(List<FootTabClassEntity> data) {
        mClassList = data;
    }

    /**
     * Pages are found again under this id, so a footer from another app gets new pages instead of
     * the old app's pages at the same positions.
     */
    @Override
    public long getItemId(int position) {
        // Id 7 at position 2 gives 702. Ids stay distinct only while positions are below 100.
        // mClassList must be set before this is called.
        return mClassList.get(position).getmCarouselNews().getId() * 100 + position;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as changed, so on notifyDataSetChanged the pager drops its
        // current pages and requests them again, looking them up by getItemId.
        return POSITION_NONE;
    }
}
