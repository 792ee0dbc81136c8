/*
 * Holds the global account's remaining balance, minutes, traffic and SMS as nullable strings, so
 * any field may be absent.
 */
package com.zenrelor.mogo.bean

data class  IglobalResidual(val balance:String?,//账户余额
                             val call_minutes:String?,//语音分钟数
                              val flow:String?,//总流量大小
                            val promotion:String?,//促销和捆绑产品描述
                            val sms_sum:String?//短信数量
                            )
