package com.dravator.xinhuasdk.widget.carousel;

import android.view.View;

/**
 * A tap on a carousel page; position indexes the list given to setPages.
 */
public interface OnItemClickListener {
    void onItemClick(View view, CarouselAdapter adapter, int position);
}
