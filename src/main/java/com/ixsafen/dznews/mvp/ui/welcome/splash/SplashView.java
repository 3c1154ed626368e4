/*
 * A FrameLayout that hosts splash fragments. On construction it takes the fragment manager from
 * the activity that owns it and gives itself a fixed id. executeSplash then swaps a fragment into
 * that container.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixsafen.dznews.R;

public class SplashView extends FrameLayout {

    private FragmentManager fm;

    public SplashView(@NonNull Context context) {
      this(context,null);
    }

    public SplashView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SplashView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be an Activity, or this cast throws ClassCastException when the view is
        // built.
        fm = ((Activity) context).getFragmentManager();
        // The id must be set here because the replace call below looks up the container by this
        // same id.
        setId(R.id.flashContent);
    }

    public void executeSplash(Fragment fragment){
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes any fragment already in the container, so each call leaves only the
        // newest splash showing.
        ft.replace(R.id.flashContent,fragment);
        ft.commit();
    }
}
