package com.lantavel.picture_edit.listener;

/**
 * Called when the "add one more" button of a text sticker is tapped.
 */
public interface IMGAddOneListener {
    void addOneClick();
}
