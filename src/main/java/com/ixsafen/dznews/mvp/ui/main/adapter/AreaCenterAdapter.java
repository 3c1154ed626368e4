/*
 * Feeds an expandable list in which each group shows an area name and each child shows the title
 * of one app under that area, taken from LocalAppParent objects given to setData. The count
 * methods treat a null list or a null sub-list as zero. getGroup and getChild index directly, so
 * positions must come from those counts. Row views are inflated only when no convertView is
 * offered and are otherwise reused.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.core.LocalAppEntity;
import com.ixsafen.dznews.mvp.model.entity.core.LocalAppParent;

import java.util.List;

public class AreaCenterAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Stays null until setData is called, and both counts report 0 in the meantime.
     */
    private List<LocalAppParent> parent = null;

    public AreaCenterAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list
     * show through here.
     */
    public void setData(List<LocalAppParent> parent) {
        this.parent = parent;
        notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getGroupCount() {
        return null == parent ? 0 : parent.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The null check on the outer list runs first, so the group lookup never runs on null.
        // groupPosition must still be in range.
        return null == parent || null == parent.get(groupPosition).getAppSub()
                ? 0
                : parent.get(groupPosition).getAppSub().size();
    }

    @Override
    public LocalAppParent getGroup(int groupPosition) {
        // There is no null or range check, so this is only valid for positions below
        // getGroupCount.
        return parent.get(groupPosition);
    }

    @Override
    public LocalAppEntity getChild(int groupPosition, int childPosition) {
        return parent.get(groupPosition).getAppSub().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child reports id 0, and hasStableIds is false, so ids do not identify
        // rows.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_area_parent, null);
        }
        LocalAppParent group = getGroup(groupPosition);
        TextView textView = convertView.findViewById(R.id.tvAreaParentName);
        // The text is set on every call because a reused row still holds the previous group's
        // name.
        textView.setText(group.getAreaName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_area_child, null);
        }
        LocalAppEntity child = getChild(groupPosition, childPosition);
        TextView textView = convertView.findViewById(R.id.tvAreaAppName);
        // The text is set on every call because a reused child row still holds the previous app
        // title.
        textView.setText(child.getTitle());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected, which lets a click listener on the list receive child
        // clicks.
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }
}
