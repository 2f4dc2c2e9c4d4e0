/*
 * Receives the result of downloading one asset for a feature item. A downloaded entity is handed
 * to a main-thread AssetDownloadedTask, which updates the item and the comments adapter; a failure
 * is only logged under the IBG-FR tag.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import com.instabug.featuresrequest.models.FeatureItem;
import com.instabug.library.internal.storage.cache.AssetsCacheManager;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

class AssetDownloadListener implements AssetsCacheManager.OnDownloadFinished {

    public final CommentsAdapter adapter;
    public final FeatureItem feature;

    public AssetDownloadListener(CommentsAdapter adapter, FeatureItem feature) {
        this.adapter = adapter;
        this.feature = feature;
    }

    /**
     * The item and adapter are not touched here. The work is posted as an AssetDownloadedTask on
     * the main thread, so the adapter refresh happens on the thread that draws the list.
     */
    @Override
    public final void b(AssetEntity entity) {
        PoolProvider.postMainThreadTask(new AssetDownloadedTask(this, entity));
    }

    @Override
    public final void a(Throwable throwable) {
        InstabugSDKLogger.c("IBG-FR", "Asset Entity downloading got error", throwable);
    }
}
