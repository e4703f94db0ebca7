/* Stand-in for ConvenientBanner (bigkoo, not served by Maven): makes the holder of each page. */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
