// Stands in for the Instabug SDK's assets cache: an asset (an avatar, an image) is downloaded from its
// URL once into the app's cache directory, off the main thread, and the listener hears how it ended.
package com.instabug.library.internal.storage.cache;

import android.content.Context;

import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.threading.PoolProvider;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class AssetsCacheManager {
    public interface OnDownloadFinished {
        /** The asset is in the cache. */
        void b(AssetEntity entity);

        /** The download failed. */
        void a(Throwable throwable);
    }

    public static void downloadAssetEntity(Context context, String url, OnDownloadFinished listener) {
        File file = new File(context.getCacheDir(), "instabug_assets/" + Integer.toHexString(url.hashCode()));
        PoolProvider.postIOTask(() -> {
            try {
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    try (InputStream in = new URL(url).openStream()) {
                        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
                AssetEntity entity = new AssetEntity();
                entity.c = file;
                listener.b(entity);
            } catch (Exception e) {
                listener.a(e);
            }
        });
    }
}
