/*
 * Emoticon picker of the chat input: a content area over a tab row. Tab 0 lists emoji (and a
 * delete key, "/DEL"), tab 1 the favourite GIFs of FavorGifEmotionManager (tap sends, long press
 * offers removal), tab 2 is the GIF search (its results show elsewhere, so it has no page here),
 * and with isWithSticker one more tab per sticker category found in the app's assets under
 * "sticker/<category>/". Choices go to the EmoticonListener; tab changes to the
 * OnCategoryChangeListener.
 */
package com.zenrelor.im_framework.core.widget.emoji;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenrelor.im_framework.core.widget.emoji.gifemotion.FavorGifEmotionBean;
import com.zenrelor.im_framework.core.widget.emoji.gifemotion.FavorGifEmotionManager;
import com.zenrelor.im_framework.core.widget.emoji.gifemotion.OnCategoryChangeListener;

import java.util.ArrayList;
import java.util.List;

import emoticon.EmoticonListener;

/**
 * The whole layout is built in code. One GridView inside the content FrameLayout serves every
 * page: showing a page swaps the grid's adapter, column count and click listeners.
 */
public class EmoticonPickerView extends LinearLayout {
    /**
     * Passed to onEmojiSelected like any emoji when the delete cell is tapped, so the listener has
     * to compare against this key. The grid shows the cell with its own symbol instead of this
     * text.
     */
    public static final String DELETE_KEY = "/DEL";
    /**
     * Asset root for stickers: each subfolder becomes one tab, and the files inside it become that
     * tab's cells.
     */
    private static final String STICKER_DIR = "sticker";

    private final FrameLayout contentViewContainer;
    private final LinearLayout tabViewContainer;
    private final GridView grid;
    private EmoticonListener listener;
    private OnCategoryChangeListener onCategoryChangeListener;
    private boolean darkMode;
    private boolean withSticker;
    /**
     * -1 means no tab has been chosen yet. refresh then rebuilds the tabs but shows no page, so
     * the content area stays empty until selectTab is called.
     */
    private int selected = -1;
    /**
     * Subfolder names in the order the asset list returns them. Tab index i (i >= 3) maps to entry
     * i - 3.
     */
    private final List<String> stickerCategories = new ArrayList<>();

    public EmoticonPickerView(Context context) {
        this(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentViewContainer = new FrameLayout(context);
        grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setGravity(Gravity.CENTER);
        // The grid has a fixed height of 200dp, so pages with more rows scroll inside it.
        contentViewContainer.addView(grid, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(200)));
        addView(contentViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        HorizontalScrollView tabScroll = new HorizontalScrollView(context);
        tabViewContainer = new LinearLayout(context);
        tabViewContainer.setOrientation(HORIZONTAL);
        tabScroll.addView(tabViewContainer);
        addView(tabScroll, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        // Runs after both containers exist. withSticker is still false here, so only the three
        // fixed tabs are built.
        refresh();
    }

    /**
     * Converts dp to pixels with the display density and truncates the result. For example, at
     * density 1.5, dp(14) gives 21 px and dp(44) gives 66 px.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setEmoticonListener(EmoticonListener listener) {
        this.listener = listener;
    }

    public OnCategoryChangeListener getOnCategoryChangeListener() {
        return onCategoryChangeListener;
    }

    public void setOnCategoryChangeListener(OnCategoryChangeListener onCategoryChangeListener) {
        this.onCategoryChangeListener = onCategoryChangeListener;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        // The background changes here. refresh rebuilds the tabs so their text colour matches, and
        // it also redraws the selected page, whose emoji text colour depends on darkMode.
        setBackgroundColor(darkMode ? Color.rgb(0x00, 0x1E, 0x32) : Color.WHITE);
        refresh();
    }

    public boolean isWithSticker() {
        return withSticker;
    }

    /**
     * true makes refresh list the asset folder. false drops the sticker tabs, and if a sticker tab
     * was selected, selected keeps that index, so reloadPage finds no category and empties the
     * grid.
     */
    public void setWithSticker(boolean withSticker) {
        this.withSticker = withSticker;
        refresh();
    }

    public View getContentViewContainer() {
        return contentViewContainer;
    }

    public View getTabViewContainer() {
        return tabViewContainer;
    }

    /** Rebuilds the tab row (sticker categories are read again) and the shown page. */
    public void refresh() {
        // Cleared first so a repeated refresh does not add the same categories twice.
        stickerCategories.clear();
        if (withSticker) {
            try {
                String[] dirs = getContext().getAssets().list(STICKER_DIR);
                if (dirs != null) {
                    for (String d : dirs) {
                        stickerCategories.add(d);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        tabViewContainer.removeAllViews();
        // The order of titles fixes the tab indices: 0 emoji, 1 favourite GIFs, 2 GIF search, 3
        // onward stickers. For example, categories "a" and "b" give 5 tabs, and tab 4 shows "b".
        List<String> titles = new ArrayList<>();
        titles.add(new String(Character.toChars(0x1F600)));
        titles.add("GIF \u2665");
        titles.add("GIF \uD83D\uDD0D");
        titles.addAll(stickerCategories);
        for (int i = 0; i < titles.size(); i++) {
            // Copied into a final local so each click listener keeps its own tab number.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(14), 0, dp(14), 0);
            tab.setTextColor(darkMode ? Color.WHITE : Color.DKGRAY);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            tabViewContainer.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Restores the earlier choice by calling markTabs and reloadPage directly, so a refresh
        // never notifies the OnCategoryChangeListener.
        if (selected >= 0) {
            markTabs(selected);
            reloadPage(selected);
        }
    }

    /**
     * There is no bounds check. For index 2 or any index without a page, the grid is emptied, but
     * the listener is still told the index (the GIF search tab relies on this).
     */
    public void selectTab(int index) {
        selected = index;
        markTabs(index);
        reloadPage(index);
        if (onCategoryChangeListener != null) {
            onCategoryChangeListener.onCategoryChange(index);
        }
    }

    /**
     * The chosen tab is drawn fully opaque and the others at half alpha. setSelected also lets
     * state-based tab backgrounds react.
     */
    private void markTabs(int index) {
        for (int i = 0; i < tabViewContainer.getChildCount(); i++) {
            tabViewContainer.getChildAt(i).setSelected(i == index);
            tabViewContainer.getChildAt(i).setAlpha(i == index ? 1f : 0.5f);
        }
    }

    /** Fills the content area with page index (0 emoji, 1 favourite GIFs, 3.. sticker categories). */
    public void reloadPage(int index) {
        // Index 2 and any index past the last sticker category fall through to the last branch and
        // clear the grid.
        if (index == 0) {
            showEmoji();
        } else if (index == 1) {
            showFavoriteGifs();
        } else if (index >= 3 && index - 3 < stickerCategories.size()) {
            showStickers(stickerCategories.get(index - 3));
        } else {
            grid.setAdapter(null);
        }
    }

    /**
     * Detaches both listeners and the adapter. The view can still be refreshed, but choices are
     * not reported until setEmoticonListener is called again.
     */
    public void release() {
        listener = null;
        onCategoryChangeListener = null;
        grid.setAdapter(null);
    }

    private void showEmoji() {
        final List<String> keys = new ArrayList<>();
        // The range is inclusive and gives 80 code points. With DELETE_KEY the page has 81 cells,
        // which in 8 columns makes 11 rows, the last holding one cell.
        for (int cp = 0x1F600; cp <= 0x1F64F; cp++) {
            keys.add(new String(Character.toChars(cp)));
        }
        keys.add(DELETE_KEY);
        grid.setNumColumns(8);
        grid.setAdapter(new SimpleAdapter(keys.size()) {
            @Override
            View bind(int position, View convertView) {
                // Reuses the recycled view only when it is a TextView, and otherwise creates one.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setMinHeight(dp(40));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                String key = keys.get(position);
                tv.setText(DELETE_KEY.equals(key) ? "\u232B" : key);
                tv.setTextColor(darkMode ? Color.WHITE : Color.BLACK);
                return tv;
            }
        });
        // Cleared so a long-press handler left from the favourites page cannot fire on emoji
        // positions.
        grid.setOnItemLongClickListener(null);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onEmojiSelected(keys.get(position));
                }
            }
        });
    }

    private void showFavoriteGifs() {
        // A copy taken when the page is shown. Changes to the favourites appear only after the
        // page is shown again, for example through selectTab(1) or refresh.
        final List<FavorGifEmotionBean> gifs = new ArrayList<>(FavorGifEmotionManager.INSTANCE.getAllData());
        grid.setNumColumns(4);
        grid.setAdapter(new SimpleAdapter(gifs.size()) {
            @Override
            View bind(int position, View convertView) {
                ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                // Every cell is 72dp tall and as wide as its column.
                iv.setLayoutParams(new AbsListParams(dp(72)));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                FavorGifEmotionBean bean = gifs.get(position);
                // The thumbnail is preferred. The full GIF URL is used only when the thumbnail URL
                // is null; an empty thumbnail URL is still used.
                String url = bean.getGif_thumb_url() != null ? bean.getGif_thumb_url() : bean.getGif_url();
                Glide.with(iv).load(url).into(iv);
                return iv;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onGifEmotionSelected(gifs.get(position));
                }
            }
        });
        grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onFavoriteGifEmotionLongClick(gifs.get(position), view);
                }
                // Returning true consumes the long press so that an item click does not also fire.
                return true;
            }
        });
    }

    private void showStickers(final String category) {
        final List<String> names = new ArrayList<>();
        try {
            // Lists the files under sticker/<category>. A read failure leaves the page empty.
            String[] files = getContext().getAssets().list(STICKER_DIR + "/" + category);
            if (files != null) {
                for (String f : files) {
                    names.add(f);
                }
            }
        } catch (Exception ignored) {
        }
        grid.setNumColumns(4);
        grid.setAdapter(new SimpleAdapter(names.size()) {
            @Override
            View bind(int position, View convertView) {
                ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                iv.setLayoutParams(new AbsListParams(dp(72)));
                // Glide loads the file straight from the APK assets through the android_asset file
                // URI.
                Glide.with(iv).load("file:///android_asset/" + STICKER_DIR + "/" + category + "/" + names.get(position)).into(iv);
                return iv;
            }
        });
        grid.setOnItemLongClickListener(null);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The listener receives the category and the file name, not a full path.
                    listener.onStickerSelected(category, names.get(position));
                }
            }
        });
    }

    /**
     * GridView cells need AbsListView layout params. Passing only the height keeps every cell at
     * full column width.
     */
    private static class AbsListParams extends android.widget.AbsListView.LayoutParams {
        AbsListParams(int size) {
            super(ViewGroup.LayoutParams.MATCH_PARENT, size);
        }
    }

    /**
     * The adapter knows only how many cells there are, and getItem returns the position itself.
     * Each page keeps its data in the list its bind implementation captures.
     */
    private abstract static class SimpleAdapter extends BaseAdapter {
        private final int count;

        SimpleAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return bind(position, convertView);
        }

        /**
         * Returns the cell view for a position, reusing convertView when it has the right type.
         */
        abstract View bind(int position, View convertView);
    }
}
