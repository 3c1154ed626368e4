/*
 * Maps each of the six group names to the class whose loadInto supplies that group's routes. Each
 * name equals both the first path segment and the group argument used in that class's entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("news", ARouter$$Group$$news.class);
    routes.put("search", ARouter$$Group$$search.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("welcome", ARouter$$Group$$welcome.class);
  }
}
