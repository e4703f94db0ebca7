/* Stand-in for ConvenientBanner (bigkoo, not served by Maven): a tap on a page. */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
