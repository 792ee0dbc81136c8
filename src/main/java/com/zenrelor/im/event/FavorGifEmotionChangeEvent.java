/*
 * An empty marker type whose instances carry no data at all.
 */
package com.zenrelor.im.event;

public class FavorGifEmotionChangeEvent {
}
