/* Stand-in for SuspensionIndexBar 1.x (com.mcxtzhang.indexlib, not served here): the vertical letter bar. It tags and sorts its
 * source data, draws the letters, and on touch reports the letter and scrolls the list to its group. */
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class IndexBar extends View {
    public interface onIndexPressedListener {
        void onIndexPressed(int index, String text);

        void onMotionEventEnd();
    }

    private static final List<String> INDEX_STRING = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    private List<String> mIndexDatas = new ArrayList<>(INDEX_STRING);
    private boolean isNeedRealIndex;
    private boolean isSourceDatasAlreadySorted;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private LinearLayoutManager mLayoutManager;
    private TextView mPressedShowTextView;
    private onIndexPressedListener mOnIndexPressedListener;
    /**
     * Nothing here sets it, so it stays 0 and getPosByTag counts no header rows, unlike the
     * library's IndexBar, whose setHeaderViewCount shifts the scroll target past header views.
     */
    private int mHeaderViewCount;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mGapHeight;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setColor(Color.parseColor("#8791AA"));
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        rebuildIndex();
        return this;
    }

    public IndexBar setSourceDatasAlreadySorted(boolean sorted) {
        isSourceDatasAlreadySorted = sorted;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    public void setmOnIndexPressedListener(onIndexPressedListener listener) {
        mOnIndexPressedListener = listener;
    }

    /** Tags (and unless already sorted, sorts) the data, then rebuilds the letters. */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        if (sourceDatas != null && !sourceDatas.isEmpty()) {
            for (BaseIndexPinyinBean bean : sourceDatas) {
                if (bean.isNeedToPinyin()) {
                    String pinyin = toPinyin(bean.getTarget());
                    bean.setBaseIndexPinyin(pinyin);
                    String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
                    bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
                } else if (bean.getBaseIndexPinyin() == null) {
                    bean.setBaseIndexPinyin(bean.getTarget() == null ? "" : bean.getTarget());
                }
            }
            if (!isSourceDatasAlreadySorted) {
                try {
                    Collections.sort(sourceDatas, (a, b) -> {
                    String ta = a.getBaseIndexTag() == null ? "#" : a.getBaseIndexTag();
                    String tb = b.getBaseIndexTag() == null ? "#" : b.getBaseIndexTag();
                    if (!ta.equals(tb)) {
                        if (ta.equals("#")) return 1;
                        if (tb.equals("#")) return -1;
                        return ta.compareTo(tb);
                    }
                    return String.valueOf(a.getBaseIndexPinyin()).compareToIgnoreCase(String.valueOf(b.getBaseIndexPinyin()));
                    });
                } catch (UnsupportedOperationException readOnlyList) {
                    // a read-only list keeps the caller's order
                }
            }
        }
        rebuildIndex();
        return this;
    }

    /**
     * As in the data helper, below API 24 Chinese text stays unconverted here and is tagged '#',
     * while the library spells it as pinyin.
     */
    private static String toPinyin(String text) {
        if (text == null) return "";
        try {
            return android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(text).trim();
        } catch (Throwable t) {
            return text.trim();
        }
    }

    private void rebuildIndex() {
        if (isNeedRealIndex && mSourceDatas != null) {
            List<String> tags = new ArrayList<>();
            for (BaseIndexPinyinBean bean : mSourceDatas) {
                String tag = bean.getBaseIndexTag();
                if (tag != null && !tags.contains(tag)) tags.add(tag);
            }
            mIndexDatas = tags;
        } else if (!isNeedRealIndex) {
            mIndexDatas = new ArrayList<>(INDEX_STRING);
        }
        requestLayout();
        invalidate();
    }

    /** The adapter position of the first item with this tag, or -1. */
    public int getPosByTag(String tag) {
        if (mSourceDatas == null || tag == null) return -1;
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) return i + mHeaderViewCount;
        }
        return -1;
    }

    /** Wrapped, the bar is one letter wide and one line a letter high. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int w = (int) Math.ceil(mPaint.measureText("W")) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(fm.descent - fm.ascent) * mIndexDatas.size() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mGapHeight = mIndexDatas.isEmpty() ? 0 : (h - getPaddingTop() - getPaddingBottom()) / Math.max(mIndexDatas.size(), 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexDatas.isEmpty()) return;
        int gap = mGapHeight > 0 ? mGapHeight : (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            String index = mIndexDatas.get(i);
            float baseline = getPaddingTop() + gap * i + (gap - fm.bottom - fm.top) / 2;
            canvas.drawText(index, (getWidth() - mPaint.measureText(index)) / 2, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                int gap = Math.max(1, (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size());
                int index = (int) ((event.getY() - getPaddingTop()) / gap);
                index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                String text = mIndexDatas.get(index);
                if (mOnIndexPressedListener != null) mOnIndexPressedListener.onIndexPressed(index, text);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.VISIBLE);
                    mPressedShowTextView.setText(text);
                }
                if (mLayoutManager != null) {
                    int pos = getPosByTag(text);
                    if (pos != -1) mLayoutManager.scrollToPositionWithOffset(pos, 0);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPressedShowTextView != null) mPressedShowTextView.setVisibility(View.GONE);
                if (mOnIndexPressedListener != null) mOnIndexPressedListener.onMotionEventEnd();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
