// Stands in for the Instabug SDK's assets cache: how a download of an asset ends.
package com.instabug.library.internal.storage.cache;

import com.instabug.library.model.AssetEntity;

public class AssetsCacheManager {
    public interface OnDownloadFinished {
        /** The asset is in the cache. */
        void b(AssetEntity entity);

        /** The download failed. */
        void a(Throwable throwable);
    }
}
