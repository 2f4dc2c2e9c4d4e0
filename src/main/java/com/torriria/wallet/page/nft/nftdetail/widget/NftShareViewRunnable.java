/*
 * When run, reads the onReady callback from the stored NftShareView and invokes it with that same
 * view as the argument.
 */
package com.torriria.wallet.page.nft.nftdetail.widget;

public final class NftShareViewRunnable implements Runnable {
    public final NftShareView shareView;

    public NftShareViewRunnable(NftShareView nftShareView) {
        this.shareView = nftShareView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NftShareView nftShareView = this.shareView;
        nftShareView.getOnReady().invoke(nftShareView);
    }
}
