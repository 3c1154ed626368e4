package com.ixsafen.dznews.mvp.ui.main.entity;

/**
 * 关注界面 推荐关注 返回实体类
 */

public class RecommendAttentionList {
}
