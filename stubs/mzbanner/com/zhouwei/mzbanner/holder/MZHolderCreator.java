// Stand-in for MZHolderCreator of MZBannerView (com.zhouwei.mzbanner.holder), written from this app's callers.
package com.zhouwei.mzbanner.holder;

/**
 * Gives a new holder for each banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
