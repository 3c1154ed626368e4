package com.dravator.xinhuasdk.ossUpload.task;

/**
 * 用于添加一些可能需要额外使用的信息
 * <p>
 */

public abstract class TaskExtraInfo {
}
