/*
 * Lays out a grid menu of CarouselNews cells whose last cell is a fixed "more" entry. replaceData
 * strips placeholder items and appends one blank item to stand for that cell. convert then draws
 * the cells before it with the stroked frame, the card background and a blurred, rounded image,
 * and draws the last one with the alternate background and the more label. The shapes and colours
 * are built once in the constructor and reused by every cell.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class NineGridMenuAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    /**
     * Holds the ninegrid_banner_bg_up colour, which fills the stroke shape and the more cell's
     * title and frame.
     */
    private int                white;
    private int                strokeColor;
    private GradientDrawable   strokeShape;
    private GradientDrawable   bgShape1;
    private GradientDrawable   bgShape2;
    private float totalWidth;
    private String             more;

    public NineGridMenuAdapter(Context context) {
        super(R.layout.list_item_ninegrid_menu);
        white = ContextCompat.getColor(context, R.color.ninegrid_banner_bg_up);
        int bgColor = ContextCompat.getColor(context, R.color.ninegrid_menu_bg);
        strokeColor = ContextCompat.getColor(context, R.color.ninegrid_title_bg);
        int imgBgColor = ContextCompat.getColor(context, R.color.ninegrid_img_bg);
        int strokeWidth = (int) DeviceUtils.dpToPixel(context, 1);
        // Screen width less 40dp, counted in whole pixels per dp. At 1080px and 3x density that is
        // 1080 - 120 = 960, so each image is 960 / 3 = 320px tall.
        totalWidth = DeviceUtils.getScreenWidth(context) - strokeWidth * 40;

        strokeShape = AppColorUtils.setGradientDrawable(0, white, strokeWidth, strokeColor);
        bgShape1 = AppColorUtils.setGradientDrawable(strokeWidth * 3, bgColor);
        bgShape2 = AppColorUtils.setGradientDrawable(strokeWidth * 3, imgBgColor);

        more = context.getString(R.string.text_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {

        ImageView imageView = helper.getView(R.id.menu_item_img);
        TextView menuTitle = helper.getView(R.id.menu_item_title);
        View stroke = helper.getView(R.id.menu_item_stroke);
        View bg = helper.getView(R.id.menu_item_bg);

        // Subtracts the header rows so that position counts data items from zero.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = (int) (totalWidth / 3f);
        imageView.setLayoutParams(layoutParams);

        // Both branches set the image, both backgrounds and the title, so a recycled cell never
        // keeps the other branch's look.
        if (position < getItemCount() - 1) {
            stroke.setBackground(strokeShape);
            menuTitle.setBackgroundColor(strokeColor);
            bg.setBackground(bgShape1);
            ImageLoader.with(mContext)
                    .placeHolder(R.mipmap.ic_launcher)
                    .blur(3)
                    .rectRoundCorner(3)
                    .load(item.getImgUrl()).into(imageView);
            menuTitle.setText(item.getTitle());
        } else if (position == getItemCount() - 1) {
            // the last cell is the "more" entry
            imageView.setImageDrawable(null);
            bg.setBackground(bgShape2);
            menuTitle.setText(more);
            menuTitle.setBackgroundColor(white);
            stroke.setBackgroundColor(white);
        }
    }

    @Override
    public void replaceData(@NonNull Collection<? extends CarouselNews> newData) {
        // Works on the caller's collection itself, which must be a List: placeholders are removed
        // from it and the blank item is appended to it.
        List<CarouselNews> list = (List<CarouselNews>) newData;
        // An empty list is passed on unchanged, so no more cell is shown.
        if (list.isEmpty()) {
            super.replaceData(newData);
            return;
        }

        // drop placeholder entries, then append one for the "more" cell
        Iterator<CarouselNews> iterator = list.iterator();
        while (iterator.hasNext()) {
            CarouselNews item = iterator.next();
            // An item counts as a placeholder when its id is 0 and its template is empty or null.
            if (item.getId() == 0 && TextUtils.isEmpty(item.getTemplate())) {
                iterator.remove();
            }
        }
        list.add(new CarouselNews());
        super.replaceData(list);
    }
}
