/*
 * Maps between an image rectangle and a zoomable region, viewport, of a view rectangle.
 * updateMatrix picks the viewport from zoom and the stored center, keeps it inside viewRect, and
 * takes the centered part of the image that has the viewport's aspect as imageBounds. From these
 * it derives per-axis scales and a Matrix that maps view to image coordinates, as viewToImage
 * does. setImageSize, setViewRect, setZoom and pan each change state and call updateMatrix. The
 * point and rect helpers read the latest result, and the constructor itself calls updateMatrix, so
 * an override runs during construction.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public class ViewTransform {
    /**
     * The part of viewRect currently shown, in view coordinates.
     */
    public Rect viewport;
    public Rect viewRect;
    /**
     * The part of the image mapped onto viewport.
     */
    public RectF imageBounds;
    public Matrix matrix;
    public Rect imageRect;
    /**
     * At 1 the viewport is the whole viewRect; setZoom accepts only values in (0, 1].
     */
    public float zoom;
    public TransformListener listener;
    /**
     * Viewport center kept between updates so zoom and pan work around it; setViewRect resets it
     * to the view center.
     */
    private float centerX;
    private float centerY;
    protected float scaleX;
    protected float scaleY;
    private Point delta;

    public ViewTransform(Rect viewRect, Rect imageRect) {
        this.zoom = 1.0F;
        this.viewport = new Rect();
        this.imageBounds = new RectF();
        this.matrix = new Matrix();
        this.delta = new Point();
        this.imageRect = imageRect;
        this.viewRect = viewRect;
        this.centerX = viewRect.centerX();
        this.centerY = viewRect.centerY();
        updateMatrix();
    }

    protected void updateMatrix() {
        int vw = this.viewRect.width();
        int vh = this.viewRect.height();
        // Exactly 1 skips sizing and clamping, so the viewport is the view rect.
        if (this.zoom == 1.0F) {
            this.viewport.set(this.viewRect);
        } else {
            float viewAspect = ((float) vw) / vh;
            float imageAspect = ((float) this.imageRect.width()) / this.imageRect.height();
            int w;
            int h;
            // For a 200x100 view, a square image and zoom 0.5: w = 50 and h = min(50, max(25, 50))
            // = 50, so the half-height grows to the image aspect but never past half the view
            // height.
            if (viewAspect > imageAspect) {
                w = (int) ((vw * this.zoom) / 2.0f);
                h = (int) Math.min(vh / 2, Math.max((vh * this.zoom) / 2.0f, w / imageAspect));
            } else {
                h = (int) ((vh * this.zoom) / 2.0f);
                w = (int) Math.min(vw / 2, Math.max((vw * this.zoom) / 2.0f, h * imageAspect));
            }
            this.viewport.set(((int) this.centerX) - w, ((int) this.centerY) - h, ((int) this.centerX) + w, ((int) this.centerY) + h);
            // An out-of-bounds viewport is shifted, not resized; a center x of 20 with w 50 gives
            // left -30, so dx is 30 when viewRect starts at 0.
            if (!this.viewRect.contains(this.viewport)) {
                int dx = 0;
                int dy = 0;
                if (this.viewport.left < this.viewRect.left) {
                    dx = this.viewRect.left - this.viewport.left;
                } else if (this.viewport.right > this.viewRect.right) {
                    dx = this.viewRect.right - this.viewport.right;
                }
                if (this.viewport.top < this.viewRect.top) {
                    dy = this.viewRect.top - this.viewport.top;
                } else if (this.viewport.bottom > this.viewRect.bottom) {
                    dy = this.viewRect.bottom - this.viewport.bottom;
                }
                this.viewport.offset(dx, dy);
            }
        }
        // The center is read back after clamping so a later pan starts from the shifted position.
        this.centerX = this.viewport.centerX();
        this.centerY = this.viewport.centerY();
        // With a zero-size image or viewport, the bounds, scales and matrix keep their previous
        // values and no listener is called.
        if (this.imageRect.height() != 0 && this.imageRect.width() != 0 && this.viewport.width() != 0 && this.viewport.height() != 0) {
            float imgAspect = ((float) this.imageRect.width()) / this.imageRect.height();
            float vpAspect = ((float) this.viewport.width()) / this.viewport.height();
            float width;
            float height;
            // An image wider than the viewport's aspect keeps its full height and is cropped on
            // the sides: a 200x100 image and a square viewport give width 100, x0 50, imageBounds
            // 50..150.
            if (imgAspect >= vpAspect) {
                height = (float) this.imageRect.height();
                width = height * vpAspect;
            } else {
                width = (float) this.imageRect.width();
                height = width / vpAspect;
            }
            float x0 = (((float) this.imageRect.width()) - width) / 2.0f;
            float y0 = (((float) this.imageRect.height()) - height) / 2.0f;
            this.imageBounds.set(x0, y0, x0 + width, y0 + height);
            this.scaleX = this.viewport.width() / width;
            this.scaleY = this.viewport.height() / height;
            this.matrix.reset();
            // Translating and then scaling gives (v - viewport.left) / scaleX + imageBounds.left,
            // the same mapping as viewToImage.
            this.matrix.postTranslate((this.imageBounds.left * this.scaleX) - this.viewport.left, (this.imageBounds.top * this.scaleY) - this.viewport.top);
            this.matrix.postScale(1.0f / this.scaleX, 1.0f / this.scaleY);
            if (null != this.listener) {
                this.listener.onTransformChanged();
            }
        }
    }

    public final void setImageSize(int w, int h) {
        this.imageRect.set(0, 0, w, h);
        updateMatrix();
    }

    public final void setViewRect(Rect rect) {
        this.viewRect.set(rect);
        this.centerX = this.viewRect.centerX();
        this.centerY = this.viewRect.centerY();
        updateMatrix();
    }

    public final void setZoom(float zoom) {
        if (zoom <= 0.0F || zoom > 1.0F) {
            throw new IllegalArgumentException("wrong zoom value: " + zoom);
        }
        this.zoom = zoom;
        updateMatrix();
    }

    /**
     * dx and dy are image-space lengths, converted to view space by scalePoint; clamping in
     * updateMatrix can undo a pan at the edges.
     */
    public final void pan(float dx, float dy) {
        this.delta.setXY(dx, dy);
        scalePoint(this.delta, this.delta);
        this.centerX += this.delta.x;
        this.centerY += this.delta.y;
        updateMatrix();
    }

    public final Point imageToView(Point src, Point dst) {
        dst.x = ((src.x - this.imageBounds.left) * this.scaleX) + this.viewport.left;
        dst.y = ((src.y - this.imageBounds.top) * this.scaleY) + this.viewport.top;
        return dst;
    }

    public final Point viewToImage(Point src, Point dst) {
        dst.x = ((src.x - this.viewport.left) / this.scaleX) + this.imageBounds.left;
        dst.y = ((src.y - this.viewport.top) / this.scaleY) + this.imageBounds.top;
        return dst;
    }

    public final RectF viewToImageRect(RectF src, RectF dst) {
        dst.left = ((src.left - this.viewport.left) / this.scaleX) + this.imageBounds.left;
        dst.right = ((src.right - this.viewport.left) / this.scaleX) + this.imageBounds.left;
        dst.top = ((src.top - this.viewport.top) / this.scaleY) + this.imageBounds.top;
        dst.bottom = ((src.bottom - this.viewport.top) / this.scaleY) + this.imageBounds.top;
        return dst;
    }

    public final void imageToViewRect(RectF src, RectF dst) {
        dst.left = ((src.left - this.imageBounds.left) * this.scaleX) + this.viewport.left;
        dst.right = ((src.right - this.imageBounds.left) * this.scaleX) + this.viewport.left;
        dst.top = ((src.top - this.imageBounds.top) * this.scaleY) + this.viewport.top;
        dst.bottom = ((src.bottom - this.imageBounds.top) * this.scaleY) + this.viewport.top;
    }

    /**
     * Scales lengths only, with no offset, so it suits deltas rather than positions.
     */
    public final Point scalePoint(Point src, Point dst) {
        dst.x = src.x * this.scaleX;
        dst.y = src.y * this.scaleY;
        return dst;
    }

    public final Point unscalePoint(Point src, Point dst) {
        dst.x = src.x / this.scaleX;
        dst.y = src.y / this.scaleY;
        return dst;
    }
}
