/*
 * Loading callback whose view comes from the layout_empty_loading layout resource.
 */
package com.dravator.xinhuasdk.widget.emptyLoadEngine.callback;

import com.dravator.xinhuasdk.R;

public class ProgressCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_loading;
    }
}
