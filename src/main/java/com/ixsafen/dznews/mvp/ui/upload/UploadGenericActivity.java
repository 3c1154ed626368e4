/*
 * Hosts an upload screen as a single fragment inside a container layout. initBundle reads a
 * parcelable news item from the launch bundle, and initData passes whatever it stored to the new
 * fragment. dispatchTouchEvent asks that fragment whether it is enabled before any touch goes on
 * to the window.
 */
package com.ixsafen.dznews.mvp.ui.upload;

import android.os.Bundle;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.fragment.UploadGenericFragment;

@Route(path = "/main/UploadGenericActivity")
public class UploadGenericActivity extends HBaseActivity {
    private CarouselNews mCarouselNews;

    @Override
    protected int getContentView() {
        return R.layout.activity_navigator_content;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // A null bundle returns false without calling the base class, which leaves mCarouselNews
        // null.
        if (bundle != null) {
            mCarouselNews = bundle.getParcelable("CarouselNews");
            return super.initBundle(bundle);
        } else {
            return false;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Looking up the class-name tag before adding means no second fragment is added when one
        // with that tag already exists.
        mFragment = findFragment(UploadGenericFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.navigation_container, UploadGenericFragment.newInstance(mCarouselNews), UploadGenericFragment.class.getName());
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    // Touch events are swallowed while the upload fragment reports itself as disabled
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mFragment instanceof UploadGenericFragment) {
            boolean isenable = ((UploadGenericFragment) mFragment).getIsEnable();
            // Short-circuit: when the fragment is disabled, false is returned and super is never
            // called, so no view in the window receives the event.
            return isenable && super.dispatchTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
