/*
 * Binds CarouselNews items to list_item_media cells laid out in two columns. Each cell shows a
 * background image sized to half the usable screen width, an icon, a title, an intro and an
 * optional count of how many have joined.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

/**
 * 本地资源
 */

public class MediaAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {


    /**
     * Pixel height of the background image, computed once in the constructor.
     */
    private int height = 0;

    public MediaAdapter(Context context) {
        super(R.layout.list_item_media);
        // A 1080 px screen gives (1080 - 14) / 2 = 533 px.
        float wid = (DeviceUtils.getScreenWidth(context) - 14) / 2;//本地资源2列平分
        height = (int) wid;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {

        ImageView item_bg = helper.getView(R.id.media_item_bg);
        ImageView item_icon = helper.getView(R.id.media_item_icon);
        TextView item_title = helper.getView(R.id.media_item_title);
        TextView item_intro = helper.getView(R.id.media_item_intro);
        TextView item_info = helper.getView(R.id.media_item_info);

        item_bg.getLayoutParams().height = height;
        item_bg.requestLayout();
        ImageLoader.with(mContext).placeHolder(R.mipmap.ic_launcher).load(item.getBackGroundUrl()).into(item_bg);
        // The icon is loaded without any resizing, unlike the background image above it.
        ImageLoader.with(mContext).placeHolder(R.mipmap.ic_launcher).load(item.getImgUrl()).into(item_icon);
        item_title.setText(item.getTitle());
        // The intro is set when the text is non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(item.getMeno()))
            item_intro.setText(item.getMeno());
        else
            item_intro.setText("");
        // A count of 0 makes the line INVISIBLE, which keeps its space so cells stay the same
        // height.
        if (item.getSubModilars()!=0) {
            item_info.setText(getInfoNums(item.getSubModilars()) + " 家入驻");
            item_info.setVisibility(View.VISIBLE);
        }else {
            item_info.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 传入数量，返回数量字符串
     */
    private String getInfoNums(long num) {
        String nums;
        // Below 10000 the number is printed as is. Values from 10000 to 999999 drop their last
        // four digits and add "w+": 250000 gives "25w+". Values of 1000000 and above are capped to
        // "99w+".
        if (num < 10000) {//少于一万人
            nums = String.valueOf(num);
        } else if (num >= 10000 && num < 1000000) {
            String strNums = String.valueOf(num);
            nums = strNums.substring(0, strNums.length() - 4) + "w+";
        } else {
            nums = "99w+";
        }

        return nums;
    }


}
