package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;

import timber.log.Timber;

/**
 *
 * 暂不支持的页面
 *
 */
public class UnsupportFragment extends HBaseFragment {

    @BindView(R.id.upgrade)
    Button upgrade;

    /**
     * Read in initBundle, which must run before the button is clicked.
     */
    private String url;

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        url=DUtils.getAppInitData(mContext).getUrlIndex();
    }

    @Override
    protected void initWidget(Bundle arg0) {
        super.initWidget(arg0);
        upgrade.setBackground(AppColorUtils.newSelectorByGradient(mContext,DUtils.getAppColor(mContext),30));
        upgrade.setOnClickListener(view -> {
            if (TextUtils.isEmpty(url)) {
                Timber.e("onClick: download URL is empty");
            } else {
                if(url.startsWith("www")){
                    url="http://"+url;
                }
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void initData(Bundle arg0) {
        super.initData(arg0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unsupport;
    }

    @Override
    public void setData(Object arg0) {

    }

    @Override
    public void setupFragmentComponent(AppComponent arg0) {

    }
}
