package com.dravator.xinhuasdk.widget.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Web view on the system WebView, the twin of X5AdvancedWebView for pages that don't use X5. The
 * page's own video player is laid over it with AbsoluteLayout params.
 */
public class HAdvancedWebView extends WebView {

    public HAdvancedWebView(Context context) {
        super(context);
    }

    public HAdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Opening links outside the app.
     */
    public static class Browsers {

        private Browsers() {
        }

        /**
         * Shows the url in a browser app; nothing happens when no app can open it.
         */
        public static void openUrl(Activity context, String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No browser installed: the link stays unopened.
            }
        }
    }
}
