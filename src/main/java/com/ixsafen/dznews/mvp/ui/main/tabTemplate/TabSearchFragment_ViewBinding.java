/*
 * Connects a TabSearchFragment to its inflated view. The constructor looks up five views by
 * resource id and stores them in the fragment's fields. unbind later sets those same fields back
 * to null so the fragment stops holding the views. unbind only works after construction, and it
 * can succeed once.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.tag.TagListView;

public class TabSearchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here is how a repeated unbind is detected.
   */
  private TabSearchFragment target;

  @UiThread
  public TabSearchFragment_ViewBinding(TabSearchFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws, naming the field, if source has no view with that id
    // or the view is not of the given class.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.mHotWordsList = Utils.findRequiredViewAsType(source, R.id.tagview, "field 'mHotWordsList'", TagListView.class);
    target.mTvHotTitle = Utils.findRequiredViewAsType(source, R.id.tvHotTitle, "field 'mTvHotTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call fails immediately.
    this.target = null;

    target.etSearch = null;
    target.ivSearch = null;
    target.tvSearch = null;
    target.mHotWordsList = null;
    target.mTvHotTitle = null;
  }
}
