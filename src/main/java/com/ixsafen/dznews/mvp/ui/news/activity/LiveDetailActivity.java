/*
 * Adapts a live-stream detail screen to this app's status bar styling, login page, share dialog
 * and photo preview. The base class's live user is filled lazily: loadUserInfo and a LoginEvent
 * start the user-info request only while mLiveUser is null. The response either builds a live user
 * from the account or resets it to null. A share tap opens the dialog only when the live has a
 * short url. Activity results are forwarded to the share SDK so its share flows can complete.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.live.activity.NoahLiveDetailActivity;
import com.dravator.live.entity.NoahLiveUser;
import com.dravator.xinhuasdk.base.App;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.app.util.SystemBarUtils;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.event.LoginEvent;
import com.ixsafen.dznews.mvp.model.data.login.PhoneLoginModel;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/news/LiveDetailActivity")
public class LiveDetailActivity extends NoahLiveDetailActivity implements BaseShareUtil.IShareCallBack {

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initStatusBar();
    }

    private void initStatusBar() {
        SystemBarUtils.setDColor(this, Color.WHITE);
        SystemBarUtils.setDarkMode(this);
    }

    @Override
    public void loadUserInfo() {
        // Avoids a repeat request once the user is known. A failed or unsuccessful request leaves
        // mLiveUser null, so later calls try again.
        if (mLiveUser ==null) {
            getUserInfo();
        }
    }

    private void getUserInfo() {
        // Builds a fresh login model from the application component on every call instead of
        // injecting one.
        AppComponent appComponent = ((App) getApplication()).getAppComponent();
        PhoneLoginModel mModel = new PhoneLoginModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
        DBaseCommParam baseCommParam = new DBaseCommParam(appComponent.application());
        // Retries a failed request up to twice, one second apart, and delivers results on the main
        // thread. The lifecycle binding stops delivery after the activity ends. Errors go to the
        // shared rx error handler and leave mLiveUser unchanged.
        mModel.getUserInfo(baseCommParam).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->{

                }).compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<DUser>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(DBaseResult<DUser> result) {
                        if (result != null && result.isSuccess()) {
                            DUser user =  result.getData();
                            mLiveUser = new NoahLiveUser();
                            // The numeric account id is used as both the live user id and the
                            // account.
                            mLiveUser.setUserId(String.valueOf(user.getId()));
                            mLiveUser.setUserNick(user.getUsername());
                            mLiveUser.setAccount(String.valueOf(user.getId()));
                        }else {
                            // An unsuccessful result clears any live user, so the next
                            // loadUserInfo or LoginEvent requests again.
                            mLiveUser = null;
                        }
                    }
                });
    }

    @Override
    public void onAtlasPictureClick(String[] images, int index) {
        Bundle bundle = new Bundle();
        // These keys must match what the photo preview page reads: the start index and the image
        // list.
        bundle.putInt("KEY_IMAGE_INDEX", index);//当前浏览的图片的下标
        bundle.putStringArray("KEY_IMAGE_TEXT_LIST", images);//图片集合
        PageSkip.startActivity(this,"/news/PhotoBrowPreviewActivity",bundle);
    }

    @Override
    public void onShareClick() {
        if (mLive == null) {
            return;
        }
        // A live without a short url cannot be shared; the user gets a toast instead.
        if (!TextUtils.isEmpty(mLive.appShortUrl)) {
            ShareDialog shareDialog = new ShareDialog(this);
            shareDialog.initData(this, String.valueOf(mLive.id), mLive.topic, mLive.remark, mLive.appShortUrl, mLive.cover, "");
            shareDialog.show();
        } else {
            DZToastUtil.showShort(getString(R.string.share_no_url));
        }
    }


    @Override
    public void goToLoginActivity() {
        PageSkip.startActivity(this,"/login/PhoneLoginActivity",null);
    }

    @Override
    public void shareSuccess(SHARE_MEDIA platform) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is required for the share SDK to receive results from platform activities it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {
        // Same guard as loadUserInfo: a login triggers a fetch only when no live user is held yet.
        if (mLiveUser == null) {
            getUserInfo();
        }

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing the toast.
        Preconditions.checkNotNull(message);
        DZToastUtil.showShort(message);
    }
}
