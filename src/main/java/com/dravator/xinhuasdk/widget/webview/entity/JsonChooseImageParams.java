package com.dravator.xinhuasdk.widget.webview.entity;

import java.util.List;

/**
 * The picked images sent to webJSBridge.chooseImageSuccess.
 */
public class JsonChooseImageParams {
    private List<String> imgDatas;

    public void setImgDatas(List<String> imgDatas) {
        this.imgDatas = imgDatas;
    }
}
