/*
 * Bus event for pet-related updates that carries a success flag, a type naming which case it
 * reports, or both, depending on the constructor used. Any field the chosen constructor does not
 * set keeps its default: isSuccess is false and type is null.
 */
package com.dalvoza.star.mvvm.ui.bus.event;

import com.dalvoza.star.mvvm.ui.bus.BusEvent;

/**
 * @desc ： 宠物事件
 */
public class PetEvent extends BusEvent {
    public boolean isSuccess;
    /**
     * Null when the event is built with the boolean-only constructor; a switch on a null enum
     * throws NullPointerException.
     */
    public EventTypeEnum type;

    public PetEvent(boolean success) {
        isSuccess = success;
    }

    public PetEvent(EventTypeEnum type) {
        this.type = type;
    }

    public PetEvent(boolean success,EventTypeEnum type) {
        isSuccess = success;
        this.type = type;
    }

    /**
     * 事件类型  派发给谁
     */
    public enum EventTypeEnum {

        /**
         * 宠物广告任务
         */
        Pet_Ad_Task("宠物广告任务"),
        /**
         * 动态更新(发布、删除)成功
         */
        Dynamic_Update_Success("动态更新(发布、删除)成功"),
        /**
         * 充值金币成功
         */
        Pet_Recharge_Gold_Success("充值金币成功"),
        /**
         * 套装合成成功、使用成功
         */
        Pet_Merge_Suit_Success("套装合成成功、使用成功"),
        /**
         *动态更新(赠送)成功
         */
        Dynamic_Give_Success("动态更新(赠送)成功"),
        /**
         * 数字秀穿上或脱下
         */
        Digital_Show_PutOn("数字秀穿上或脱下");


        /**
         * name holds the label passed to each constant; code stays 0 for every current constant
         * because all of them use the one-argument constructor.
         */
        private String name;
        private int code;

        EventTypeEnum(String name) {
            this.name = name;
        }

        EventTypeEnum(String name, int code) {
            this.name = name;
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public int getCode() {
            return code;
        }
    }

}
