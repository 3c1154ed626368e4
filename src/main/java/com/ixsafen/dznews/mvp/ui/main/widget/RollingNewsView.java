/*
 * Shows the home page's rolling headline strip with an icon that can be loaded from a URL, and it
 * opens the rolling news list page on any tap. Each constructor calls init, which inflates the
 * layout, wires the container and item clicks to one listener, and stores the icon view last.
 * setRollingIcon loads a remote image into that icon. setRollingData feeds headlines to tvTitle,
 * and the animation methods forward to it.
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

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.widget.entity.RollingModel;
import com.ixsafen.dznews.mvp.ui.widget.text.RollingTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * 自定义 首页滚动新闻组件 <br>
 * ================================================
 */

public class RollingNewsView extends FrameLayout{

    private View rollingContainer;
    private RollingTextView tvTitle;

    public RollingNewsView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RollingNewsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RollingNewsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context){
        inflate(context, R.layout.rolling_news_layout,this);
        rollingContainer = findViewById(R.id.rolling_container);
        // This listener is the only place a tap leads anywhere; the item listener below just calls
        // performClick on this view.
        rollingContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("SimpleNewsTitle","今日推荐");
                // Sends the route with a bundle holding a fixed title under SimpleNewsTitle, the
                // same for every headline.
                PageSkip.startActivity(context,"/main/RollingNewsListActivity",bundle);
            }
        });
        tvTitle = findViewById(R.id.rolling_title);

        tvTitle.setOnRollingItemClickListener(new RollingTextView.OnRollingItemClickListener() {
            @Override
            public void onRollingItemClick(Object data) {
                // The clicked item's data is dropped; the tap reuses the container's listener.
                rollingContainer.performClick();
            }
        });

        // Looked up inside init, so setRollingIcon has a view to load into as soon as construction
        // ends.
        mIvRollingIcon = findViewById(R.id.iv_rolling_icon);
    }

    private ImageView mIvRollingIcon;

    /**
     * ImageLoader shows the recommend_today mipmap while the URL loads, so the icon is not blank
     * before the image arrives.
     */
    public void setRollingIcon(String url) {
        ImageLoader.with(getContext())
                .placeHolder(R.mipmap.recommend_today)
                .load(url)
                .into(mIvRollingIcon);
    }

    public void setRollingData(List<CarouselNews> title){
        // A null or empty list is ignored and the earlier headlines keep rolling.
        if(title != null && title.size() > 0){
            List texts = new ArrayList<>();
            for(CarouselNews news : title){
                // Each CarouselNews becomes one RollingModel, keeping the list order, and setData
                // gets the whole list at once.
                texts.add(new RollingModel(news));
            }
            tvTitle.setData(texts);
        }
    }

    public void stopRolling(){
        if(tvTitle != null){
            tvTitle.stopAnim();
        }
    }

    /**
     * Forwards to startAnim only when tvTitle exists, like stopRolling above.
     */
    public void startRolling(){
        if(tvTitle != null){
            tvTitle.startAnim();
        }
    }

    public void setTxtMarginPersent(int persent){
        tvTitle.setTxtMarginPersent(persent);
    }

}
