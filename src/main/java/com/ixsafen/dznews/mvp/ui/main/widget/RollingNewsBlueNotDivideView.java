/*
 * Shows a rolling headline strip under a tinted icon, and any tap on the strip or on a rolling
 * item opens the rolling news list page. Every constructor calls init, which inflates the layout
 * and wires the clicks. Callers then pass in CarouselNews lists and start or stop the animation,
 * and each of those calls is forwarded to tvTitle.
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

public class RollingNewsBlueNotDivideView extends FrameLayout{

    /**
     * The clickable area whose listener is the one route to the list page; taps on rolling items
     * are sent here too.
     */
    private View rollingContainer;
    private RollingTextView tvTitle;

    public RollingNewsBlueNotDivideView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RollingNewsBlueNotDivideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RollingNewsBlueNotDivideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context){
        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls below must run after it.
        inflate(context, R.layout.rolling_news_blue_not_divide_layout,this);
        ImageView ivIcon = findViewById(R.id.iv_recommend);
        // Tints the icon with the color from DUtils.getAppColor, replacing the drawable's own
        // colors.
        ivIcon.setColorFilter(DUtils.getAppColor(context));
        rollingContainer = findViewById(R.id.rolling_container);
        rollingContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The list page always gets the same fixed title under the SimpleNewsTitle key,
                // whichever headline was tapped.
                bundle.putString("SimpleNewsTitle","今日推荐");
                PageSkip.startActivity(context,"/main/RollingNewsListActivity",bundle);
            }
        });
        tvTitle = findViewById(R.id.rolling_title);
        tvTitle.setOnRollingItemClickListener(new RollingTextView.OnRollingItemClickListener() {
            @Override
            public void onRollingItemClick(Object data) {
                // The tapped item's data is ignored; performClick runs the container's listener,
                // so both kinds of tap open the same page.
                rollingContainer.performClick();
            }
        });

    }

    public void setRollingData(List<CarouselNews> title){
        // A null or empty list returns without touching tvTitle, so the headlines shown before
        // stay on screen.
        if(title != null && title.size() > 0){
            List texts = new ArrayList<>();
            for(CarouselNews news : title){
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

    public void startRolling(){
        if(tvTitle != null){
            tvTitle.startAnim();
        }
    }


    /**
     * Passes the percentage straight to tvTitle; this view does not store it.
     */
    public void setTxtMarginPersent(int persents){
        tvTitle.setTxtMarginPersent(persents);
    }
}
