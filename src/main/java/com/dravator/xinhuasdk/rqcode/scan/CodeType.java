package com.dravator.xinhuasdk.rqcode.scan;

/**
 * 识别码的类型
 */
public enum CodeType {
    /**
     * 包含一维码、二维码
     */
    ALL,
    /**
     * 一维码
     */
    ONE_DIMENSION,
    /**
     * 二维码
     */
    TWO_DIMENSION,
    /**
     * 只识别 QR_CODE
     */
    ONLY_QR_CODE,
    /**
     * 只识别 CODE_128
     */
    ONLY_CODE_128,
    /**
     * 只识别 EAN_13
     */
    ONLY_EAN_13,
    /**
     * 高频  包含一维码、二维码
     */
    HIGH_FREQUENCY,
    /**
     * 自定义
     */
    CUSTOM
}
