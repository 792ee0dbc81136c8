/*
 * Draws a ring chart in which each StatisticItem gets a coloured arc sized by its share of the sum
 * of all values. Arcs start at startAngle and run clockwise. The constructor reads the ring width
 * and fallback colour from XML, then sets up one stroke paint that every arc reuses.
 * setStatisticsItems stores the list, rewinds currentAngle and schedules a redraw. onDraw computes
 * the ring geometry once, sums the values and draws the arcs end to end, each starting where the
 * previous one stopped. When no item has a positive value, every item instead gets an equal slice
 * in its own colour.
 */
package com.zenrelor.device.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.zenrelor.device.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 环形圆形统计组件
 */
public class CircularStatisticsView extends View {

    /**
     * Canvas angles run clockwise from the 3 o'clock direction, so -120 starts the first arc 30°
     * before 12 o'clock.
     */
    private float startAngle = -120f;
    /**
     * Start angle of the next arc. drawItem advances it, and only setStatisticsItems rewinds it.
     */
    private float currentAngle = startAngle;
    private List<StatisticItem> items = null;
    private float total = 1.0f; // 统计值总和
    private float arcOffset; // 弧圈的半径（环宽中线处）
    private float strokeWidth; // 弧圈的粗度（环的宽度）
    private int mCenterStartX; // 中心开始的横坐标
    private int mCenterEndX; // 中心结束的横坐标
    private Paint paint;
    private int defaultColor; // 默认的数据颜色
    private StatisticItem defaultItem;
    private RectF arcRect;
    /**
     * Counts the arcs drawn in the current onDraw pass; zero afterwards means no item had a
     * positive value.
     */
    private int drawnCount = 0;

    public CircularStatisticsView(Context context) {
        this(context, null);
    }

    public CircularStatisticsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularStatisticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CircularStatisticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
        initPaint();
    }

    /**
     * 标签属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // Converts 10dp to pixels for the screen density, e.g. 30px at density 3.
        float defaultCircularWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.getResources().getDisplayMetrics());
        strokeWidth = defaultCircularWidth;
        defaultColor = Color.parseColor("#CAE9FF");
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircularStatisticsView);
            strokeWidth = array.getDimension(R.styleable.CircularStatisticsView_circular_width, defaultCircularWidth);
            defaultColor = array.getColor(R.styleable.CircularStatisticsView_circular_default_color, Color.parseColor("#CAE9FF"));
            array.recycle();
        }
    }

    /**
     * 绘制数据圈
     *
     * @param canvas 画布
     * @param item   数据
     */
    private void drawItem(Canvas canvas, StatisticItem item) {
        // Items with a value of zero or below draw nothing and leave the angle unchanged.
        if (item != null && item.getValue() > 0) {
            paint.setColor(item.getColor());
            // For values 1 and 3 the total is 4: the first arc sweeps 90° from -120°, moving
            // currentAngle to -30°, and the second sweeps 270° from there. The extra 1° is added
            // only to the drawn sweep, so each arc overlaps the start of the next by one degree.
            float sweepAngle = (item.getValue() / total) * 360f;
            canvas.drawArc(arcRect, currentAngle, sweepAngle + 1f, false, paint);
            currentAngle += sweepAngle;
            drawnCount++;
        }
    }

    /**
     * 计算总的值
     */
    private void computeTotal() {
        if (items != null) {
            // When items is null the previous total is kept. Negative values are summed as well,
            // which lowers the total.
            total = 0f;
            for (StatisticItem item : items) {
                total += item.getValue();
            }
        }
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(defaultColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both fields receive the same value, so the AND is zero only before the first
        // computation, or when the centre rounds to 0. The geometry is therefore built on the
        // first draw and reused afterwards.
        if ((mCenterStartX & mCenterEndX) == 0) {
            // 弧圈的半径及中心位置
            arcOffset = getWidth() / 2 - strokeWidth / 2;
            mCenterStartX = (int) (arcOffset + strokeWidth / 2);
            mCenterEndX = (int) (arcOffset + strokeWidth / 2);
            arcRect = new RectF();
            // Insetting by half the stroke keeps the stroke inside the view: with a 200px view and
            // a 30px stroke, the arc path runs on a 15..185 square.
            arcRect.left = strokeWidth / 2;
            arcRect.top = strokeWidth / 2;
            arcRect.right = getWidth() - strokeWidth / 2;
            arcRect.bottom = getHeight() - strokeWidth / 2;
        }

        if (items == null) {
            items = new ArrayList<>();
        }

        if (items.size() == 0) {
            if (defaultItem == null) {
                defaultItem = new StatisticItem(defaultColor, 1.0f);
            }
            defaultItem.setColor(defaultColor);
            // The placeholder goes into a list of the view's own, so the caller's list (which may be
            // read-only) is left as it was. Its value of 1 draws a full ring in defaultColor.
            items = new ArrayList<>();
            items.add(defaultItem);
        }

        drawnCount = 0;
        computeTotal();
        for (StatisticItem item : items) {
            drawItem(canvas, item);
        }

        // 如果没有设置统计值，则平分全部的画面，并且设置绘制的颜色为列表值
        if (drawnCount == 0) {
            if (defaultItem == null) {
                defaultItem = new StatisticItem(defaultColor, 1.0f);
            }
            // Each item now counts as value 1 over a total equal to the item count, so three items
            // get 120° each; defaultItem is reused with each item's colour.
            total = items.size();
            for (StatisticItem item : items) {
                defaultItem.setColor(item.getColor());
                drawItem(canvas, defaultItem);
            }
        }
    }

    /**
     * 宽高一致
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Uses the smaller of the two spec sizes whatever the mode, so the view is square and the
        // ring is a circle.
        int minSize = Math.min(width, height);
        setMeasuredDimension(minSize, minSize);
    }

    /**
     * 刷新列表
     *
     * @param items 数据
     */
    public void setStatisticsItems(List<StatisticItem> items) {
        this.items = items;
        currentAngle = startAngle;
        // postInvalidate allows this method to be called from a non-UI thread.
        postInvalidate();
    }

    public static class StatisticItem {

        @ColorInt
        private int color;
        private float value;

        public StatisticItem() {

        }

        public StatisticItem(int color, float value) {
            this.color = color;
            this.value = value;
        }

        public float getValue() {
            return value;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }

}
