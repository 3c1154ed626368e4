package com.ixsafen.dznews.mvp.ui.main.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 底部导航tab: title, icons and the template code of the footer item it stands for.
 */
public class TabEntity implements CustomTabEntity {

    private String title;
    private int selectedIcon;
    private int unSelectedIcon;
    private String template;
    /**
     * Network icons of the footer item, normal and selected; may be null.
     */
    private String imgUrl;
    private String imgUrlAction;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon, String template) {
        this(title, selectedIcon, unSelectedIcon, template, null, null);
    }

    public TabEntity(String title, int selectedIcon, int unSelectedIcon, String template, String imgUrl, String imgUrlAction) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.template = template;
        this.imgUrl = imgUrl;
        this.imgUrlAction = imgUrlAction;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }

    public String getTemplate() {
        return template;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlAction() {
        return imgUrlAction;
    }
}
