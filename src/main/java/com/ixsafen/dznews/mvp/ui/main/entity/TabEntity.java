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

    public TabEntity(String title, int selectedIcon, int unSelectedIcon, String template) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.template = template;
    }

    /**
     * The footer item's network icons (imgUrl normal, imgUrlAction selected) are not kept: the
     * tab bar draws the icon resources.
     */
    public TabEntity(String title, int selectedIcon, int unSelectedIcon, String template, String imgUrl, String imgUrlAction) {
        this(title, selectedIcon, unSelectedIcon, template);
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
}
