/*
 * Registers GuideActivity and WelcomeActivity as ACTIVITY routes of the "welcome" group, each
 * keyed by its mixed-case path with the lower-cased path stored in RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixsafen.dznews.mvp.ui.welcome.activity.GuideActivity;
import com.ixsafen.dznews.mvp.ui.welcome.activity.WelcomeActivity;

import java.util.Map;

public class ARouter$$Group$$welcome implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/welcome/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/welcome/guideactivity", "welcome", null, -1, -2147483648));
    // Both entries pass the same null, -1 and Integer.MIN_VALUE values as every other route in
    // these groups.
    atlas.put("/welcome/WelcomeActivity", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/welcome/welcomeactivity", "welcome", null, -1, -2147483648));
  }
}
