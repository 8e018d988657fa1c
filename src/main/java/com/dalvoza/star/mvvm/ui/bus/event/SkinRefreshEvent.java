package com.dalvoza.star.mvvm.ui.bus.event;

import com.dalvoza.star.mvvm.ui.bus.BusEvent;

/**
 * @desc ： 通知刷新
 */
public class SkinRefreshEvent extends BusEvent {
}
