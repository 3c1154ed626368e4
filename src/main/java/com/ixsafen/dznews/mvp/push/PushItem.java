/*
 * Adapts a detail response of Status, Message and a PushChildItem Data to the BasePushItem
 * interface that notifications read. Data drives the result: its ObjType sets isMulti and
 * isNewsNotification, and its push content, when present, replaces Message as the notification
 * text. Title, image, big picture and dialog are fixed off.
 */
package com.ixsafen.dznews.mvp.push;

import android.text.TextUtils;

import com.dravator.xinhuasdk.push.BasePushItem;
import com.ixsafen.dznews.mvp.model.entity.push.PushChildItem;

public class PushItem extends BasePushItem {
    /**
     * ObjType codes are compared with == against Data's ObjType, or against the entity's ObjType
     * for score changes; a value matching none of them gives a clickable notification with neither
     * isMulti nor isNewsNotification set.
     */
    public static final int PUSH_TYPE_ONLY_NOTIFICATION = 1;
    public static final int PUSH_TYPE_AD_WEB_LIKN = 2;
    public static final int PUSH_TYPE_NEWS_DETAIL = 4;
    public static final int PUSH_TYPE_MESSAGE_CENTER = 8;
    public static final int PUSH_TYPE_SCORE_CHANGE = 16;

    private String Status;
    private String Message;
    private PushChildItem Data;

    @Override
    public boolean isShowBigPictrue() {
        return false;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getContent() {
        // Falls back to Message when Data is absent or its push content is null or empty; for
        // example, Data content "" with Message "hi" yields "hi".
        if (Data == null) {
            return Message;
        } else {
            if (TextUtils.isEmpty(Data.getPushContent())) {
                return Message;
            } else {
                return Data.getPushContent();
            }
        }
    }

    @Override
    public boolean isShowGetuiDialog() {
        return false;
    }

    @Override
    public int getNewsType() {
        return 0;
    }

    @Override
    public boolean isMulti() {
        return Data != null && Data.getObjType() == PUSH_TYPE_MESSAGE_CENTER;
    }

    @Override
    public boolean isNewsNotification() {
        return Data != null && Data.getObjType() == PushItem.PUSH_TYPE_NEWS_DETAIL;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public PushChildItem getData() {
        return Data;
    }

    public void setData(PushChildItem data) {
        Data = data;
    }
}
