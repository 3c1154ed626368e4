/*
 * Extends Glide's RequestBuilder with four chainable option setters. Each setter takes the
 * builder's mutable RequestOptions, applies one option, stores the result back in requestOptions
 * and returns this, so the calls add up on one request. Of the classes shown, only GlideRequests
 * constructs it.
 */
package com.dravator.xinhuasdk.imageloader.config;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * RequestBuilder of the generated API, with the request options offered as chained methods.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Package-private, so callers get requests from GlideRequests.as rather than building them.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#placeholder(int)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    // Storing the result in requestOptions lets later setters build on it, and returning this lets
    // the calls chain.
    this.requestOptions = getMutableOptions().placeholder(resourceId);
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#diskCacheStrategy(DiskCacheStrategy)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    // Replaces any strategy set earlier on this request.
    this.requestOptions = getMutableOptions().diskCacheStrategy(strategy);
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#signature(Key)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
    // A different signature gives a different cache key, so the same model with a new key misses
    // results cached under the old one.
    this.requestOptions = getMutableOptions().signature(signature);
    return this;
  }

  /**
   * @see com.bumptech.glide.request.RequestOptions#circleCrop()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> circleCrop() {
    // Stored like the other options, so setters called later act on options that already hold the
    // circle crop.
    this.requestOptions = getMutableOptions().circleCrop();
    return this;
  }
}
