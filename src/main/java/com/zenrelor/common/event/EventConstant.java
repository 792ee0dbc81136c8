/*
 * Holds the event key string used to signal logging in to IM.
 */
package com.zenrelor.common.event;

public class EventConstant {
    public static final String EVENT_LOGIN_IM="EVENT_LOGIN_IM";//登录IM服务器
}
