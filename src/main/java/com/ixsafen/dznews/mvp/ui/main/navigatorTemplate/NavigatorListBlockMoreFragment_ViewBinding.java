/*
 * ButterKnife binding for NavigatorListBlockMoreFragment. The superclass binding covers the base
 * list views first. The constructor then finds the two required scroll buttons, casts them to
 * ImageView, stores them in the fragment and attaches debouncing listeners that forward to the
 * fragment's onClick. Both views are remembered so that unbind can remove those listeners. unbind
 * clears the target, the fields and the listeners, then delegates to the superclass; calling it
 * twice throws.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment_ViewBinding;

public class NavigatorListBlockMoreFragment_ViewBinding extends BaseListFragment_ViewBinding {
    /**
     * Set while bound and nulled by unbind. The null value marks the bindings as already cleared.
     */
    private NavigatorListBlockMoreFragment target;

    /**
     * Held only so that unbind can detach the click listener from this view.
     */
    private View scrollToTopView;
    private View scrollToBottomView;

    @UiThread
    public NavigatorListBlockMoreFragment_ViewBinding(final NavigatorListBlockMoreFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the layout has no view with this id. The description names the field and the
        // method that depend on it.
        view = Utils.findRequiredView(source, R.id.ivScrollToTop, "field 'ivScrollToTop' and method 'onClick'");
        target.ivScrollToTop = Utils.castView(view, R.id.ivScrollToTop, "field 'ivScrollToTop'", ImageView.class);
        scrollToTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivScrollToBottom, "field 'ivScrollToBottom' and method 'onClick'");
        target.ivScrollToBottom = Utils.castView(view, R.id.ivScrollToBottom, "field 'ivScrollToBottom'", ImageView.class);
        scrollToBottomView = view;
        // Debouncing drops rapid repeat taps, then forwards the tapped view to the fragment's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Order of release: the target reference, the fragment fields, the listeners, then the base
     * list bindings.
     */
    @Override
    public void unbind() {
        NavigatorListBlockMoreFragment target = this.target;
        // Repeated unbind calls fail here once the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivScrollToTop = null;
        target.ivScrollToBottom = null;

        scrollToTopView.setOnClickListener(null);
        scrollToTopView = null;
        scrollToBottomView.setOnClickListener(null);
        scrollToBottomView = null;

        super.unbind();
    }
}
