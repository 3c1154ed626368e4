/*
 * No-network callback whose view comes from the layout_empty_no_network layout resource.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine.callback;

import com.dravator.xinhuasdk.R;

public class NoNetWorkCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_no_network;
    }
}
