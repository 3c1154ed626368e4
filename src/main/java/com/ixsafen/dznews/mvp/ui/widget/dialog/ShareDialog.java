/*
 * Builds a bottom-anchored share panel: a four-column grid of platform entries plus a cancel
 * button. The constructor sets up the window and views, but the grid stays empty until initData
 * runs. initData stores the article's texts and urls, creates the share helper and fills the entry
 * list. Tapping an entry records a share statistic, then either passes topic, memo, shareUrl and
 * imgUrl to the helper for the matching platform or copies shareUrl to the clipboard, and then
 * closes the dialog. initData must run before any entry is tapped, because share relies on the
 * helper it creates.
 */
package com.ixsafen.dznews.mvp.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.mvp.tools.statistic.BjdStatisticUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹窗
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * These are entry type codes. Each grid item carries one, and the click handler maps it to a
     * platform or to the copy action, so every value must stay distinct.
     */
    private static final int WEIXIN_SHARE = 0x01;//微信分享
    private static final int WEIXIN_CIRCLE_SHARE = 0x02;//微信朋友圈分享
    private static final int TENCENT_QQ = 0x03;// qq分享
    private static final int TENCENT_QZON = 0x04;//qq空间分享
    private static final int MSN = 0x05;//短信分享
    private static final int COPY = 0x06;//复制链接
    private static final int SINA = 0x07;//新浪微博分享

    private Context context;
    private RecyclerView recyclerView;
    private Button btnCancel;
    private String topic;
    private String memo;
    private String shareUrl;
    private String imgUrl;
    private String newsId;  //文章id
    /**
     * This field is static, so it holds the helper from the most recent initData call of any
     * ShareDialog, and share always goes through it.
     */
    public static BaseShareUtil baseShareUtil;
    private List<OperationBean> operationBeanList = new ArrayList<>();
    /**
     * Only passed to the statistics call; the link that is shared and copied is shareUrl.
     */
    private String linkUrl;

    public ShareDialog(Context context) {
        this(context, R.style.user_default_dialog);
    }

    public ShareDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        Window window = getWindow();
        // Bottom gravity with full width and wrap-content height makes the panel span the screen
        // width and sit on its lower edge, sized to its grid and button.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setContentView(R.layout.share_dialog_layout);
        recyclerView = findViewById(R.id.recyclerView);
        btnCancel = (Button) (window.findViewById(R.id.btnCancel));
        btnCancel.setOnClickListener(this);

    }

    /**
     * The context given to the constructor must be an Activity, or the cast below throws
     * ClassCastException.
     */
    public void initData(BaseShareUtil.IShareCallBack iShareCallBack, String newsId, String topic , String memo, String shareUrl, String imgUrl, String linkUrl){
        this.topic = topic;
        this.memo = memo;
        this.shareUrl = shareUrl;
        this.imgUrl = imgUrl;
        this.newsId = newsId;
        this.linkUrl = linkUrl;
        baseShareUtil = new BaseShareUtil((Activity) context, iShareCallBack);
        // Clearing first keeps repeated calls from duplicating entries in the grid.
        operationBeanList.clear();
        if(!TextUtils.isEmpty("YOUR_WEIXIN_APP_ID")) {
            operationBeanList.add(new OperationBean(context.getString(R.string.weixin), R.mipmap.share_weixin, WEIXIN_SHARE));
            operationBeanList.add(new OperationBean(context.getString(R.string.weixin_cricle), R.mipmap.share_circle, WEIXIN_CIRCLE_SHARE));
        }
        if(!TextUtils.isEmpty("")) {
            operationBeanList.add(new OperationBean(context.getString(R.string.tencent_qq), R.mipmap.share_jw_qq, TENCENT_QQ));
            operationBeanList.add(new OperationBean(context.getString(R.string.tencent_qzone), R.mipmap.share_qzone, TENCENT_QZON));
        }
        if(!TextUtils.isEmpty("YOUR_WEIBO_APP_ID")) {
            operationBeanList.add(new OperationBean(context.getString(R.string.sina), R.mipmap.share_sina, SINA));
        }
        // SMS and copy are added unconditionally and always come last, after whichever platform
        // entries their guards allowed.
        operationBeanList.add(new OperationBean(context.getString(R.string.msn), R.mipmap.share_msn, MSN));
        operationBeanList.add(new OperationBean(context.getString(R.string.copy), R.mipmap.share_copy, COPY));
        // The grid has four columns, so seven entries show as a row of four and a row of three.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(new GridViewAdapter(operationBeanList));
    }

    @Override
    public void onClick(View v) {

        // Only the cancel button is routed here, because grid items get their own listeners in the
        // adapter.
        int viewId = v.getId();
        switch (viewId) {
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }

    /**
     * Goes through the static helper created in initData, so calling this before initData hits a
     * null helper.
     */
    public void share(SHARE_MEDIA share_media) {
        baseShareUtil.shareCustom(topic, memo, shareUrl, imgUrl, share_media);
    }

    class OperationBean {
        String title;
        int iconResId;
        int type;
        public OperationBean(String title, int iconResId, int type) {
            super();
            this.title = title;
            this.iconResId = iconResId;
            this.type = type;
        }
    }

    public class GridViewAdapter extends BaseQuickAdapter<OperationBean, BaseViewHolder> {


        public GridViewAdapter(@Nullable List<OperationBean> data) {
            super(R.layout.item_grid_live_operation, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperationBean item) {
            TextView textView = helper.getView(R.id.textView);
            if (null != item) {
                textView.setText(item.title);
                Drawable drawable = context.getResources().getDrawable(item.iconResId);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set to its minimum size first. The icon is then placed above the title.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, drawable, null, null);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The statistic is logged for every tap, including copy, before the action
                        // itself runs.
                        BjdStatisticUtils.build().share(mContext, newsId, linkUrl);
                        if (item.type == WEIXIN_SHARE) {
                            share(SHARE_MEDIA.WEIXIN);
                        } else if(item.type == SINA){
                            share(SHARE_MEDIA.SINA);
                        } else if (item.type == WEIXIN_CIRCLE_SHARE) {
                            share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        } else if (item.type == TENCENT_QQ) {
                            share(SHARE_MEDIA.QQ);
                        } else if (item.type == TENCENT_QZON) {
                            share(SHARE_MEDIA.QZONE);
                        } else if (item.type == MSN) {
                            share(SHARE_MEDIA.SMS);
                        } else if (item.type == COPY){
                            // Copy shares nothing. It puts shareUrl on the clipboard and confirms
                            // with a toast.
                            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(shareUrl);
                            DZToastUtil.showShort("复制成功");
                        }
                        // Every entry closes the dialog once its action has been started, whatever
                        // its type.
                        dismiss();

                    }
                });
            }
        }
    }

}
