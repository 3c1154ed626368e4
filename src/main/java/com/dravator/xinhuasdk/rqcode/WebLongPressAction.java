/*
 * Holds the settings for handling a long press on a web image: whether to respond, which image
 * features (save, QR recognition, share) to enable, and the callbacks for recognition results and
 * custom sharing. The constructor is private, so instances come only from newBuilder() followed by
 * Builder.builder(). The action keeps a reference to the Builder itself, so setters called on that
 * Builder after building still change the action.
 */
package com.dravator.xinhuasdk.rqcode;

public class WebLongPressAction {

    /**
     * Protected, and settable through setBuilder, so the action's settings can be replaced as a
     * whole after it is built.
     */
    protected Builder mBuilder;

    private WebLongPressAction() {
    }

    public Builder getBuilder() {
        return mBuilder;
    }

    public void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * All four flags default to false, so every feature stays off unless its setter is called
         * with true.
         */
        protected boolean isRespond;  //本文件是否响应供应onLongClick的事件
        protected boolean isOpenWebImageSave; //是否开启图片保存功能
        protected boolean isOpenWebImageRqCodeAnalyze; //是否开启分析图片中的二维码功能
        protected boolean isOpenWebImageShare; //是否开启图片分享功能
        protected CodeAnalyzeResult mCodeAnalyzeResult;
        protected CustomHandleShareEvent mCustomHandleShareEvent;

        public boolean isRespond() {
            return isRespond;
        }

        public Builder respond(boolean respond) {
            isRespond = respond;
            return this;
        }

        public boolean isOpenWebImageSave() {
            return isOpenWebImageSave;
        }

        public Builder openWebImageSave(boolean openWebImageSave) {
            isOpenWebImageSave = openWebImageSave;
            return this;
        }

        public boolean isOpenWebImageRqCodeAnalyze() {
            return isOpenWebImageRqCodeAnalyze;
        }

        public Builder openWebImageRqCodeAnalyze(boolean openWebImageRqCodeAnalyze) {
            isOpenWebImageRqCodeAnalyze = openWebImageRqCodeAnalyze;
            return this;
        }

        public boolean isOpenWebImageShare() {
            return isOpenWebImageShare;
        }

        public Builder openWebImageShare(boolean openWebImageShare) {
            isOpenWebImageShare = openWebImageShare;
            return this;
        }

        public CodeAnalyzeResult getCodeAnalyzeResult() {
            return mCodeAnalyzeResult;
        }

        public Builder codeAnalyzeResult(CodeAnalyzeResult codeAnalyzeResult) {
            mCodeAnalyzeResult = codeAnalyzeResult;
            return this;
        }

        public CustomHandleShareEvent getCustomHandleShareEvent() {
            return mCustomHandleShareEvent;
        }

        public Builder customHandleShareEvent(CustomHandleShareEvent customHandleShareEvent) {
            mCustomHandleShareEvent = customHandleShareEvent;
            return this;
        }

        /**
         * Each call makes a new action that shares this same Builder instance, so several built
         * actions see each other's later setter calls.
         */
        public WebLongPressAction builder() {
            WebLongPressAction webLongPressAction = new WebLongPressAction();
            webLongPressAction.setBuilder(this);
            return webLongPressAction;
        }
    }

    /**
     * CodeAnalyzeDialog calls this on the main thread with the decoded QR text, and only when that
     * text is non-empty.
     */
    public interface CodeAnalyzeResult {
        void onRqCodeAnalyzeResult(String result);
    }

    public interface CustomHandleShareEvent{
        /**
         * 执行webImage分享
         *
         * @param localImg localImg 用户长按的webView图片地址
         */
        void onPerformWebImageShare(String localImg);
    }

}
