/*
 * Looks up the two views of NavigatorPokeFragment in the inflated layout and assigns them to its
 * fields after the base class binds its own views. unbind clears these fields first and then lets
 * the base class clear its bindings.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment_ViewBinding;

public class NavigatorPokeFragment_ViewBinding extends BaseListFragment_ViewBinding {
	private NavigatorPokeFragment target;

	@UiThread
	public NavigatorPokeFragment_ViewBinding(NavigatorPokeFragment target, View source) {
		super(target, source);
		this.target = target;
		// findRequiredViewAsType fails at bind time if the layout lacks the id or the view has
		// another type.
		target.rl_takePhoto = Utils.findRequiredViewAsType(source, R.id .rlTakePhoto , "field 'rl_takePhoto'", RelativeLayout.class);
		target.iv_bg = Utils.findRequiredViewAsType(source, R.id .vEditBg , "field 'iv_bg'", ImageView.class);
	}

	@Override
	public void unbind() {
		NavigatorPokeFragment target = this.target;
		if (target != null) {
			// Clearing target first makes a second unbind throw "Bindings already cleared."
			// instead of running twice.
			this.target = null;

			target.rl_takePhoto =null;
			target.iv_bg =null;
		}
		else {
			throw new IllegalStateException("Bindings already cleared.");
		}

		super.unbind();
	}
}
