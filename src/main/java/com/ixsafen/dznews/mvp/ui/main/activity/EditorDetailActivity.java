/*
 * Shows one submitted item and, if the item has a reply, the reply beneath it. The content id and
 * title come from the start bundle. initData asks the injected UploadContentPresenter for that id,
 * and handleUploadContentData fills the user and reply views bound by ButterKnife. Failures arrive
 * in showNoData, which picks either a network-error view or a clickable no-data view; tapping the
 * empty layout repeats the same request. The other UploadContentContract.View callbacks are
 * implemented empty because this screen does not act on them.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerUploadContentComponent;
import com.ixsafen.dznews.di.module.main.UploadContentModule;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;

import java.util.List;

@Route(path = "/main/EditorDetailActivity")
public class EditorDetailActivity extends HBaseTitleActivity<UploadContentPresenter>
        implements UploadContentContract.View {

    /**
     * Views for the submitter's avatar, name, title, text and time, filled in
     * handleUploadContentData.
     */
    @BindView(R.id.ivUserHead)
    ImageView ivUserHead;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserTitle)
    TextView tvUserTitle;
    @BindView(R.id.tvUserContent)
    TextView tvUserContent;
    @BindView(R.id.tvUserTime)
    TextView tvUserTime;
    /**
     * Reply views, shown only for items that have a reply.
     */
    @BindView(R.id.ivReplyHead)
    ImageView ivReplyHead;
    @BindView(R.id.tvReplyName)
    TextView tvReplyName;
    @BindView(R.id.tvReplyTime)
    TextView tvReplyTime;
    @BindView(R.id.tvReplyContent)
    TextView tvReplyContent;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rlReplyContainer)
    RelativeLayout rlReplyContainer;


    /**
     * Content id requested from the presenter. It is 0 when the bundle lacks it or is null.
     */
    private long contentId;
    /**
     * Title for the title bar. It is an empty string when missing from the bundle, and null when
     * no bundle is given.
     */
    private String title;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity as the view to UploadContentModule, then injects the presenter.
        DaggerUploadContentComponent.builder()
                .appComponent(appComponent)
                .uploadContentModule(new UploadContentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // Keys that callers must use to start this screen.
            contentId = bundle.getLong("KEY_CONTENT_ID", 0L);
            title = bundle.getString("KEY_CONTENT_TITLE", "");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected String getTitleName() {
        return title;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        // Both name labels take the app color, the same color used for the title bar background.
        int appColor = DUtils.getAppColor(this);
        tvUserName.setTextColor(appColor);
        tvReplyName.setTextColor(appColor);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.getUploadContent(contentId);
    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
        // The title is set here as well as returned by getTitleName, so initBundle must run before
        // this.
        mTitleBar.setTitle(title);
    }

    @Override
    protected void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        // Retry: repeats the initData request for the same contentId.
        mPresenter.getUploadContent(contentId);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Any response hides the empty layout; showNoData may then show it again.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showNoData(String message) {
        // An exact match on the net_error text selects the network error view, with no toast. Any
        // other message, including null, shows the clickable no-data view and a toast, and a null
        // message is shown as net_error.
        if (TextUtils.equals(message, getString(R.string.net_error))) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
        }
    }

    @Override
    public void handleIndexPageData(List<UploadContentItemData> data) {

    }

    @Override
    public void handleUploadContentData(UploadContentItemData data) {
        tvUserContent.setText(data.getUploadContent());
        tvUserTitle.setText(data.getTitle());
        tvUserTime.setText(data.getUploadTime());
        tvUserName.setText(data.getUserName());
        ImageLoader.with(this)
                .asCircle()
                .placeHolder(R.mipmap.user_head_default)
                .load(data.getUserAvatar())
                .into(ivUserHead);
        // The reply section is shown only when isRelied is true. Otherwise its views are left as
        // the layout defines them.
        if (data.isRelied()) {
            line.setVisibility(View.VISIBLE);
            rlReplyContainer.setVisibility(View.VISIBLE);
            // Empty reply text leaves tvReplyContent unchanged. For reply text "ok", the content
            // becomes the three-character prefix plus "ok", and the span from 0 to 3 colors only
            // the prefix.
            if(!TextUtils.isEmpty(data.getReplyContent())) {
                String content = "回复：" + data.getReplyContent();
                SpannableString styledText = new SpannableString(content);
                // SPAN_INCLUSIVE_EXCLUSIVE extends the color to text inserted at the start of the
                // span, but not at its end.
                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#f26522")), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvReplyContent.setText(styledText);
            }
            tvReplyTime.setText(data.getReplyTime());
            tvReplyName.setText(data.getReplyUserName());
            ImageLoader.with(this)
                    .asCircle()
                    .placeHolder(R.mipmap.user_head_default)
                    .load(data.getReplyUserAvatar())
                    .into(ivReplyHead);
        }
    }

    @Override
    public void handleUserData(DBaseResult<DUser> result) {

    }

    @Override
    public void handleTypeListData(List<DepQuizTypeData> data) {

    }

    @Override
    public void handleUploadData(DBaseResult data) {

    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_editor_detail;
    }
}
