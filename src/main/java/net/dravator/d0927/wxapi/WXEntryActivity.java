/*
 * Adds nothing of its own; all behaviour comes from WXCallbackActivity.
 */
package net.dravator.d0927.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
