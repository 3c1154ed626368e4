package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Stand-in for the ConvenientBanner library: makes and fills the view of one banner page. */
public interface Holder<T> {

    /** Creates the page view; called once per page instance. */
    View createView(Context context);

    /** Binds the data item at the given position of the banner's list to the created view. */
    void UpdateUI(Context context, int position, T data);
}
