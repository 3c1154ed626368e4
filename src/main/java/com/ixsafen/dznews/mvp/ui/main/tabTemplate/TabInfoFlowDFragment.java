/*
 * Shows a home tab screen in which a sliding tab strip and a view pager present the navigation
 * channels the presenter loads. It also offers a tab picker for reordering, adding and removing
 * channels, a QR-scan entry in the title bar and a speech playback control at the bottom. The
 * presenter's result arrives in handleNavigatorData, which refills navList; the pager adapter and
 * tab strip both read that list, so both are notified after every change. The picker reads and
 * edits the same NavigationData through a lazily built data manager and saves edits through
 * DUtils. The speech control child fragment is shown or hidden from initData and from
 * SpeechControlEvent posts.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.intelligentspeech.speechSynthesizer.AudioPlayerStatus;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.xinhuasdk.base.fragment.HBaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.rqcode.scan.QRCodeScanManager;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerTabInfoFlowComponent;
import com.ixsafen.dznews.di.module.main.TabInfoFlowModule;
import com.ixsafen.dznews.event.SpeechControlEvent;
import com.ixsafen.dznews.mvp.contract.main.TabInfoFlowContract;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.TabInfoFlowPresenter;
import com.ixsafen.dznews.mvp.ui.Home2Activity;
import com.ixsafen.dznews.mvp.ui.HomeActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.NavigatorTabAdapter;
import com.ixsafen.dznews.mvp.ui.main.fragment.SpeechControlFragment;
import com.ixsafen.dznews.mvp.ui.main.widget.TabPickerView;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.HomeTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts as the MVP view for the navigator request, and listens to its own pager's page changes and
 * to clicks on the add button bound through ButterKnife.
 */
public class TabInfoFlowDFragment extends HBaseFragment<TabInfoFlowPresenter> implements TabInfoFlowContract.View, ViewPager.OnPageChangeListener, View.OnClickListener
{

	@BindView(R.id.title_bar_add)
	ImageView          ivAdd;
	@BindView(R.id.emptyLayout)
	EmptyLayout        mEmptyLayout;
	@BindView(R.id.homeTitle)
	HomeTitleBar       mHomeTitleBar;
	@BindView(R.id.view_tab_picker)
	TabPickerView      mViewTabPicker;
	@BindView(R.id.tab_home_news_sliding)
	SlidingTabLayout   mTabLayout;
	@BindView(R.id.tab_home_title_news)
	FixedViewPager     viewPager;
	/**
	 * Kept as one instance and refilled in place, never reassigned, so the adapter built in
	 * initWidget and the tab strip keep working from the same list.
	 */
	private   ArrayList<CarouselNews>      navList;
	/**
	 * Child fragment placed in bottom_container; it may be an instance recovered from the child
	 * fragment manager rather than one created here.
	 */
	private   SpeechControlFragment        mSpeechControlFragment;
	/**
	 * Built on the first initTabPickerManager call and reused afterwards.
	 */
	private   TabPickerView.TabPickerDataManager mTabPickerDataManager;
	private   NavigatorTabAdapter          mViewPageAdapter;
	/**
	 * Latest navigation data received; the picker's data manager reads it and onRestore writes the
	 * edited lists back into it.
	 */
	private   NavigationData               mNavigationData;

	@Override
	public int getLayoutId()
	{
		return R.layout.tab_info_flow_d_layout;
	}

	@Override
	public void setupFragmentComponent(AppComponent appComponent)
	{
		DaggerTabInfoFlowComponent
				.builder()
				.appComponent(appComponent)
				.tabInfoFlowModule(new TabInfoFlowModule(this))
				.build()
				.inject(this);
	}


	@Override
	protected void initWidget(Bundle savedInstanceState)
	{
		super.initWidget(savedInstanceState);
		// The empty layout stays visible until data arrives, and tapping it repeats the navigator
		// request as a retry.
		mEmptyLayout.setVisibility(View.VISIBLE);
		mEmptyLayout.setOnLayoutClickListener((v) -> mPresenter.getNavigatorData());
		initTitleBar();
		navList = new ArrayList<>();
		// The adapter starts with an empty list; tabs appear only once handleNavigatorData fills
		// navList and notifies.
		mViewPageAdapter = new NavigatorTabAdapter(getChildFragmentManager(), mContext, navList);
		viewPager.setAdapter(mViewPageAdapter);
		viewPager.addOnPageChangeListener(this);
		mTabLayout.setSmoothScrollingEnabled(true);
		// The strip builds its tabs from the pager's adapter, so it is attached only after the
		// adapter has been set.
		mTabLayout.setViewPager(viewPager);
		mTabLayout.setIndicatorColor(DUtils.getAppColor(mContext));
		ivAdd.setColorFilter(DUtils.getAppColor(mContext));
	}

	private void initTitleBar()
	{
		AppInitData appInitData = DUtils.getAppInitData(mContext);
		mHomeTitleBar.setBarBackgroundColor(getResources().getColor(R.color.white));
		// Falls back to the app name when the configured title is null or empty.
		mHomeTitleBar.setBarTitleText(TextUtils.isEmpty(appInitData.getTitle()) ? getString(R.string.app_name) : appInitData.getTitle());
		mHomeTitleBar.setBarTitleTextColor(DUtils.getAppColor(mContext));
		mHomeTitleBar.setBarTitleTextSize(18);
		mHomeTitleBar.setSideTabs("TIND008");
		mHomeTitleBar.setOnTitleTabMenuClick(titleBarMenuBean -> {
			// Menu id 7 starts the scanner, and forResult(7) uses the same request code that
			// onActivityResult checks for.
			if (titleBarMenuBean.getMenuId() == 7)
			{
				QRCodeScanManager.Builder(this)
				                 .openScan()
				                 .setStatusBarBackgroundColor(ContextCompat.getColor(mContext, R.color.black_alpha_64))
				                 .setTitleBarBackgroundColor(ContextCompat.getColor(mContext, R.color.black_alpha_64))
				                 .setBackDrawable(R.mipmap.ic_back_white)
				                 .setShowPictureSelector(true)
				                 .setScanLineDrawable(R.mipmap.ic_qrcode_scan_line)
				                 .setScanWindowWidth((int) (DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dpToPixel(mContext, 80)))
				                 .setCornerColor(ContextCompat.getColor(mContext, R.color.white))
				                 .setCornerLength((int) DeviceUtils.dpToPixel(mContext, 20))
				                 .setCornerWidth((int) DeviceUtils.dpToPixel(mContext, 2))
				                 .forResult(7);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request code 7 is handled; cancelled scans and other
		// requests are ignored.
		if (requestCode == 7 && resultCode == Activity.RESULT_OK)
		{
			// 打开扫描得到的链接
			String s = QRCodeScanManager.handleScanResult(data);
			WapDetailActivity.openWapLink(mContext, s);
		}
	}

	@Override
	public void initData(Bundle savedInstanceState)
	{
		super.initData(savedInstanceState);
		// The data request is sent before the speech control is set up, and the result arrives
		// later in handleNavigatorData.
		mPresenter.getNavigatorData();
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		// Looks for a fragment already in bottom_container first, so a recreated screen reuses it
		// instead of adding a second one.
		if (mSpeechControlFragment == null)
		{
			mSpeechControlFragment = (SpeechControlFragment) getChildFragmentManager().findFragmentById(R.id.bottom_container);
		}
		if (mSpeechControlFragment == null)
		{
			mSpeechControlFragment = SpeechControlFragment.newInstance();
			fragmentTransaction.add(R.id.bottom_container, mSpeechControlFragment);
		}
		// The control is shown only while the synthesizer is paused or playing and is hidden in
		// every other state; commitAllowingStateLoss lets the commit go through even after the
		// host's state was saved.
		if (SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PAUSE || SpeechSynthesizerManage.instance().getPlayStatus() == AudioPlayerStatus.PLAY)
		{
			fragmentTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
		}
		else
		{
			fragmentTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
		}
	}

	@Override
	public void showLoading()
	{

	}

	@Override
	public void hideLoading()
	{

	}

	@Override
	public void showMessage(String message)
	{
		// A null message falls back to the generic network error text.
		DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
	}

	@Override
	public void launchActivity(@NonNull Intent intent)
	{
		Preconditions.checkNotNull(intent);
		UiUtils.startActivity(intent);
	}

	@Override
	public void killMyself()
	{

	}

	@Override
	public void showNoData(String error)
	{

	}

	@Override
	public void setData(Object data)
	{

	}


	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{

	}

	@Override
	public void onPageScrollStateChanged(int state)
	{

	}


	@Override
	public void handleNavigatorData(NavigationData navigationData)
	{
		// A null result leaves the current tabs untouched and just shows the clickable no-data
		// layout for a retry.
		if (navigationData != null)
		{
			mNavigationData = navigationData;
			// The picker is set up again on every data arrival, which rebinds its listeners and,
			// after the first time, makes the data manager reload.
			initViewTabPicker();
			navList.clear();
			// With no fixed channels navList stays empty, and the clickable no-data layout lets
			// the user retry.
			if (navigationData.getFixeds() != null && navigationData.getFixeds().size() > 0)
			{
				mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
				navList.addAll(navigationData.getFixeds());
			}
			else
			{
				mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
			}
			mViewPageAdapter.notifyDataSetChanged();
			mTabLayout.notifyDataSetChanged();
		}
		else
		{
			mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
		}
	}

	private void initViewTabPicker()
	{
		mViewTabPicker.setTabPickerManager(initTabPickerManager());
		mViewTabPicker.setOnTabPickingListener(new TabPickerView.OnTabPickingListener()
		{
			// Set by any remove, insert or move, and cleared in onRestore, so closing the picker
			// without edits writes nothing.
			private boolean isChangeIndex = false;

			@Override
			public void onSelected(int position)
			{
				TabInfoFlowDFragment.this.viewPager.setCurrentItem(position);
			}

			@Override
			public void onRemove(int index, CarouselNews removeData)
			{
				isChangeIndex = true;
			}

			@Override
			public void onInsert(CarouselNews insertData)
			{
				isChangeIndex = true;
			}

			@Override
			public void onMove(int fromPosition, int toPosition)
			{
				isChangeIndex = true;
			}

			@Override
			public void onRestore(List<CarouselNews> activeList, List<CarouselNews> unActiveList)
			{
				if (!isChangeIndex) return;
				isChangeIndex = false;
				// Both the active and the inactive lists go back into the shared data, which is
				// then stored, so the edited order is used on the next load.
				mNavigationData.setFixeds(activeList);
				mNavigationData.setModilars(unActiveList);
				DUtils.setNavigationHandledData(getContext(), mNavigationData);
			}

			@Override
			public void onHide(List<CarouselNews> fixeds)
			{
				// Replaces the visible tabs with the picker's active list; an empty list hides
				// nothing, so the empty layout keeps whatever state it had.
				navList.clear();
				navList.addAll(fixeds);
				if (fixeds.size() > 0)
				{
					mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
				}
				mViewPageAdapter.notifyDataSetChanged();
				mTabLayout.notifyDataSetChanged();
			}
		});
		// Hides the host activity's navigation while the picker opens and shows it again when the
		// picker hides; hosts of any other type are left alone.
		mViewTabPicker.setOnShowAnimation(animator -> {
			if (mContext instanceof HomeActivity)
			{
				((HomeActivity) mContext).showOrHideNav(false);
			}
			else if (mContext instanceof Home2Activity)
			{
				((Home2Activity) mContext).showOrHideNav(false);
			}
		});
		mViewTabPicker.setOnHideAnimator(animator -> {
			if (mContext instanceof HomeActivity)
			{
				((HomeActivity) mContext).showOrHideNav(true);
			}
			else if (mContext instanceof Home2Activity)
			{
				((Home2Activity) mContext).showOrHideNav(true);
			}
		});
	}

	/**
	 * The first call builds a manager whose methods read mNavigationData at call time, returning
	 * null before any data arrives; later calls only tell the existing manager to reload.
	 */
	public TabPickerView.TabPickerDataManager initTabPickerManager()
	{
		if (mTabPickerDataManager == null)
		{
			mTabPickerDataManager = new TabPickerView.TabPickerDataManager()
			{
				@Override
				public List<CarouselNews> setupActiveDataSet()
				{
					if (mNavigationData != null)
					{
						return mNavigationData.getFixeds();
					}
					return null;
				}

				@Override
				public List<CarouselNews> setupUnActiveDataSet()
				{
					if (mNavigationData != null)
					{
						return mNavigationData.getModilars();
					}
					return null;
				}
			};
		}
		else
		{
			mTabPickerDataManager.notifyDataSetChange();
		}
		return mTabPickerDataManager;
	}


	@Override
	public void onPageSelected(int position)
	{
		// Releasing every video on a page change stops playback left running on the page just
		// left.
		GSYVideoManager.releaseAllVideos();
	}

	@OnClick(R.id.title_bar_add)
	@Override
	public void onClick(View v)
	{
		// Toggles the picker: when it is visible it turns back, otherwise it opens at the index of
		// the currently selected tab.
		if (v.getId() == R.id.title_bar_add)
		{
			if (mViewTabPicker.getVisibility() == View.VISIBLE)
			{
				mViewTabPicker.onTurnBack();
			}
			else
			{
				mViewTabPicker.show(mTabLayout.getCurrentTab());
			}
		}
	}

	/**
	 * Events are delivered on the main thread, where the fragment transactions below must run.
	 */
	@Subscriber(mode = ThreadMode.MAIN)
	public void onEvent(SpeechControlEvent event)
	{
		showSpeechQuickControl(event.isVisibility());
	}

	/**
	 * 是否显示快速控制
	 */
	protected void showSpeechQuickControl(boolean showQuickControl)
	{
		// Unlike initData, this does not look the fragment up by id; it creates one only when the
		// field is null, and hiding does nothing when no fragment exists.
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		if (showQuickControl)
		{
			if (mSpeechControlFragment == null)
			{
				mSpeechControlFragment = SpeechControlFragment.newInstance();
				fragmentTransaction.add(R.id.bottom_container, mSpeechControlFragment).commitAllowingStateLoss();
			}
			else
			{
				fragmentTransaction.show(mSpeechControlFragment).commitAllowingStateLoss();
			}
		}
		else
		{
			if (mSpeechControlFragment != null)
			{
				fragmentTransaction.hide(mSpeechControlFragment).commitAllowingStateLoss();
			}
		}
	}


}
