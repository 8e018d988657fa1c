/*
 * Bus event describing an app-level occurrence through a success flag, an optional EventTypeEnum
 * value and a playlet id. Each constructor sets only its own arguments and leaves the other fields
 * at Java defaults, so isSuccess starts false and type starts null.
 */
package com.alralin.common.utility.bus.event;

import com.alralin.common.utility.bus.BusEvent;

public class AppEvent extends BusEvent {

    public boolean isSuccess;
    public EventTypeEnum type;
    /**
     * No constructor sets this, so it stays null unless assigned on the public field.
     */
    public Long playletId;

    public AppEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }


    public AppEvent(EventTypeEnum type) {
        this.type = type;
    }

    public AppEvent(boolean isSuccess, EventTypeEnum type) {
        this.isSuccess = isSuccess;
        this.type = type;
    }


    public enum EventTypeEnum {
        MHXQ_LOGIN("密盒sdk登录"),
        HOME_CLASS("首页更多分类"),
        VIP_OPEN("vip会员或手机购买成功"),
        User_Leave("是否离开了app"),
        HOME_PROMOTION("首页点击分类-推广"),
        SIGN("宝付签约"),
        VIP_PAGE("打开Vip页面"),
        XINGZUAN_PAGE("打开星光充值页面"),
        PLAYLET_COLLECT("短剧收藏/取消"),
        PLAYLET_LIKE("短剧点赞/取消"),
        REFRESH_USER_INFO("刷新用户信息"),
        Watch_Time_Stop("当前集停止累计看剧时长"),
        Watch_Time_Pause("暂停累计看剧时长"),
        Watch_Time_Continue("继续累计看剧时长");

        private String name;
        /**
         * Every constant uses the one-argument constructor, so code stays 0 for all of them.
         */
        private int code;

        EventTypeEnum(String name) {
            this.name = name;
        }

        EventTypeEnum(String name, int code) {
            this.name = name;
            this.code = code;
        }
    }
}
