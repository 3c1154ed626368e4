/*
 * Holds one action row: a type tag taken from the ITEM_MINE_* constants, an icon given as a path
 * or a resource id, a name, and extra info. Once a UserConfig is attached, the icon-path and name
 * getters return that config's image URL and title instead of the stored values. While a config is
 * set, setActionItemIconPath and setActionItemName still store values, but those values are not
 * returned.
 */
package com.ixsafen.dznews.mvp.ui.main.entity;

import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;

public class MineActionEntity
{
    public static final int ITEM_MINE_NONE = 0;//无
    public static final int ITEM_MINE_MESSAGE = 1;//我的消息
    public static final int ITEM_MINE_SCORE = 2;//花豆任务
    public static final int ITEM_MINE_COMMENT = 3;//帖子评论
    public static final int ITEM_MINE_COLLECTION = 4;//我的收藏
    public static final int ITEM_MINE_SETTING = 5;//设置中心

    /**
     * Zero means "no icon resource"; actionItemIconRes starts with this value.
     */
    public static final int NO_IOCN_RES = 0;

    /**
     * Stays ITEM_MINE_NONE (0) until setItemTypeTag is called.
     */
    private int itemTypeTag = ITEM_MINE_NONE;

    private String actionItemIconPath = "";
    private int actionItemIconRes = NO_IOCN_RES;
    private String actionItemName = "";
    /**
     * Starts as null, while the other strings start as "".
     */
    private String actionItemAnnexInfo;

    private UserConfig userConfig = null;

    /**
     * Returns userConfig.getImgUrl() whenever a config is set, even if that value is null or
     * empty. Otherwise it returns the stored path, which is "" by default.
     */
    public String getActionItemIconPath()
    {
        if (userConfig != null)
            return userConfig.getImgUrl();

        return actionItemIconPath;
    }

    public void setActionItemIconPath(String actionItemIconPath)
    {
        this.actionItemIconPath = actionItemIconPath;
    }

    public int getActionItemIconRes()
    {
        return actionItemIconRes;
    }

    public void setActionItemIconRes(int actionItemIconRes)
    {
        this.actionItemIconRes = actionItemIconRes;
    }

    /**
     * Uses the same rule as the icon path: a set config's getModilarTitle() wins over the stored
     * name.
     */
    public String getActionItemName()
    {
        if (userConfig != null)
            return userConfig.getModilarTitle();

        return actionItemName;
    }

    public void setActionItemName(String actionItemName)
    {
        this.actionItemName = actionItemName;
    }

    public String getActionItemAnnexInfo()
    {
        return actionItemAnnexInfo;
    }

    public void setActionItemAnnexInfo(String actionItemAnnexInfo)
    {
        this.actionItemAnnexInfo = actionItemAnnexInfo;
    }

    public int getItemTypeTag()
    {
        return itemTypeTag;
    }

    public void setItemTypeTag(int itemTypeTag)
    {
        this.itemTypeTag = itemTypeTag;
    }

    public UserConfig getUserConfig()
    {
        return userConfig;
    }

    /**
     * Passing null makes both overridden getters return the locally stored values again.
     */
    public void setUserConfig(UserConfig userConfig)
    {
        this.userConfig = userConfig;
    }
}
