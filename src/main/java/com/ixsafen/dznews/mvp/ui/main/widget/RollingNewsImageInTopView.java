/*
 * Builds a rolling headline strip from a layout with the icon placed above, tints that icon, and
 * sends every tap to the rolling news list page. init runs from each constructor, so the views and
 * listeners exist before any public method is called. setRollingData turns CarouselNews items into
 * the models the rolling text shows, and the start, stop and margin methods forward to tvTitle.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.widget.entity.RollingModel;
import com.ixsafen.dznews.mvp.ui.widget.text.RollingTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * 自定义图片上方美 滚动新闻组件 <br>
 * ================================================
 */

public class RollingNewsImageInTopView extends FrameLayout{

    /**
     * The one view whose click listener opens the list page; item clicks are routed through it.
     */
    private View rollingContainer;
    private RollingTextView tvTitle;

    public RollingNewsImageInTopView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RollingNewsImageInTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RollingNewsImageInTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context){
        // Must come before the lookups below, because they search the children this inflate
        // attaches to this view.
        inflate(context, R.layout.rolling_news_red_top_layout,this);
        ImageView ivIcon = findViewById(R.id.iv_recommend);
        // The icon takes the color that DUtils.getAppColor returns for this context.
        ivIcon.setColorFilter(DUtils.getAppColor(context));
        rollingContainer = findViewById(R.id.rolling_container);
        rollingContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("SimpleNewsTitle","今日推荐");
                // Hands the route and a bundle holding a fixed title to PageSkip; nothing about
                // the tapped headline is passed.
                PageSkip.startActivity(context,"/main/RollingNewsListActivity",bundle);
            }
        });
        tvTitle = findViewById(R.id.rolling_title);

        tvTitle.setOnRollingItemClickListener(new RollingTextView.OnRollingItemClickListener() {
            @Override
            public void onRollingItemClick(Object data) {
                // Reuses the container's click handling, so a tap on a rolling item behaves
                // exactly like a tap on the strip.
                rollingContainer.performClick();
            }
        });

    }

    public void setRollingData(List<CarouselNews> title){
        // For null or empty input the previous data is kept, because setData is skipped.
        if(title != null && title.size() > 0){
            List texts = new ArrayList<>();
            for(CarouselNews news : title){
                // Wraps each item in order, so three news items become three RollingModel entries
                // in the same order.
                texts.add(new RollingModel(news));
            }
            tvTitle.setData(texts);
        }
    }

    /**
     * Null-guarded forward to stopAnim; startRolling below mirrors it with startAnim.
     */
    public void stopRolling(){
        if(tvTitle != null){
            tvTitle.stopAnim();
        }
    }

    public void startRolling(){
        if(tvTitle != null){
            tvTitle.startAnim();
        }
    }


    public void setTxtMarginPersent(int persents){
        tvTitle.setTxtMarginPersent(persents);
    }

}
