/*
 * Pages through a list of splash entries, showing each entry's image in a view that is inflated
 * once per entry in the constructor and reused whenever that page is instantiated. Each
 * instantiation reloads the image and reattaches a click listener that reports the page position
 * and its entry to the optional BannerItemListener. Null or empty data yields no pages.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BootBannerPagerAdapter extends PagerAdapter {

  /**
   * Filled by copying the constructor's list, so later additions or removals on the caller's list
   * do not change the page count.
   */
  List<SplashExtendList> mData = new ArrayList<>();
  /**
   * Holds one view per entry at the same index as mData, so a single position indexes both lists.
   */
  List<View> mViews = new ArrayList<>();
  private Context mContext;
  private BootBannerPagerAdapter.BannerItemListener bannerItemListener;


  public BootBannerPagerAdapter(Context context, List<SplashExtendList> data) {
    mContext = context;
    if (data != null && data.size() > 0) {
      mData.addAll(data);
      for (int i = 0, n = data.size(); i < n; i++) {
        // Inflated without a parent; the pager container only receives the view later, in
        // instantiateItem.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_pager_banner_item, null);
        mViews.add(view);
      }
    }

  }

  @Override
  public int getCount() {
    if (mData != null) {
      return mData.size();
    } else {
      return 0;
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object o) {
    return view == o;
  }

  @Override
  public Object instantiateItem(ViewGroup container, final int position) {
    View view = mViews.get(position);
    ImageView simpleDraweeView = view.findViewById(R.id.simpleDraweeView);
    ImageLoader.with(mContext)
        .isIgnorePicTextMode(true)
        .load(mData.get(position).getImg())
        .into(simpleDraweeView);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (bannerItemListener != null) {
          // position is captured at each instantiation, so the listener reports the page it was
          // attached to; with no listener set, clicks do nothing.
          bannerItemListener.onBannerClick(position, mData.get(position));
        }
      }
    });
    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    Timber.i("视图开始销魂,pos=" + position);
    // Removes the view for that position from the container but keeps it in mViews, so a later
    // instantiateItem reuses the same view.
    container.removeView(mViews.get(position));

  }

  public BootBannerPagerAdapter.BannerItemListener getBannerItemListener() {
    return bannerItemListener;
  }

  public void setBannerItemListener(BootBannerPagerAdapter.BannerItemListener bannerItemListener) {
    this.bannerItemListener = bannerItemListener;
  }


  @Override
  public int getItemPosition(Object object) {
    // Returning POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
    // destroying and re-instantiating each one.
    return POSITION_NONE;
  }

  /**
   * banner点击响应
   */
  public interface BannerItemListener {
    void onBannerClick(int position, SplashExtendList splashExtendList);
  }
}
