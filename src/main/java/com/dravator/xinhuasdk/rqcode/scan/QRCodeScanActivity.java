/*
 * Hosts the scanner screen by placing one QRCodeScanFragment in the fl_content container. The
 * launching intent's extras become the fragment's arguments, which carry the ScanConfig under
 * KEY_CONFIG.
 */
package com.dravator.xinhuasdk.rqcode.scan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.dravator.xinhuasdk.R;

public class QRCodeScanActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinhua_activity_fragment_container);

        Bundle mExtras = getIntent().getExtras();

        String mTag = QRCodeScanFragment.class.getName();

        FragmentManager mFragmentManager = getSupportFragmentManager();

        // The lookup by class-name tag finds a fragment the manager restored after recreation, so
        // a new fragment is added only when none exists.
        Fragment mFragment = mFragmentManager.findFragmentByTag(mTag);

        if (mFragment == null) {
            FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
            mTransaction.add(R.id.fl_content, QRCodeScanFragment.newInstance(mExtras), mTag);
            mTransaction.commitAllowingStateLoss();
        }

    }
}
