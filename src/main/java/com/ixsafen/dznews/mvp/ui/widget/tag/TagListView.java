/*
 * Lays out tags in a flow layout with styling that the caller can configure. Each added Tag is
 * recorded in mTags and inflated into a TagView. When a tag is inflated, the list-wide text color
 * and background are applied, falling back to defaults if unset; then any background and side
 * icons set on that tag override them. Settings are read only at inflation, so setters must be
 * called before addTag or setTags to affect those tags. Clicks pass the view and its Tag to the
 * OnTagClickListener.
 */
package com.ixsafen.dznews.mvp.ui.widget.tag;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.tag.model.Tag;

import java.util.ArrayList;
import java.util.List;

public class TagListView extends FlowLayout implements View.OnClickListener {

  public static interface OnTagClickListener {
    void onTagClick(TagView view, Tag tag);
  }

  public static interface OnTagCheckedChangedListener {
    void onTagCheckedChanged(TagView view, Tag tag);
  }

  /**
   * Holds the tags in the same order as their child views.
   */
  private final List<Tag> mTags = new ArrayList<>();

  private int mTagViewBackgroundResId;
  private int mTagViewTextColorResId;
  private boolean mIsDeleteMode;

  private OnTagClickListener mOnTagClickListener;
  private OnTagCheckedChangedListener mOnTagCheckedChangedListener;

  public TagListView(Context context) {
    super(context);
    init();
  }

  public TagListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public TagListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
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


  private void inflateTagView(Tag tag, boolean checkEnable) {
    TagView tagView = (TagView) View.inflate(getContext(), R.layout.tag, null);
    tagView.setText(tag.getTitle());
    tagView.setTag(tag);

    // Zero means unset. It is replaced by the resolved black color, and that value is kept for
    // every later tag. The field holds a color value that is passed directly to setTextColor.
    if (mTagViewTextColorResId == 0) {
      mTagViewTextColorResId = getResources().getColor(R.color.black);
    }

    tagView.setTextColor(mTagViewTextColorResId);

    // Any non-positive value counts as unset and falls back to R.drawable.tag_bg.
    if (mTagViewBackgroundResId <= 0) {
      mTagViewBackgroundResId = R.drawable.tag_bg;
    }
    tagView.setBackgroundResource(mTagViewBackgroundResId);
    tagView.setChecked(tag.isChecked());
    tagView.setCheckEnable(checkEnable);

    // Delete mode sets the right padding to 5dp converted with the display density; for example,
    // at density 2.0 this becomes 10 pixels. Only tags inflated while the mode is on are affected.
    if (mIsDeleteMode) {
      int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
          getContext().getResources().getDisplayMetrics());
      tagView.setPadding(tagView.getPaddingLeft(), tagView.getPaddingTop(), padding,
          tagView.getPaddingBottom());
    }
    // This runs after the list-wide background, so a tag's own background wins.
    if (tag.getBackgroundResId() > 0) {
      tagView.setBackgroundResource(tag.getBackgroundResId());
    }

    // If either side has an icon, both sides are set at once; a resource id of 0 leaves that side
    // empty.
    if (tag.getLeftDrawableResId() > 0 || tag.getRightDrawableResId() > 0) {
      tagView.setCompoundDrawablesWithIntrinsicBounds(tag.getLeftDrawableResId(), 0,
          tag.getRightDrawableResId(), 0);
    }
    tagView.setOnClickListener(this);
    addView(tagView);
  }

  private void init() {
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

  public List<Tag> getTags() {
    return mTags;
  }

  /**
   * 根据标签对象获取视图对象。
   */
  public View getViewByTag(Tag tag) {
    return this.findViewWithTag(tag);
  }


  public void removeTag(Tag tag) {
    mTags.remove(tag);
    removeView(getViewByTag(tag));
  }

  /**
   * Only tags inflated after this call are affected; existing views keep their padding.
   */
  public void setDeleteMode(boolean deleteMode) {
    mIsDeleteMode = deleteMode;
  }

  public void setOnTagCheckedChangedListener(
      OnTagCheckedChangedListener onTagCheckedChangedListener) {
    mOnTagCheckedChangedListener = onTagCheckedChangedListener;
  }

  public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
    mOnTagClickListener = onTagClickListener;
  }

  /**
   * 设置标签的背景。
   */
  public void setTagViewBackgroundRes(int tagViewBackground) {
    mTagViewBackgroundResId = tagViewBackground;
  }

  /**
   * 设置标签的文字颜色。
   */
  public void setTagViewTextColorRes(@ColorInt int tagViewTextColorResId) {
    mTagViewTextColorResId = tagViewTextColorResId;
  }

  /**
   * 设置标签列表。
   */
  public void setTags(List<? extends Tag> tags) {
    setTags(tags, false);
  }

  /**
   * All views and list entries are removed first. The elements of the given list are added one by
   * one, but the list object itself is not kept.
   */
  public void setTags(List<? extends Tag> tags, boolean checkEnable) {
    removeAllViews();
    mTags.clear();
    int size = tags.size();
    for (int i = 0; i < size; i++) {
      addTag(tags.get(i), checkEnable);
    }
  }


}
