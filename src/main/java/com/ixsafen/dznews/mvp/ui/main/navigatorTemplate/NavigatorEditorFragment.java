/*
 * Lists editor content items for the navigator entry held in mCarouselNews, and shows a round
 * take-photo button in the app colour when the entry allows uploads. initData, onRefresh and
 * onLoadMore each ask the presenter for a page with the entry id, mPage, the isMine flag and the
 * template. The presenter answers through the contract view: handleIndexPageData adds rows, while
 * hideLoading and showNoData settle the refresh layout and the empty layout. Tapping a row opens
 * the editor detail page with the item's id and title. A RefreshUploadListEvent for this entry's
 * template starts a refresh.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerUploadContentComponent;
import com.ixsafen.dznews.di.module.main.UploadContentModule;
import com.ixsafen.dznews.event.RefreshUploadListEvent;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;
import com.ixsafen.dznews.mvp.tools.BitmapUtils;
import com.ixsafen.dznews.mvp.ui.main.adapter.ContentListAdapter;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class NavigatorEditorFragment extends BaseListFragment<UploadContentPresenter>
        implements UploadContentContract.View {
    @BindView(R.id.vEditBg)
    ImageView iv_bg;
    @BindView(R.id.rlTakePhoto)
    RelativeLayout rl_takePhoto;

    public static NavigatorEditorFragment newInstance() {
        return new NavigatorEditorFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Gives the presenter this fragment as its view; the component must be built before
        // mPresenter is used.
        DaggerUploadContentComponent.builder()
                .appComponent(appComponent)
                .uploadContentModule(new UploadContentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.template_navigator_editor;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new ContentListAdapter();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Shows the empty layout from the start, before any page has arrived.
        mEmptyLayout.setVisibility(View.VISIBLE);
        if (mCarouselNews.canUpload()) {
            int appColor = DUtils.getAppColor(mContext);
            // Builds a 200 by 200 square filled with the app colour, rounds it, and uses the
            // result as the button background. The square is recycled once the round copy has been
            // made.
            Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(appColor);
            iv_bg.setImageBitmap(BitmapUtils.toRoundBitmap(bitmap));
            bitmap.recycle();
            // Goes straight to the upload page, passing the entry under "CarouselNews", with no
            // user-info check first. Rapid repeat taps are ignored.
            rl_takePhoto.setOnClickListener(v -> {
                if (DoubleUtils.isFastDoubleClick()) return;
                Bundle bundle = new Bundle();
                bundle.putParcelable("CarouselNews", mCarouselNews);
                PageSkip.startActivity(mContext, "/main/UploadGenericActivity", bundle);
            });
        } else {
            // Entries without upload permission do not show the take-photo button.
            rl_takePhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Loads the first page when the fragment's data is initialised.
        mPresenter.getUploadContentList(mCarouselNews.getId(), mPage, mCarouselNews.getIsMine(), mCarouselNews.getTemplate());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Runs after the base refresh handling, so the page sent is whatever is in mPage once the
        // base call has run.
        mPresenter.getUploadContentList(mCarouselNews.getId(), mPage, mCarouselNews.getIsMine(), mCarouselNews.getTemplate());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // The same request as a refresh, made after the base class has handled load-more.
        mPresenter.getUploadContentList(mCarouselNews.getId(), mPage, mCarouselNews.getIsMine(), mCarouselNews.getTemplate());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the editor detail page, with the content id and title under fixed keys. Repeat
        // taps and null items are ignored.
        if (DoubleUtils.isFastDoubleClick()) return;
        UploadContentItemData item = (UploadContentItemData) adapter.getItem(position);
        if (item == null) return;
        Bundle bundle = new Bundle();
        bundle.putLong("KEY_CONTENT_ID", item.getId());
        bundle.putString("KEY_CONTENT_TITLE", item.getTitle());
        PageSkip.startActivity(mContext, "/main/EditorDetailActivity", bundle);
    }

    @Override
    public void hideLoading() {
        // Ends whichever action is running: the pull-down refresh when isRefresh is set, otherwise
        // the load-more footer.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showNoData(String hint) {
        // With no rows at all, the empty layout shows the network-error state and no toast.
        // Otherwise the rows stay visible and the hint appears as a toast, falling back to the
        // network-error string.
        if (mAdapter.getItemCount() == 0) {
            // no data
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            // hide the empty layout
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            DZToastUtil.showShort(hint == null ? mContext.getString(R.string.net_error) : hint);
        }
    }

    @Override
    public void handleIndexPageData(List<UploadContentItemData> list) {
        // Lets the base class add the page to the adapter.
        handleListData(list);
    }

    @Override
    public void handleUploadContentData(UploadContentItemData data) {
    }

    @Override
    public void handleUserData(DBaseResult<DUser> result) {
    }

    @Override
    public void handleUploadData(DBaseResult data) {
    }

    @Override
    public void handleTypeListData(List<DepQuizTypeData> list) {
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shows the message as given, without the null fallback that showNoData uses.
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(RefreshUploadListEvent event) {
        // Only events for this entry's template trigger an automatic refresh, delivered on the
        // main thread.
        if (event.shouldRefresh(mCarouselNews.getTemplate())) {
            mRefreshLayout.autoRefresh();
        }
    }
}
