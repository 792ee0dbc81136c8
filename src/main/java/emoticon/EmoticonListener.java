/*
 * What an emoticon picker reports: an emoji key typed ("/DEL" for delete), a favourite GIF
 * chosen or long-pressed, a sticker chosen.
 */
package emoticon;

import android.view.View;

import com.zenrelor.im_framework.core.widget.emoji.gifemotion.FavorGifEmotionBean;

public interface EmoticonListener {
    void onEmojiSelected(String key);

    void onGifEmotionSelected(FavorGifEmotionBean favorGifEmotionBean);

    void onFavoriteGifEmotionLongClick(FavorGifEmotionBean favorGifEmotionBean, View anchorView);

    void onStickerSelected(String categoryName, String stickerName);
}
