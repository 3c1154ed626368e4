package com.dravator.xinhuasdk.widget.carousel;

import android.view.View;

/**
 * Builds the pages of a CarouselView: the layout of one page and how an item fills it.
 */
public interface CarouselViewCreator<E> {

    int layoutId();

    void convert(View itemView, E item);
}
