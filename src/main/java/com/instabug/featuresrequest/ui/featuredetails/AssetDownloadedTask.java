/*
 * Main-thread step that stores a downloaded asset's local path on the feature item, then refreshes
 * the comments adapter so the item can redraw with it.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.InstabugSDKLogger;

class AssetDownloadedTask implements Runnable {

    public final AssetDownloadListener parent;
    public final AssetEntity entity;

    public AssetDownloadedTask(AssetDownloadListener parent, AssetEntity entity) {
        this.parent = parent;
        this.entity = entity;
    }

    @Override
    public final void run() {
        // The path is stored even when nothing exists there. The check below only logs that case
        // and does not undo the assignment.
        parent.feature.imagePath = entity.c.getAbsolutePath();
        if (!entity.c.exists()) {
            InstabugSDKLogger.b("IBG-FR", "Asset Entity downloading got FileNotFoundException error");
        }

        parent.adapter.notifyDataSetChanged();
    }
}
