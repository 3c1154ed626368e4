/*
 * Computes a string value from a given key string; OssConfig holds three of these.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

public interface KeyConfigValueCreator {
    String valueCreate(String key);
}
