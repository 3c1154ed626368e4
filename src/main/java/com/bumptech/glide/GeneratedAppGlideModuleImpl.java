/*
 * Creates one HGlideModule when constructed and forwards options, component registration and the
 * manifest-parsing flag to that instance, so all app-level Glide setup comes from it.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dravator.xinhuasdk.imageloader.config.HGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Generated for the app's {@link HGlideModule}; Glide finds it by name and takes its options and
 * its request manager factory from here.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final HGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl() {
    appGlideModule = new HGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no module classes are excluded.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // Each call returns a new factory; nothing is cached here.
    return new GeneratedRequestManagerFactory();
  }
}
