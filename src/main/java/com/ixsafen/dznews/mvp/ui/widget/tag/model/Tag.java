package com.ixsafen.dznews.mvp.ui.widget.tag.model;

/**
 * One tag of a TagListView. Tag objects are also the view tags of their TagViews, so they are
 * compared by identity.
 */
public class Tag {

    private String title;
    private boolean checked;
    /**
     * Drawable resources of the tag view; 0 keeps the list's default.
     */
    private int backgroundResId;
    private int leftDrawableResId;
    private int rightDrawableResId;

    public Tag() {
    }

    /**
     * The id the list is given for the tag is not kept; tags are told apart by identity.
     */
    public Tag(int id, String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getLeftDrawableResId() {
        return leftDrawableResId;
    }

    public int getRightDrawableResId() {
        return rightDrawableResId;
    }
}
