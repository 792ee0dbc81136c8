/*
 * Empty marker posted when the download queue drains, which stops the service.
 */
package com.zenrelor.common.service.h5cache

class CacheDoneEvent
