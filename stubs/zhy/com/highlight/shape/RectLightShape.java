/* Stand-in for the Highlight guide library 1.x (zhy.com.highlight, not served here): a (rounded) rectangle cut out around the view. */
package zhy.com.highlight.shape;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class RectLightShape extends BaseLightShape {
    private float rx = 6;
    private float ry = 6;

    public RectLightShape() {
        super();
    }

    public RectLightShape(float dx, float dy, float blurRadius) {
        super(dx, dy, blurRadius);
    }

    public RectLightShape(float dx, float dy, float blurRadius, float rx, float ry) {
        this(dx, dy, blurRadius);
        this.rx = rx;
        this.ry = ry;
    }

    /** Corner radii given in whole pixels. */
    public RectLightShape(float dx, float dy, float blurRadius, int rx, int ry) {
        this(dx, dy, blurRadius, (float) rx, (float) ry);
    }

    @Override
    protected void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (blurRadius > 0) paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        canvas.drawRoundRect(viewPosInfo.rectF, rx, ry, paint);
    }

    @Override
    protected void resetRectF4Shape(RectF viewPosInfoRectF, float dx, float dy) {
        viewPosInfoRectF.inset(-dx, -dy);
    }
}
