package com.zenrelor.profile.bean;

/**
 * 积分转赠详情业务类
 */
public class IPointTransfDetailBean {
}
