/*
 * Binds DepData items to list_item_dep rows. Each row gets an image loaded with the launcher icon
 * as placeholder, a title, the meno text, and one line that shows the add and reply counts.
 * getInfoNums shortens each count before it is joined into that line.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.core.DepData;

/**
 * ================================================
 * 款项目的适配器
 * ================================================
 */

public class DepAdapter extends BaseQuickAdapter<DepData, BaseViewHolder> {


    public DepAdapter() {
        super(R.layout.list_item_dep);
    }

    @Override
    protected void convert(BaseViewHolder holder, DepData item) {

        ImageView img = holder.getView(R.id.dep_item_img);
        ImageLoader.with(mContext)
                .placeHolder(R.mipmap.ic_launcher)
                .load(item.getImageFile())
                .into(img);

        TextView tvDepTitle = holder.getView(R.id.dep_item_title);
        tvDepTitle.setText(item.getTitle());
        TextView tvDepContent = holder.getView(R.id.dep_item_content);
        tvDepContent.setText(item.getMeno());
        TextView tvDepInfoNum = holder.getView(R.id.dep_item_info);
        // Both counts go through getInfoNums, so a row with 125000 additions and 30 replies reads
        // "新增：12w+ | 回复：30".
        tvDepInfoNum.setText("新增：" + getInfoNums(item.getAddNum()) + " | 回复：" + getInfoNums(item.getReplyNum()));
    }

    /**
     * 新增与回复的数量
     */
    private String getInfoNums(long num) {

        String nums;
        // Below 10000 the number is printed as is, negatives included. From 10000 up to 99999999
        // the last four digits are dropped and "w+" is added: 123456 gives "12w+". Anything at or
        // above 100000000 is capped to "9999w+".
        if (num < 10000) {
            nums = String.valueOf(num);
        } else if (num < 100000000) {
            String strNums = String.valueOf(num);
            nums = strNums.substring(0, strNums.length() - 4) + "w+";
        } else {
            nums = "9999w+";
        }

        return nums;
    }
}
