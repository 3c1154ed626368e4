/*
 * Lets the user pick a font size from a fixed list of six levels. initData builds the list from
 * largest (value 5) to smallest (0) and shows it as a vertical list with dividers. It then marks
 * as selected the row whose value matches the stored font size. Each tap moves the selection and
 * saves that row's value and key through DUtils at once.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.user.FontSizeData;
import com.ixsafen.dznews.mvp.ui.user.adapter.FontSizeAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/FontSizeSettingActivity")
public class FontSizeSettingActivity extends HBaseTitleActivity
        implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rvFontSize)
    RecyclerView mRecyclerView;
    private FontSizeAdapter mFontSizeAdapter;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_font_size_setting;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Rows are in descending value order, so position i holds value 5 - i; for example,
        // position 3 holds value 2.
        List<FontSizeData> list = new ArrayList<>();
        list.add(new FontSizeData("极大", 5));
        list.add(new FontSizeData("巨大", 4));
        list.add(new FontSizeData("超大", 3));
        list.add(new FontSizeData("大", 2));
        list.add(new FontSizeData("中", 1));
        list.add(new FontSizeData("小", 0));
        mFontSizeAdapter = new FontSizeAdapter(list);
        mFontSizeAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mFontSizeAdapter);


        int fontSize = DUtils.getFontSize(this);

        int size = list.size();
        // The first match wins and the loop stops; if the stored size is none of 0 to 5, no row is
        // marked selected.
        for (int i = 0; i < size; i++) {
            if (fontSize == list.get(i).getFontSizeValue()) {
                mFontSizeAdapter.setSelectPosition(i);
                break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read back from the adapter at the same position that was just selected, so
        // the saved values match the highlighted row.
        mFontSizeAdapter.setSelectPosition(position);
        FontSizeData fontSizeData = (FontSizeData) mFontSizeAdapter.getItem(position);

        // Value and key are both taken from the same row, so the two stored settings stay paired.
        DUtils.setFontSize(this, fontSizeData.getFontSizeValue());
        DUtils.setFontSizeKey(this, fontSizeData.getFontSizeKey());

    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_white);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.detail_font_size);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));

    }
}
