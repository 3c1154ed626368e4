/*
 * A header bar for a video list, showing a title, a count, a "look all" icon and a horizontal list
 * of sub-videos. replaceData picks one of two modes from whether the wrapping news item's vod url
 * is empty. In the "选集" mode the first entry is preselected and the icon is hidden. In the "看点"
 * mode the icon is shown, the count is the entries plus one, and nothing is preselected. Clicks on
 * an entry or on the icon reset the adapter's selection and report to OnVideoBarClickListener.
 */
package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.core.SubVideoEntity;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.news.adapter.VideoSubListAdapter;

import java.util.List;

public class VideoListBarHeadView extends RelativeLayout implements BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private View vBlockColor;
    private TextView tvLookTitle;
    private TextView tvLookNum;
    private ImageView ivLookAll;
    private RecyclerView mVideoRecyclerView;
    private VideoSubListAdapter mAdapter;
    private LinearLayout llLookWrapper;
    /**
     * Set by replaceData to 0 or POSITION_COMPLETE, and read only there to decide preselection.
     */
    private int currentSelectPosition = POSITION_COMPLETE;
    /**
     * Stands for the whole video rather than one entry; it is passed to the adapter's reSetSelect
     * and to the listener.
     */
    public static final int POSITION_COMPLETE = -1;

    public VideoListBarHeadView(Context context) {
        this(context, null);
    }

    public VideoListBarHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoListBarHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this layout, so the lookups search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.list_head_view_video_bar, this, true);
        vBlockColor = view.findViewById(R.id.vBlockColor);
        tvLookTitle = view.findViewById(R.id.tvLookTitle);
        tvLookNum = view.findViewById(R.id.tvLookNum);
        ivLookAll = view.findViewById(R.id.ivLookAll);
        mVideoRecyclerView = view.findViewById(R.id.lookList);
        mVideoRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new VideoSubListAdapter(context);


        mVideoRecyclerView.setAdapter(mAdapter);
        llLookWrapper = view.findViewById(R.id.llLookWrapper);

        mAdapter.setOnItemClickListener(this);
        // Selecting the whole video restores the icon image, clears the entry selection and
        // reports null data with POSITION_COMPLETE.
        ivLookAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivLookAll.setImageResource(R.mipmap.video_detail_look_wan);
                mAdapter.reSetSelect(POSITION_COMPLETE);
                if (onVideoBarClickListener != null) {
                    onVideoBarClickListener.onVideoBarClick(null, POSITION_COMPLETE);
                }
            }
        });
        vBlockColor.setBackgroundColor(DUtils.getAppColor(context));
    }

    public void replaceData(SimpleNews wrapBean, List<SubVideoEntity> beans) {
        // The bar is hidden only when both are null; one null still shows it.
        if (wrapBean == null && beans == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // A null wrapBean with entries present takes the "看点" branch. In the "选集" branch tvLookNum
        // keeps its previous text.
        if (wrapBean != null && TextUtils.isEmpty(wrapBean.getVodUrl())) {
            tvLookTitle.setText("选集");
            ivLookAll.setVisibility(GONE);
            currentSelectPosition = 0;
        } else {
            tvLookTitle.setText("看点");
            ivLookAll.setImageResource(R.mipmap.video_detail_look_wan);
            ivLookAll.setVisibility(VISIBLE);
            // Four entries show "5", and a null list shows "1".
            tvLookNum.setText(String.valueOf((beans != null ? beans.size() : 0) + 1));
            currentSelectPosition = POSITION_COMPLETE;
        }

        // A null or empty list leaves the adapter's previous data in place.
        if (beans != null && beans.size() > 0) {
            if (currentSelectPosition != POSITION_COMPLETE) {
                // Marks the caller's first entry selected before handing the list to the adapter.
                beans.get(0).setSelect(true);
            }
            mAdapter.replaceData(beans);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The black icon image marks that a single entry, not the whole video, is chosen.
        VideoSubListAdapter adp = (VideoSubListAdapter) adapter;
        adp.reSetSelect(position);
        ivLookAll.setImageResource(R.mipmap.video_detail_look_wan_black);
        if (onVideoBarClickListener != null) {
            onVideoBarClickListener.onVideoBarClick(adp.getItem(position), position);
        }
    }

    private OnVideoBarClickListener onVideoBarClickListener;

    public OnVideoBarClickListener getOnVideoBarClickListener() {
        return onVideoBarClickListener;
    }

    /**
     * Passing null stops click reports.
     */
    public void setOnVideoBarClickListener(OnVideoBarClickListener onVideoBarClickListener) {
        this.onVideoBarClickListener = onVideoBarClickListener;
    }

    public interface OnVideoBarClickListener {
        void onVideoBarClick(SubVideoEntity data, int position);
    }
}
