/*
 * Hosts TopicOpinionUploadFragment for one news item, which is passed in the launch bundle under
 * "SimpleNewsData" and reached through the route "/news/TopicOpinionUploadActivity". initBundle
 * stores the item, initData adds the fragment built from it, and dispatchTouchEvent lets the
 * fragment block every touch on the activity while its getIsEnable returns false.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.SystemBarUtils;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.main.fragment.TopicOpinionUploadFragment;

/**
 * 专题-征集观点-上传-Activity
 */
@Route(path = "/news/TopicOpinionUploadActivity")
public class TopicOpinionUploadActivity extends HBaseActivity {

    private SimpleNews simpleNews;

    /**
     * A null bundle returns false without calling super. Otherwise the parcelable is stored, which
     * is null when the key is absent, and the base result is returned.
     */
    @Override
    protected boolean initBundle(Bundle bundle) {
        if (null != bundle) {
            simpleNews = bundle.getParcelable("SimpleNewsData");
        } else {
            return false;
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        SystemBarUtils.setDColor(this, ContextCompat.getColor(this, R.color.white));
        SystemBarUtils.setDarkMode(this);
        setBackEnable(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Looking up the fragment by its class-name tag first means an existing fragment under
        // that tag is reused instead of a second copy being added.
        mFragment = findFragment(TopicOpinionUploadFragment.class.getName());
        if (null == mFragment) {
            addFragment(R.id.fragment_container,
                    TopicOpinionUploadFragment.newInstance(simpleNews),
                    TopicOpinionUploadFragment.class.getName());
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int getContentView() {
        return R.layout.activity_sub_fragment_layout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mFragment instanceof TopicOpinionUploadFragment) {
            // Because of the short circuit, when getIsEnable is false the method returns false and
            // super never receives the event, so no view in the activity sees the touch.
            return ((TopicOpinionUploadFragment) mFragment).getIsEnable() && super.dispatchTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
