/* Stand-in for SuperTextView 3.x (com.coorchice.library, not served here): a TextView that paints its own
 * rounded background (solid colour or a two-colour gradient "shader"), an optional stroke, gradient text
 * (text shader) and up to two state drawables whose taps go to an OnDrawableClickedListener. Reads its stv_* layout attributes by name. */
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.TextView;

public class SuperTextView extends TextView {
    public interface OnDrawableClickedListener {
        void onDrawable1Clicked(SuperTextView stv);

        void onDrawable2Clicked(SuperTextView stv);
    }

    private static final int MODE_LEFT = 0, MODE_TOP = 1, MODE_RIGHT = 2, MODE_BOTTOM = 3, MODE_CENTER = 4;

    private float corner;
    private int solid;
    private float strokeWidth;
    private int strokeColor;
    private boolean shaderEnable;
    private int shaderStartColor;
    private int shaderEndColor;
    private boolean shaderTopToBottom = true;
    private boolean textShaderEnable;
    private int textShaderStartColor;
    private int textShaderEndColor;
    private boolean textShaderTopToBottom = true;
    private Drawable drawable1;
    private Drawable drawable2;
    private boolean showState;
    private boolean showState2;
    private int drawable1Mode = MODE_LEFT;
    private int drawable2Mode = MODE_RIGHT;
    private float drawableWidth, drawableHeight, drawable2Width, drawable2Height;
    private OnDrawableClickedListener drawableClickedListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Rect bounds1 = new Rect();
    private final Rect bounds2 = new Rect();

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) readAttributes(attrs);
    }

    // ---- attributes (read by name, so no declared styleable is needed) ----

    private void readAttributes(AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name == null || !name.startsWith("stv_")) continue;
            String value = attrs.getAttributeValue(i);
            int res = attrs.getAttributeResourceValue(i, 0);
            try {
                switch (name) {
                    case "stv_corner": corner = dimension(value, res); break;
                    case "stv_solid": solid = color(value, res); break;
                    case "stv_stroke_width": strokeWidth = dimension(value, res); break;
                    case "stv_stroke_color": strokeColor = color(value, res); break;
                    case "stv_shaderEnable": shaderEnable = bool(value, res); break;
                    case "stv_shaderStartColor": shaderStartColor = color(value, res); break;
                    case "stv_shaderEndColor": shaderEndColor = color(value, res); break;
                    // Any value but 0 or topToBottom gives a left-to-right gradient here, whereas
                    // the library also has bottom-to-top and right-to-left modes.
                    case "stv_shaderMode": shaderTopToBottom = value == null || value.equals("0") || value.equals("topToBottom"); break;
                    case "stv_textShaderEnable": textShaderEnable = bool(value, res); break;
                    case "stv_textShaderStartColor": textShaderStartColor = color(value, res); break;
                    case "stv_textShaderEndColor": textShaderEndColor = color(value, res); break;
                    // As with the background shader, any value but 0 or topToBottom becomes
                    // left-to-right here, while the library keeps its reversed modes.
                    case "stv_textShaderMode": textShaderTopToBottom = value == null || value.equals("0") || value.equals("topToBottom"); break;
                    case "stv_state_drawable": drawable1 = res != 0 ? getContext().getDrawable(res) : null; break;
                    case "stv_state_drawable2": drawable2 = res != 0 ? getContext().getDrawable(res) : null; break;
                    case "stv_isShowState": showState = bool(value, res); break;
                    case "stv_isShowState2": showState2 = bool(value, res); break;
                    // Names beyond left, top, right, bottom and center, such as the library's fill
                    // and corner placements, fall back to left here.
                    case "stv_state_drawable_mode": drawable1Mode = mode(value); break;
                    case "stv_state_drawable2_mode": drawable2Mode = mode(value); break;
                    case "stv_state_drawable_width": drawableWidth = dimension(value, res); break;
                    case "stv_state_drawable_height": drawableHeight = dimension(value, res); break;
                    case "stv_state_drawable2_width": drawable2Width = dimension(value, res); break;
                    case "stv_state_drawable2_height": drawable2Height = dimension(value, res); break;
                    // Other stv_ attributes, such as the library's per-corner switches, are
                    // ignored here, so every corner is rounded even where a layout picks single
                    // corners.
                    default: break;
                }
            } catch (RuntimeException ignored) {
                // an attribute we cannot read keeps its default
            }
        }
    }

    private float dimension(String value, int res) {
        if (res != 0) return getResources().getDimension(res);
        if (value == null) return 0;
        String v = value.trim();
        int unit = TypedValue.COMPLEX_UNIT_PX;
        String[][] units = {{"dip", "1"}, {"dp", "1"}, {"sp", "2"}, {"px", "0"}};
        for (String[] u : units) {
            if (v.endsWith(u[0])) {
                unit = Integer.parseInt(u[1]);
                v = v.substring(0, v.length() - u[0].length());
                break;
            }
        }
        return TypedValue.applyDimension(unit, Float.parseFloat(v), getResources().getDisplayMetrics());
    }

    private int color(String value, int res) {
        if (res != 0) return getContext().getColor(res);
        return android.graphics.Color.parseColor(value);
    }

    private boolean bool(String value, int res) {
        if (res != 0) return getResources().getBoolean(res);
        return "true".equals(value) || "-1".equals(value);
    }

    private static int mode(String value) {
        if (value == null) return MODE_LEFT;
        switch (value) {
            case "1": case "top": return MODE_TOP;
            case "2": case "right": return MODE_RIGHT;
            case "3": case "bottom": return MODE_BOTTOM;
            case "4": case "center": return MODE_CENTER;
            default: return MODE_LEFT;
        }
    }

    // ---- setters used by the app ----

    public SuperTextView setCorner(float corner) {
        this.corner = corner;
        invalidate();
        return this;
    }

    public int getSolid() {
        return solid;
    }

    public void setSolid(int solid) {
        this.solid = solid;
        invalidate();
    }

    public SuperTextView setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        // Supplies a 1dp width when none is set; the library's setter stores only the colour.
        if (strokeWidth <= 0) strokeWidth = getResources().getDisplayMetrics().density;
        invalidate();
        return this;
    }

    /** Paints the text with a gradient from the text shader start colour to its end colour. */
    public SuperTextView setTextShaderEnable(boolean textShaderEnable) {
        this.textShaderEnable = textShaderEnable;
        invalidate();
        return this;
    }

    public SuperTextView setTextShaderStartColor(int color) {
        this.textShaderStartColor = color;
        invalidate();
        return this;
    }

    public SuperTextView setTextShaderEndColor(int color) {
        this.textShaderEndColor = color;
        invalidate();
        return this;
    }

    /** Sets the first state drawable from a resource. */
    public SuperTextView setDrawable(int drawableRes) {
        this.drawable1 = drawableRes == 0 ? null : getContext().getDrawable(drawableRes);
        invalidate();
        return this;
    }

    /** Shows or hides the first state drawable. */
    public SuperTextView setShowState(boolean showState) {
        this.showState = showState;
        invalidate();
        return this;
    }

    public SuperTextView setOnDrawableClickedListener(OnDrawableClickedListener listener) {
        this.drawableClickedListener = listener;
        return this;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float half = strokeWidth / 2f;
        rect.set(half, half, w - half, h - half);
        float r = Math.min(corner, Math.min(w, h) / 2f);
        paint.setStyle(Paint.Style.FILL);
        if (shaderEnable) {
            paint.setShader(shaderTopToBottom
                    ? new LinearGradient(0, 0, 0, h, shaderStartColor, shaderEndColor, Shader.TileMode.CLAMP)
                    : new LinearGradient(0, 0, w, 0, shaderStartColor, shaderEndColor, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(rect, r, r, paint);
            paint.setShader(null);
        } else if (solid != 0) {
            paint.setColor(solid);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        if (strokeWidth > 0 && strokeColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        if (drawable1 != null && showState) drawState(canvas, drawable1, drawable1Mode, drawableWidth, drawableHeight, bounds1);
        else bounds1.setEmpty();
        if (drawable2 != null && showState2) drawState(canvas, drawable2, drawable2Mode, drawable2Width, drawable2Height, bounds2);
        else bounds2.setEmpty();
        if (textShaderEnable) {
            getPaint().setShader(textShaderTopToBottom
                    ? new LinearGradient(0, getPaddingTop(), 0, h - getPaddingBottom(), textShaderStartColor, textShaderEndColor, Shader.TileMode.CLAMP)
                    : new LinearGradient(getPaddingLeft(), 0, w - getPaddingRight(), 0, textShaderStartColor, textShaderEndColor, Shader.TileMode.CLAMP));
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }

    private void drawState(Canvas canvas, Drawable d, int mode, float dw, float dh, Rect out) {
        int w = getWidth(), h = getHeight();
        int iw = dw > 0 ? (int) dw : Math.min(d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : h / 2, w);
        int ih = dh > 0 ? (int) dh : Math.min(d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : h / 2, h);
        int left, top;
        switch (mode) {
            case MODE_TOP: left = (w - iw) / 2; top = getPaddingTop(); break;
            case MODE_RIGHT: left = w - getPaddingRight() - iw; top = (h - ih) / 2; break;
            case MODE_BOTTOM: left = (w - iw) / 2; top = h - getPaddingBottom() - ih; break;
            case MODE_CENTER: left = (w - iw) / 2; top = (h - ih) / 2; break;
            default: left = getPaddingLeft(); top = (h - ih) / 2; break;
        }
        out.set(left, top, left + iw, top + ih);
        d.setBounds(out);
        d.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawableClickedListener != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX(), y = (int) event.getY();
            if (!bounds1.isEmpty() && bounds1.contains(x, y)) {
                drawableClickedListener.onDrawable1Clicked(this);
                return true;
            }
            if (!bounds2.isEmpty() && bounds2.contains(x, y)) {
                drawableClickedListener.onDrawable2Clicked(this);
                return true;
            }
        }
        if (drawableClickedListener != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX(), y = (int) event.getY();
            if ((!bounds1.isEmpty() && bounds1.contains(x, y)) || (!bounds2.isEmpty() && bounds2.contains(x, y))) return true;
        }
        return super.onTouchEvent(event);
    }
}
