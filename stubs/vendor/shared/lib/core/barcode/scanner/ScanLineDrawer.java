// Stand-in for the scanner library's ScanLineDrawer: the viewfinder's moving laser line, a bar with a given corner radius.
package vendor.shared.lib.core.barcode.scanner;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class ScanLineDrawer {
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float left;
    private float top;
    private float width;
    private float height;

    public ScanLineDrawer(float radius) {
        this.radius = radius;
        paint.setColor(Color.GREEN);
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public void draw(Canvas canvas) {
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
