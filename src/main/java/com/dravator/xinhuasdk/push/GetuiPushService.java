package com.dravator.xinhuasdk.push;

import com.igexin.sdk.PushService;

/**
 * The app's own push connection service, handed to PushManager.initialize; it runs in the app's
 * process as declared in the manifest.
 */
public class GetuiPushService extends PushService {
}
