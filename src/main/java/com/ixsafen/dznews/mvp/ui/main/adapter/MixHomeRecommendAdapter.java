/*
 * Shows recommended entries as square images with short titles, and the last cell is a "more"
 * placeholder. replaceData drops blank entries and appends an empty CarouselNews as that
 * placeholder, and convert recognises it by its position. The two background drawables and the
 * image size are computed once and shared across all rows.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class MixHomeRecommendAdapter extends BaseQuickAdapter<CarouselNews,BaseViewHolder> {

    /**
     * shape1 is the background of normal items and shape2 that of the last item. The same
     * instances are set on every row.
     */
    private GradientDrawable shape1;
    private GradientDrawable shape2;
    private int imageSize;
    private int padding;

    public MixHomeRecommendAdapter(Context context) {
        super(R.layout.mix_home_nav_item_layout);
        int radius = DensityUtil.dp2px(5);
        shape1 = AppColorUtils.setGradientDrawable(radius, ContextCompat.getColor(context, R.color.news_b_recommend_bg));
        shape2 = AppColorUtils.setGradientDrawable(radius, ContextCompat.getColor(context, R.color.ninegrid_img_bg));
        padding = radius * 2;
        float screenWidth = DeviceUtils.getScreenWidth(context);
        // Assuming 5 dp equals 15 px, padding is 30 px, and a 1080 px screen gives (1080 - 120) /
        // 3.5 = 274 px per side.
        imageSize = (int) ((screenWidth - (padding * 4)) / 3.5);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {
        int pos = helper.getAdapterPosition();
        View bg = helper.getView(R.id.mix_home_recommend_bg);
        TextView more = helper.getView(R.id.mix_home_recommend_more);
        TextView title = helper.getView(R.id.mix_home_recommend_title);
        ImageView img = helper.getView(R.id.mix_home_recommend_img);

        // The image is made square on each bind, and requestLayout applies the changed params.
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        img.requestLayout();

        // 最后一项是"更多"占位项
        if (pos == getItemCount()-1) {
            more.setVisibility(View.VISIBLE);
            bg.setBackground(shape2);
            title.setText("");
            return;
        } else {
            // INVISIBLE keeps the "more" text's space, so normal cells match the placeholder cell.
            more.setVisibility(View.INVISIBLE);
            bg.setBackground(shape1);
            ImageLoader.with(mContext).rectRoundCorner(5).placeHolder(R.mipmap.ic_launcher).load(item.getImgUrl()).into(img);
            if (!TextUtils.isEmpty(item.getTitle())){
                // Titles of up to 5 characters are shown whole. Longer titles keep only their
                // first 4 characters plus "...", so "ABCDEFG" becomes "ABCD...".
                if (item.getTitle().length()<=5){
                    title.setText(item.getTitle());
                }else
                    title.setText(item.getTitle().substring(0,4)+"...");
            } else {
                title.setText("");
            }
        }
    }

    @Override
    public void replaceData(@NonNull Collection<? extends CarouselNews> data) {
        // The argument must be a List that supports remove and add. It is changed in place, so the
        // caller's list ends up filtered and with the placeholder added.
        List<CarouselNews> list = (List<CarouselNews>) data;
        if (list.isEmpty()) {
            super.replaceData(data);
        }else {
            Iterator<CarouselNews> iterator = list.iterator();
            while (iterator.hasNext()){
                CarouselNews news = iterator.next();
                // Entries with id 0 and an empty template are removed.
                if (news.getId() ==0 && TextUtils.isEmpty(news.getTemplate())){
                    iterator.remove();
                }
            }
            // This appended item is the one convert treats as the "more" cell. An empty input gets
            // no placeholder.
            list.add(new CarouselNews());
            super.replaceData(list);
        }
    }
}
