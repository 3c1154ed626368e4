package com.dravator.xinhuasdk.imageloader.config;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The entry point of Glide's generated API for this app: {@code GlideApp.with(context)} returns
 * {@link GlideRequests} (see com.bumptech.glide.GeneratedRequestManagerFactory).
 */
public final class GlideApp {
  private GlideApp() {
  }

  /**
   * @see Glide#with(Context)
   */
  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
