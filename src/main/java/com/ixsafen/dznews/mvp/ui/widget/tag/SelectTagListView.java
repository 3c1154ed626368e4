/*
 * Shows tags in a flow layout where at most one is highlighted at a time. Each added Tag is stored
 * in mTags and inflated into a TagView from R.layout.tag, so the list and the child views are kept
 * in the same order. A tag whose isChecked() is true is drawn with the app color as a filled
 * gradient and white text; any other tag gets app-colored text on a transparent gradient. Clicks
 * pass the view and its Tag to the OnTagClickListener. selectTag restyles every child and records
 * the chosen index, and setTags rebuilds everything from scratch.
 */
package com.ixsafen.dznews.mvp.ui.widget.tag;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;
import com.ixsafen.dznews.mvp.ui.widget.tag.model.Tag;

import java.util.ArrayList;
import java.util.List;

public class SelectTagListView extends FlowLayout implements View.OnClickListener {

  private final List<Tag> mTags = new ArrayList<>();

  /**
   * -1 means no tag is selected. selectTag sets this value and setTags resets it to -1.
   */
  private int           selectedPosition = -1;
  private TagListView.OnTagClickListener mOnTagClickListener;
  private Context mContext;

  public SelectTagListView(Context context) {
    super(context);
    mContext = context;
  }

  public SelectTagListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
  }

  public SelectTagListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    mContext = context;
  }

  @Override
  public void onClick(View v) {
    if (v instanceof TagView) {
      final Tag tag = (Tag) v.getTag();
      if (mOnTagClickListener != null) {
        mOnTagClickListener.onTagClick((TagView) v, tag);
      }
    }
  }

  /**
   * The checkEnable argument is not read here: styling depends only on tag.isChecked(). The styles
   * match those that selectTag applies.
   */
  private void inflateTagView(Tag tag, boolean checkEnable) {
    TagView tagView = (TagView) View.inflate(getContext(), R.layout.tag, null);
    String text=tag.getTitle();

    // A title longer than four characters is cut to its first character, an ellipsis and its last
    // two characters. For example, "Technology" (10 characters) becomes "T…gy". Null, empty and
    // short titles are shown unchanged.
    if (!TextUtils.isEmpty(text)&&text.length()>4){
      text=text.substring(0,1)+"…"+text.substring(text.length()-2);
    }
    tagView.setText(text);
    // Storing the Tag on the view lets onClick recover it and lets getViewByTag find the view
    // again.
    tagView.setTag(tag);

    if (tag.isChecked()) {
      tagView.setBackground(AppColorUtils.newSelectorByGradient(mContext, DUtils.getAppColor(mContext), 5));
      tagView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    } else {
      tagView.setTextColor(DUtils.getAppColor(mContext));
      tagView.setBackground(AppColorUtils.newSelectorByGradient(mContext,
          ContextCompat.getColor(mContext, R.color.all_transparent), 5));
    }
    tagView.setOnClickListener(this);
    addView(tagView);
  }


  public void addTag(int tag, String name) {
    addTag(tag, name, false);
  }

  public void addTag(int id, String title, boolean checkEnable) {
    addTag(new Tag(id, title), checkEnable);
  }

  public void addTag(Tag tag) {
    addTag(tag, false);
  }

  public void addTag(Tag tag, boolean checkEnable) {
    mTags.add(tag);
    inflateTagView(tag, checkEnable);
  }

  public void addTags(List<Tag> tags) {
    addTags(tags, false);
  }

  public void addTags(List<Tag> tags, boolean checkEnable) {
    int size = tags.size();
    for (int i = 0; i < size; i++) {
      addTag(tags.get(i), checkEnable);
    }
  }

  /**
   * Returns the live internal list, not a copy; changing it does not add or remove any views.
   */
  public List<Tag> getTags() {
    return mTags;
  }

  /**
   * 获取当前选中的标签的下标，如果没有标签被选中，返回-1
   */
  public int getSelectedPosition() {
    return selectedPosition;
  }

  /**
   * 根据标签对象获取视图对象。
   */
  public View getViewByTag(Tag tag) {
    // findViewWithTag compares tags with equals and returns the first match, or null if none
    // matches.
    return this.findViewWithTag(tag);
  }


  public void removeTag(Tag tag) {
    mTags.remove(tag);
    removeView(getViewByTag(tag));
  }

  public void setOnTagClickListener(TagListView.OnTagClickListener onTagClickListener) {
    mOnTagClickListener = onTagClickListener;
  }

  /**
   * 设置标签列表。
   */
  public void setTags(List<? extends Tag> tags) {
    setTags(tags, false);
  }

  public void setTags(List<? extends Tag> tags, boolean checkEnable) {
    removeAllViews();
    mTags.clear();
    // The old index would point into the previous list, so the selection is cleared before new
    // tags are added.
    selectedPosition = -1;
    int size = tags.size();
    for (int i = 0; i < size; i++) {
      addTag(tags.get(i), checkEnable);
    }
  }

  /**
   * Position counts child views, not entries of mTags. With three tags, selectTag(1) highlights
   * the second one.
   */
  public void selectTag(int position) {
    int count = getChildCount();

    // Every child is first set back to the unselected style, so the previous highlight is removed
    // and at most one tag stays highlighted. Every child must be a TagView or the cast fails.
    for (int i = 0; i < count; i++) {
      TagView tagView = (TagView) getChildAt(i);
      tagView.setTextColor(DUtils.getAppColor(mContext));
      tagView.setBackground(AppColorUtils.newSelectorByGradient(mContext,
          ContextCompat.getColor(mContext, R.color.all_transparent), 5));
    }

    // For an out-of-range position, all tags stay unselected and selectedPosition becomes -1.
    selectedPosition = -1;
    if (position >= 0 && position < getChildCount()) {
      selectedPosition = position;
      TagView tagView = (TagView) getChildAt(position);

      tagView.setBackground(AppColorUtils.newSelectorByGradient(mContext, DUtils.getAppColor(mContext), 5));
      tagView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
    }
  }
}
