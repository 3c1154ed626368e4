package com.ixsafen.dznews.mvp.ui;

import android.app.Activity;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.testing.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * J3: the TAPP002 app template routes to the home shell with a centre button.
 */
public class Home2StartTest extends AppTest {

    @Override
    protected String appTemplate() {
        return "TAPP002";
    }

    @Test
    public void tapp002OpensHome2WithCentreButton() {
        Activity home = launchApp();
        assertEquals(Home2Activity.class, home.getClass());
        View centre = find(home, R.id.iv_center_column);
        waitUntil(() -> centre.getVisibility() == View.VISIBLE);
    }
}
