/*
 * Shows a rolling headline strip beside an image panel whose background takes the app color, and
 * it opens the rolling news list page on any tap. init runs from every constructor: it inflates
 * the layout, looks up the three child views, then colors the panel and wires the clicks. Callers
 * supply CarouselNews lists with setRollingData and control the animation with startRolling and
 * stopRolling.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.widget.entity.RollingModel;
import com.ixsafen.dznews.mvp.ui.widget.text.RollingTextView;

import java.util.ArrayList;
import java.util.List;

public class RollingNewsRedNotDivideView extends FrameLayout{

    private View rollingContainer;
    private RollingTextView tvTitle;
    /**
     * The panel behind the image; only its background color is set, once, in init.
     */
    private LinearLayout imageContainer;

    public RollingNewsRedNotDivideView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RollingNewsRedNotDivideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RollingNewsRedNotDivideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context){
        // Attaches the layout's children to this view; every findViewById below depends on this
        // having run.
        inflate(context, R.layout.rolling_news_red_not_divide_layout,this);
        imageContainer = findViewById(R.id.ll_image_container);
        rollingContainer = findViewById(R.id.rolling_container);
        // All three views are looked up before any listener is attached, so both listeners can
        // refer to these fields.
        tvTitle = findViewById(R.id.rolling_title);
        // Unlike an icon tint, this colors the whole panel background with the value from
        // DUtils.getAppColor.
        imageContainer.setBackgroundColor(DUtils.getAppColor(context));
        rollingContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("SimpleNewsTitle","今日推荐");
                PageSkip.startActivity(context,"/main/RollingNewsListActivity",bundle);
            }
        });
        tvTitle.setOnRollingItemClickListener(new RollingTextView.OnRollingItemClickListener() {
            @Override
            public void onRollingItemClick(Object data) {
                // Forwards a rolling item tap to the container, so a single listener decides where
                // taps go.
                rollingContainer.performClick();
            }
        });

    }

    public void setRollingData(List<CarouselNews> title){
        // Only a non-empty list replaces the shown data; null or empty input leaves tvTitle
        // unchanged.
        if(title != null && title.size() > 0){
            List texts = new ArrayList<>();
            for(CarouselNews news : title){
                texts.add(new RollingModel(news));
            }
            tvTitle.setData(texts);
        }
    }

    /**
     * Checks tvTitle for null before forwarding; init assigns it during construction.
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

    /**
     * The percentage goes unchanged to tvTitle.setTxtMarginPersent.
     */
    public void setTxtMarginPersent(int persents){
        tvTitle.setTxtMarginPersent(persents);
    }
}
