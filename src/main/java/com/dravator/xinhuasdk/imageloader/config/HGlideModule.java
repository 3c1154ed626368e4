package com.dravator.xinhuasdk.imageloader.config;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; GlideApp, GlideRequests and GlideRequest are generated for it. No
 * module is declared in the manifest, so manifest parsing is off.
 */
@GlideModule
public final class HGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
