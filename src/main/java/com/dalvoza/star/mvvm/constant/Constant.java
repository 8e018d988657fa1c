/*
 * Holds app-wide constants; TenantId is fixed at 1.
 */
package com.dalvoza.star.mvvm.constant;

public interface Constant {
    /**
     * 创建租户ID
     */
    int TenantId = 1;
}
