package com.raltavio.client.manager;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;

/**
 * Glide app module that sets the memory and disk cache sizes for the whole app.
 */
public final class CustomGlideModule extends AppGlideModule {

  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }

  /**
   * One figure sizes both caches: 1024 * 1024 * 100 is 104,857,600 bytes, computed in int before
   * it widens to long.
   */
  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    // Cache size used for both the memory cache and the disk cache
    long memoryCacheSizeBytes = 1024 * 1024 * 100; // 100mb
    // Set memory cache size
    builder.setMemoryCache(new LruResourceCache(memoryCacheSizeBytes));
    // Get the external cache folder
    File file = context.getExternalCacheDir();
    // getExternalCacheDir returns null when external storage is unavailable, and Glide then keeps
    // its default disk cache.
    if (null != file) {
      // Disk cache in a sub folder of the external cache folder, with the same size limit
      builder.setDiskCache(new DiskLruCacheFactory(file.getPath(), "chopwords_glide", memoryCacheSizeBytes));
    }
  }
}
