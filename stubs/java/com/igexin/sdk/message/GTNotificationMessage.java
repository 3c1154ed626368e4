package com.igexin.sdk.message;

/** Stand-in for the Getui push library: a notification shown by the push service; the stand-in shows none. */
public class GTNotificationMessage {
}
