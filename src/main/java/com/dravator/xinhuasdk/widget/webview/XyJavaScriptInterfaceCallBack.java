/*
 * Declares the calls an implementer must handle for the web view widget. Every method returns void
 * except getAppInfo, the only one whose result flows back to the caller. The others take either a
 * plain string (an id, a URL or raw data), a parsed entity from the entity package, or nothing.
 */
package com.dravator.xinhuasdk.widget.webview;

import com.dravator.xinhuasdk.widget.webview.entity.JsonAlertOrToastInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonAppInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonChooseImageInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonConfirmInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonPicInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonShareInfo;
import com.dravator.xinhuasdk.widget.webview.entity.JsonVideoInfo;

import java.util.List;

public interface XyJavaScriptInterfaceCallBack {
    void getData(String s);

    void explore(String forwardId);

    /**
     * The int is passed beside the picture list, and nothing here ties it to a position in that
     * list.
     */
    void previewImage(int image,List<JsonPicInfo> list);

    void playVideo(JsonVideoInfo infoStr);

    void share(JsonShareInfo shareInfo);

    void chooseImage(JsonChooseImageInfo info);

    void confirm(JsonConfirmInfo confirmInfo);

    void alert(JsonAlertOrToastInfo infoStr);

    void hiddenAppbar();

    void openBrowser(String openUrl);

    void openUrl(String openUrl);

    void refreshComment();

    void login();

    void readNews(String jsonId);

    /**
     * These three read controls carry no id, so any tracking of which item they act on lives in
     * the implementer.
     */
    void readNewsPlay();

    void readNewsStop();

    void readNewsPaused();

    void openNews(String newsid);

    void openComment(String commentid);

    void playVrFull(String url);

    void playVideoFull(String url);

    JsonAppInfo getAppInfo();

    void openScreen(String channelId);

}
