/*
 * Binds the fragment's videoTop view to videoPlayer, on top of the base list fragment's bindings,
 * and clears it again on unbind.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment_ViewBinding;

public class NavigatorVideoFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private NavigatorVideoFragment target;

  @UiThread
  public NavigatorVideoFragment_ViewBinding(NavigatorVideoFragment target, View source) {
    // The base bindings are made first, then the player.
    super(target, source);

    this.target = target;

    // Throws if the layout lacks videoTop or it is not a LiveGSYVideoPlayer.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoTop, "field 'videoPlayer'", LiveGSYVideoPlayer.class);
  }

  @Override
  public void unbind() {
    NavigatorVideoFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;

    // Clears this field before the base class clears its own.
    super.unbind();
  }
}
