/*
 * Opens a sub-column page whose content fragment class is picked from the CarouselNews template,
 * with a speech-playback control bar pinned below it. initBundle resolves the class name,
 * initWidget sets title bar visibility from the same template, and initData instantiates the
 * content fragment by name and adds or restores the control bar, showing it only in the paused or
 * playing state. SpeechControlEvent messages, handled on the main thread, later show or hide the
 * bar. dispatchTouchEvent lets an UploadGenericFragment block every touch.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.intelligentspeech.speechSynthesizer.AudioPlayerStatus;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.UITemplateMatcher;
import com.ixsafen.dznews.event.SpeechControlEvent;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.fragment.SpeechControlFragment;
import com.ixsafen.dznews.mvp.ui.main.fragment.UploadGenericFragment;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/main/NavigatorContentActivity")
public class NavigatorContentActivity extends HBaseTitleActivity {
    /**
     * Fragment class name returned by UITemplateMatcher; it also serves as the fragment tag so a
     * restored instance can be found again.
     */
    private String mFragmentClassName;
    private CarouselNews mCarouselNews;

    private SpeechControlFragment mSpeechControlFragment;
    @Override
    protected boolean initBundle(Bundle bundle) {
        // Without a bundle it returns false and skips the superclass; with one, a missing
        // CarouselNews is passed to the matcher as a null template.
        if (bundle != null) {
            mCarouselNews = bundle.getParcelable("CarouselNews");
            mFragmentClassName = UITemplateMatcher.getInstance().getNavigatorTemplate(mCarouselNews == null ? null : mCarouselNews.getTemplate());
            return super.initBundle(bundle);
        }
        return false;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // For the two listed template codes both the title bar and the divider under it are
        // hidden; any other template gets the app-coloured title bar showing the news title.
        if (TextUtils.equals(mCarouselNews.getTemplate(),"TUPL004") || TextUtils.equals(mCarouselNews.getTemplate(),"TUPL005")){
            mTitleBar.setVisibility(View.GONE);
            mViewDivider.setVisibility(View.GONE);
        }else{
            initTitleBar();
        }
    }

    private void initTitleBar() {

        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(view -> finish());
        mTitleBar.setTitle(mCarouselNews != null ? mCarouselNews.getTitle() : "");
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When no class name was resolved, setup stops here, so neither the content fragment nor
        // the speech bar is added.
        if (TextUtils.isEmpty(mFragmentClassName)) {
            return;
        }

        mFragment = findFragment(mFragmentClassName);
        if (mFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IsSubColumn", true);
            bundle.putParcelable("CarouselNews",mCarouselNews);
            // The fragment receives IsSubColumn=true and the same CarouselNews, and is tagged with
            // its class name for the lookup above.
            mFragment = Fragment.instantiate(this, mFragmentClassName, bundle);
            addFragment(R.id.navigation_container, mFragment, mFragmentClassName);
        }
        //语音播放小条
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // After recreation the bar fragment may already sit in bottom_container; adopting it keeps
        // a second bar from being stacked there.
        Fragment restored = fm.findFragmentById(R.id.bottom_container);
        if (mSpeechControlFragment == null && restored instanceof SpeechControlFragment) {
            mSpeechControlFragment = (SpeechControlFragment) restored;
        }
        if (mSpeechControlFragment == null){
            mSpeechControlFragment = SpeechControlFragment.newInstance();
            // The add and the following show or hide share one transaction, committed allowing
            // state loss so a commit after state is saved does not throw.
            fragmentTransaction.add(R.id.bottom_container, mSpeechControlFragment);
        }
        // 256 / 16: playing or buffering
        if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE
                || SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY){
            fragmentTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
        }else {
            fragmentTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
        }
    }
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SpeechControlEvent event) {
        showSpeechQuickControl(event.isVisibility());
    }
    /**
     * Creates and adds the bar on the first show, since a newly added fragment is visible; later
     * shows just reveal it, and a hide before any bar exists does nothing.
     */
    protected void showSpeechQuickControl(boolean show) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (show){
            if (mSpeechControlFragment == null){
                mSpeechControlFragment = SpeechControlFragment.newInstance();
                fragmentTransaction.add(R.id.bottom_container, mSpeechControlFragment).commitAllowingStateLoss();
            }else{
                fragmentTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
            }
        }else {
            if (mSpeechControlFragment != null)
                fragmentTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
        }
    }
    
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // While the upload fragment reports getIsEnable() false, the result is false and the
        // short-circuit skips super, so no touch reaches any view.
        if (mFragment instanceof UploadGenericFragment) {
            return ((UploadGenericFragment) mFragment).getIsEnable() && super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_navigator_content;
    }
}
