package com.dalvoza.star.mvvm.ui.bus;

/**
 * @desc ：编译期解耦，总线接收接口
 */
public interface IBusListener {
    /**
     * 总线分发
     *
     * @param event 事件
     */
    void onBusEvent(BusEvent event);
}
