/*
 * Holds a recognition result made of a header part and a payload part, with plain accessors and a
 * toString that prints both.
 */
package com.dravator.intelligentspeech.aWordRecognize.callback;

public class RecognizeInfo {

    private HeaderInfo header;
    private PayloadInfo payload;

    public HeaderInfo getHeader() {
        return header;
    }

    public void setHeader(HeaderInfo header) {
        this.header = header;
    }

    public PayloadInfo getPayload() {
        return payload;
    }

    public void setPayload(PayloadInfo payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "RecognizeInfo{" +
                "header=" + header +
                ", payload=" + payload +
                '}';
    }
}
