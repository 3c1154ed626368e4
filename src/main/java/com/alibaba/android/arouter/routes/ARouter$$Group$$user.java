/*
 * Fills the atlas with the ten activity routes of the "user" group. Each is put under a "/user/"
 * key with a RouteMeta whose path is that key in lower case and whose group is "user". Nine keys
 * repeat their target's class name and one does not, so callers must navigate by key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixsafen.dznews.mvp.ui.user.activity.FeedbackActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.FontSizeSettingActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.MineCommentActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.MineMessageActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.ModifyPhoneActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.ModifyPwdActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.ModifyUserNameActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.SettingActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.UserCollectionActivity;
import com.ixsafen.dznews.mvp.ui.user.activity.UserInfoActivity;

import java.util.Map;

/**
 * Keeps no state of its own; the caller owns the map, and any earlier entries under these keys are
 * replaced.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/user/feedbackactivity", "user", null, -1, -2147483648));
    atlas.put("/user/FontSizeSettingActivity", RouteMeta.build(RouteType.ACTIVITY, FontSizeSettingActivity.class, "/user/fontsizesettingactivity", "user", null, -1, -2147483648));
    atlas.put("/user/MineCommentActivity", RouteMeta.build(RouteType.ACTIVITY, MineCommentActivity.class, "/user/minecommentactivity", "user", null, -1, -2147483648));
    atlas.put("/user/MineMessageActivity", RouteMeta.build(RouteType.ACTIVITY, MineMessageActivity.class, "/user/minemessageactivity", "user", null, -1, -2147483648));
    // The three Modify routes are separate keys with separate target classes. Adding another user
    // route means one more put here with the same argument pattern and a lower-cased copy of its
    // key.
    atlas.put("/user/ModifyPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneActivity.class, "/user/modifyphoneactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ModifyPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPwdActivity.class, "/user/modifypwdactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ModifyUserNameActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyUserNameActivity.class, "/user/modifyusernameactivity", "user", null, -1, -2147483648));
    atlas.put("/user/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/user/settingactivity", "user", null, -1, -2147483648));
    atlas.put("/user/UserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/user/userinfoactivity", "user", null, -1, -2147483648));
    // The key "/user/UserSaveActivity" and its stored path "/user/usersaveactivity" point at
    // UserCollectionActivity, so a lookup by "/user/UserCollectionActivity" finds nothing in this
    // map.
    atlas.put("/user/UserSaveActivity", RouteMeta.build(RouteType.ACTIVITY, UserCollectionActivity.class, "/user/usersaveactivity", "user", null, -1, -2147483648));
  }
}
