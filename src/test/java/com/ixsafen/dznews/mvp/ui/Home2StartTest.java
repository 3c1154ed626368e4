package com.ixsafen.dznews.mvp.ui;

import android.app.Activity;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.activity.NavigatorContentActivity;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * J3: the TAPP002 app template routes to the home shell with a centre button, which opens the
 * upload form of its TUPL004 channel.
 */
public class Home2StartTest extends AppTest {

    @Override
    protected String appTemplate() {
        return "TAPP002";
    }

    @Test
    public void tapp002OpensHome2WhoseCentreButtonOpensTheUploadForm() {
        Activity home = launchApp();
        assertEquals(Home2Activity.class, home.getClass());
        View centre = find(home, R.id.iv_center_column);
        waitUntil(() -> centre.getVisibility() == View.VISIBLE);
        centre.performClick();
        Activity form = next(home);
        assertEquals(NavigatorContentActivity.class, form.getClass());
        waitUntil(() -> form.findViewById(R.id.et_title) != null);
    }
}
