/*
 * Extends SimpleNews into a section entry with its own Id, Title and list position plus a
 * selection flag, and reports a fixed item type of 28 for every instance.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

public class ThemeSectionEntity extends SimpleNews{

    private int position;

    private boolean mSelect;

    /**
     * The overridden Id and Title accessors below read and write only these two fields of this
     * class.
     */
    private long Id;
    private String Title;

    @Override
    public long getId() {
        return Id;
    }

    @Override
    public void setId(long m_id) {
        this.Id = m_id;
    }

    @Override
    public String getTitle() {
        return Title;
    }

    @Override
    public void setTitle(String m_title) {
        this.Title = m_title;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * True only at position 0; for example, positions 0, 1 and 2 give true, false and false.
     */
    public boolean isFirstViewInGroup(){
        if(position == 0)
            return true;
        else
            return false;
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }


    /**
     * Equality defers wholly to the superclass, so position and mSelect play no part in it.
     */
    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int getItemType() {
        return 28;
    }
}
