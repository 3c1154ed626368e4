package com.dravator.xinhuasdk.model;

/**
 * One bottom tab of the home screen: the fragment it shows, its label, its two icons and its two
 * text colors (all resource ids).
 */
public class FooterTabItem {
    public Class<?> mClx;
    public int titleResId;
    /**
     * Icon of the tab while another tab is selected.
     */
    public int selectedDrawableId;
    /**
     * Icon of the tab while it is selected.
     */
    public int focusDrawableIconId;
    public int normalTextColorId;
    public int focusTextColorId;
    /**
     * The label from the server, which replaces titleResId when set.
     */
    public String titleText;

    public FooterTabItem(Class<?> clx, int titleResId, int selectedDrawableId, int focusDrawableIconId,
                         int normalTextColorId, int focusTextColorId) {
        this.mClx = clx;
        this.titleResId = titleResId;
        this.selectedDrawableId = selectedDrawableId;
        this.focusDrawableIconId = focusDrawableIconId;
        this.normalTextColorId = normalTextColorId;
        this.focusTextColorId = focusTextColorId;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
