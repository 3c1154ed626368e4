/*
 * Shows a row of three tabs on the mine page (messages, an image/text mode toggle and settings)
 * and routes their clicks through one onClick switch. The picture mode is read once from
 * ImageLoader at construction and cached in imageMode. Each toggle updates the label and icon and
 * writes the new mode back through ImageLoader.setPictrueMode. The login flag from setLogin is
 * only handed to the settings screen, so it should be set before the user can tap that tab.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;

/**
 * 描述：我的页面头view 横向排列
 */

public class MineHorizontalHeadView extends RelativeLayout implements View.OnClickListener {

    private Context context;

    // 消息跳转
    private RelativeLayout rlTabMessage;
    // 图文模式
    private LinearLayout rlTabImgMode;
    private TextView tvImageMode;
    private ImageView ivImageMode;
    // 设置
    private RelativeLayout rlTabSetting;


    // 是否登录
    private boolean isLogin;

    /**
     * Mode 1 is image mode and mode 2 is text mode. Any other stored value leaves the layout's
     * default label and icon, and it makes the toggle do nothing.
     */
    private int imageMode;

    public MineHorizontalHeadView(Context context) {
        this(context, null);
    }

    public MineHorizontalHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineHorizontalHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.list_view_head_mine_sd, this, true);

        rlTabMessage = view.findViewById(R.id.rlTabMessage);
        rlTabImgMode = view.findViewById(R.id.rlTabImgMode);
        rlTabSetting = view.findViewById(R.id.rlTabSetting);
        tvImageMode = view.findViewById(R.id.tvImageMode);
        ivImageMode = view.findViewById(R.id.ivImageMode);

        rlTabMessage.setOnClickListener(this);
        rlTabImgMode.setOnClickListener(this);
        rlTabSetting.setOnClickListener(this);

        // The mode is read only here, so a change made elsewhere later is not reflected in this
        // view.
        imageMode = ImageLoader.getPictrueTextMode(context);
        setImageModeShow(imageMode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlTabMessage:
                // The message screen is opened by route path with no extras.
                PageSkip.startActivity(getContext(), "/user/MineMessageActivity", null);
                break;
            case R.id.rlTabImgMode:
                //切换图文模式
                if (2 == imageMode) {
                    // For example, starting at 2, a tap shows image mode and stores 1, and the
                    // next tap shows text mode and stores 2.
                    showPicMode();
                    imageMode = 1;
                } else if (1 == imageMode) {
                    showTxtMode();
                    imageMode = 2;
                }
                break;
            case R.id.rlTabSetting:
                //设置
                Bundle bundle = new Bundle();
                // The settings screen receives the login state under the key "hasLogin".
                bundle.putBoolean("hasLogin", isLogin);
                PageSkip.startActivity(getContext(), "/user/SettingActivity", bundle);
                break;
            default:
                break;
        }
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }


    /**
     * The parameter shadows the field, so this only changes the display and the stored setting,
     * not the cached field.
     */
    private void setImageModeShow(int imageMode) {
        if (1 == imageMode) {
            showPicMode();
        } else if (2 == imageMode) {
            showTxtMode();
        }
    }

    private void showTxtMode() {
        tvImageMode.setText("文字模式");
        ivImageMode.setImageResource(R.mipmap.ic_my_center_txt);
        // Persisting is a side effect of showing, so the call made from init also rewrites the
        // stored mode with the value just read.
        ImageLoader.setPictrueMode(context, 2);
    }

    private void showPicMode() {
        tvImageMode.setText("图片模式");
        ivImageMode.setImageResource(R.mipmap.ic_my_center_img);
        ImageLoader.setPictrueMode(context, 1);
    }

}
