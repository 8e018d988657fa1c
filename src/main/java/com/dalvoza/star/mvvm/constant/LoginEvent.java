/*
 * Bus event that carries whether a login attempt succeeded, set once in the constructor.
 */
package com.dalvoza.star.mvvm.constant;

import com.dalvoza.star.mvvm.ui.bus.BusEvent;

/**
 * @desc ： 登录事件
 */
public class LoginEvent extends BusEvent {
    public boolean isSuccess;

    public LoginEvent(boolean success) {
        isSuccess = success;
    }
}
