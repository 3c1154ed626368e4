/*
 * Shows a refreshable list of DepData items and, when the bundled CarouselNews allows uploads, an
 * ask button that checks the user before opening the quiz or login page. initBundle reads the
 * CarouselNews and the title-bar flag, and initWidget then uses both to set up the header and the
 * ask button. initData and onRefresh both call mPresenter.getDepList(), and the list is updated
 * through the contract callbacks handleDepData and showNoData. The inherited isRefresh flag is
 * shared by hideLoading, handleDepData and showNoData to tell a refresh from a load-more. Tapping
 * an item opens the list activity with that DepData.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerTabDepComponent;
import com.ixsafen.dznews.di.module.main.TabDepModule;
import com.ixsafen.dznews.mvp.contract.main.TabDepContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.TabDepPresenter;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;
import com.ixsafen.dznews.mvp.ui.main.adapter.DepAdapter;

import java.util.List;

public class TabDepFragment extends HBaseRecyclerViewFragment<TabDepPresenter> implements TabDepContract.View {

  @BindView(R.id.dep_ask)
  ImageView iv_ask;
  @BindView(R.id.fl_content)
  FrameLayout frameLayout;
  /**
   * Set only from the "CarouselNews" bundle entry; getTitleName and initWidget call methods on it
   * without a null check, so the bundle must carry it.
   */
  protected CarouselNews mCarouselNews;
  /**
   * Defaults to false when the bundle lacks "NeedTitleBar", which hides both the title bar and the
   * divider.
   */
  private boolean needTitleBar;

  public static TabDepFragment newInstance() {
    return new TabDepFragment();
  }

  @Override
  protected void initBundle(Bundle info) {
    super.initBundle(info);
    if (info != null) {
      mCarouselNews = info.getParcelable("CarouselNews");
      needTitleBar = info.getBoolean("NeedTitleBar", false);
    }
  }

  @Override
  protected String getTitleName() {
    return mCarouselNews.getTitle();
  }

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    DaggerTabDepComponent
        .builder()
        .appComponent(appComponent)
        .tabDepModule(new TabDepModule(this))
        .build()
        .inject(this);
  }

  @Override
  protected void setRecylerMode(RecyclerMode mode) {
    // Ignores the requested mode and always passes RecyclerMode.TOP to the base class.
    super.setRecylerMode(RecyclerMode.TOP);
  }

  @Override
  protected BaseQuickAdapter getRecyclerAdapter() {
    return new DepAdapter();
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    // Calls the base refresh first, then reloads the whole list; the data comes back through
    // handleDepData.
    super.onRefresh(refreshlayout);
    mPresenter.getDepList();
  }

  @Override
  protected void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    // The empty layout starts visible, so it covers the list until handleDepData or showNoData
    // sets its type.
    mEmptyLayout.setVisibility(View.VISIBLE);
    setTitleBar();
    // canUpload decides between a tinted, clickable ask icon and hiding the icon's whole
    // container.
    if ((mCarouselNews.canUpload())) {
      AppColorUtils.setVectorColor(iv_ask, DUtils.getAppColor(mContext));
      iv_ask.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The click does not navigate directly; handleUserData picks the quiz page or the login
          // page from the user result.
          mPresenter.getUserInfo();
        }
      });
    } else {
      frameLayout.setVisibility(View.GONE);
    }
  }

  private void setTitleBar() {
    if(needTitleBar) {
      // The app colour becomes the bar background, while the title text is forced to white.
      int colorResId = DUtils.getAppColor(mContext);
      mTitleBar.setVisibility(View.VISIBLE);
      mTitleBar.setTitleColor(getResources().getColor(R.color.white));
      mTitleBar.setTitleBarBackgroundColor(colorResId);
    }else {
      mTitleBar.setVisibility(View.GONE);
      mViewDivider.setVisibility(View.GONE);
    }
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    mPresenter.getDepList();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // getItem can return null, and a null item is ignored instead of opening an empty detail page.
    DepData depData = (DepData) adapter.getItem(position);
    if (depData != null) {
      Bundle info = new Bundle();
      info.putParcelable("KEY_DEP_DATA", depData);
      PageSkip.startActivity(mContext, "/main/DepListFActivity", info);
    }
  }

  @Override
  public void setData(Object data) {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {
    // Stops whichever indicator is running: the refresh one when isRefresh is set, otherwise the
    // load-more one.
    if (isRefresh) {
      mRefreshLayout.finishRefresh();
    } else {
      mRefreshLayout.finishLoadMore();
    }
  }

  @Override
  public void showMessage(@NonNull String message) {
    DZToastUtil.showShort(message);
  }

  @Override
  public void showNoData(String errMsg) {
    // With an empty adapter, a full network-error page is shown, using errMsg only when it is
    // non-empty. Otherwise the loaded rows stay on screen and the error is only toasted, falling
    // back to net_error when errMsg is null.
    if (mAdapter.getItemCount() == 0) {
      mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
      if (!TextUtils.isEmpty(errMsg)) {
        mEmptyLayout.setErrorMessage(errMsg);
      }
    } else {
      mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
      DZToastUtil.showShort(errMsg == null ? mContext.getString(R.string.net_error) : errMsg);
    }
  }

  @Override
  public void handleDepData(List<DepData> depData) {
    // Hidden first so that only the empty-result branch below can bring it back. For example, a
    // refresh that returns 0 items while 5 are already shown keeps the layout hidden and the 5
    // rows. An empty load-more only toasts no_more_data.
    mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    if (depData == null || depData.size() == 0) {
      if (isRefresh) {
        if (mAdapter.getItemCount() == 0) {
          mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
      } else {
        DZToastUtil.showShort(R.string.no_more_data);
      }
    } else {
      if (isRefresh) {
        // A refresh replaces every row, and a load-more appends after the existing rows.
        mAdapter.replaceData(depData);
      } else {
        mAdapter.addData(depData);
      }
    }
  }

  @Override
  public void handleUserData(DBaseResult<DUser> userData) {
    // On success the user is stored before the quiz page opens, with an empty bundle. A null or
    // failed result sends the user to phone login with a null bundle.
    if(userData!=null && userData.isSuccess()) {
      DUtils.setUser(userData.getData());
      PageSkip.startActivity(mContext, "/main/DepQuizActivity" , new Bundle());
    }else{
      PageSkip.startActivity(mContext, "/login/PhoneLoginActivity", null);
    }

  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    UiUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {

  }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_tab_dep;
    }
}
