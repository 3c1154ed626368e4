package com.ixsafen.dznews.event;

/**
 * @desc : 首页左菜单切换主机应用后重新加载栏目
 */
public class NotifyChangeApp {
}
