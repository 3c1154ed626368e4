/*
 * No-data callback whose view comes from the layout_empty_no_data layout resource.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine.callback;

import com.dravator.xinhuasdk.R;

public class NoDataCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_no_data;
    }

}
