package com.bigkoo.convenientbanner.holder;

/** Stand-in for the ConvenientBanner library: makes a new {@link Holder} for each banner page. */
public interface CBViewHolderCreator<H> {

    H createHolder();
}
