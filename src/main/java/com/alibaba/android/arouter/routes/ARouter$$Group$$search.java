/*
 * Registers SearchActivity and SearchResultActivity as ACTIVITY routes of the "search" group, each
 * stored with a RouteMeta path that is its key in lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixsafen.dznews.mvp.ui.search.activity.SearchActivity;
import com.ixsafen.dznews.mvp.ui.search.activity.SearchResultActivity;

import java.util.Map;

public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/search/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/search/searchactivity", "search", null, -1, -2147483648));
    // Both keys share the "/search/Search" prefix but are distinct, so neither put replaces the
    // other.
    atlas.put("/search/SearchResultActivity", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/search/searchresultactivity", "search", null, -1, -2147483648));
  }
}
