package com.ixsafen.dznews.mvp.ui.main.entity;

/**
 * 关注界面 推荐关注实体
 */

public class RecommendAttentionEntity {
}
