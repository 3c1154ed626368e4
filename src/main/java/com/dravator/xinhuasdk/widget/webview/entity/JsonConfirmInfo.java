/*
 * Holds the text for a two-button confirmation: a title, a message, and for each of the sure and
 * cancel buttons a label paired with a value string. All six fields are Strings that start as
 * null. They are read and written only through plain getters and setters with no checks.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

public class JsonConfirmInfo {
    private String title;
    private String message;
    private String btnSure;
    /**
     * The value is kept apart from the button label, so the text shown and the string reported for
     * that button can differ.
     */
    private String sureValue;
    private String btnCancel;
    private String cancelValue;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBtnSure() {
        return btnSure;
    }

    public void setBtnSure(String btnSure) {
        this.btnSure = btnSure;
    }

    public String getSureValue() {
        return sureValue;
    }

    public void setSureValue(String sureValue) {
        this.sureValue = sureValue;
    }

    public String getBtnCancel() {
        return btnCancel;
    }

    public void setBtnCancel(String btnCancel) {
        this.btnCancel = btnCancel;
    }

    public String getCancelValue() {
        return cancelValue;
    }

    public void setCancelValue(String cancelValue) {
        this.cancelValue = cancelValue;
    }

    @Override
    public String toString() {
        // Unset fields print as the text null inside the quotes, e.g. title='null', because string
        // concatenation turns a null reference into that word.
        return "JsonConfirmInfo{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", btnSure='" + btnSure + '\'' +
                ", sureValue='" + sureValue + '\'' +
                ", btnCancel='" + btnCancel + '\'' +
                ", cancelValue='" + cancelValue + '\'' +
                '}';
    }
}
