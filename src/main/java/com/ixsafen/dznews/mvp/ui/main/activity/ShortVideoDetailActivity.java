package com.ixsafen.dznews.mvp.ui.main.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.SystemBarUtils;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.main.column.ShortVideoDetailFragment;

import java.util.ArrayList;

/**
 * 短视频详情: full-screen vertical short videos (ShortVideoDetailFragment). Opened either from a
 * short video list, with the tapped item ("SimpleNewsData"), the items loaded so far
 * ("SimpleNewsListData") and the list's page ("KEY_SHORT_VIDEO_PAGE_NUMBER"), or for a column
 * ("CarouselNews"), which is then loaded from its first page. Closes with result code 1 when a
 * like, collection or comment changed, so the list reloads.
 */
@Route(path = "/main/ShortVideoDetailActivity")
public class ShortVideoDetailActivity extends HBaseActivity {

    private CarouselNews mCarouselNews;
    private ArrayList<SimpleNews> mNewsList;
    private int mPageNumber = 1;
    private boolean hasDataChanged = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_navigator_content;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle == null) {
            return false;
        }
        SimpleNews news = bundle.getParcelable("SimpleNewsData");
        if (news != null) {
            // The column id and the tapped position travel with the item.
            mCarouselNews = news.getCarouselNews();
            mNewsList = bundle.getParcelableArrayList("SimpleNewsListData");
            mPageNumber = bundle.getInt("KEY_SHORT_VIDEO_PAGE_NUMBER", 1);
        } else {
            mCarouselNews = bundle.getParcelable("CarouselNews");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        SystemBarUtils.setImmersiveStatusBar(this);
        SystemBarUtils.setLightMode(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(ShortVideoDetailFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.navigation_container,
                    ShortVideoDetailFragment.newInstance(mCarouselNews, mNewsList, mPageNumber),
                    ShortVideoDetailFragment.class.getName());
        }
    }

    public void setHasDataChanged(boolean hasDataChanged) {
        this.hasDataChanged = hasDataChanged;
    }

    @Override
    public void finish() {
        if (hasDataChanged) {
            setResult(1);
        }
        super.finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
