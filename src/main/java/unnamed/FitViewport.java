package unnamed;

import android.graphics.Rect;

/**
 * Fits the image into the view rect while keeping its aspect ratio, letterboxing by default or
 * cropping to fill when cropToFill is set. The result is kept in displayRect.
 */
public final class FitViewport extends ViewTransform {
    public Rect displayRect;
    private boolean cropToFill;
    private float alignment = 0.5F;

    public FitViewport(Rect viewRect, Rect imageRect) {
        super(viewRect, imageRect);
    }

    @Override
    protected final void updateMatrix() {
        if (null == this.displayRect) {
            this.displayRect = new Rect();
        }
        // An empty view or image leaves displayRect and the transform unchanged, which also avoids
        // dividing by zero.
        if (!this.viewRect.isEmpty() && !this.imageRect.isEmpty()) {
            float imageAspect;
            if (this.cropToFill) {
                fitCrop();
            }
            else {
                imageAspect = ((float) this.imageRect.width()) / this.imageRect.height();
                this.displayRect.set(this.viewRect);
                int r;
                // If the view is narrower than the image, the width is widened to match; otherwise
                // the height is. The renderer uses displayRect as its projection, so widening it
                // leaves bars beside the image: a 100x100 view and a 2:1 image give r = 2*100/2 =
                // 100, so the result is left -50 and right 150.
                if ((((float) this.displayRect.width()) / this.displayRect.height()) < imageAspect) {
                    r =  (int) (imageAspect * this.displayRect.height() / 2);
                    int c = this.displayRect.centerX();
                    this.displayRect.left = c - r;
                    this.displayRect.right = c + r;
                } else {
                    r = (int) (this.displayRect.width() / imageAspect / 2);
                    int c = this.displayRect.centerY();
                    this.displayRect.top = c - r;
                    this.displayRect.bottom = c + r;
                }
            }
            this.viewport.set(this.displayRect);
            this.imageBounds.set(this.imageRect);
            // imageBounds is a RectF, so the scale is a float division.
            this.scaleX = this.viewport.width() / this.imageBounds.width();
            this.scaleY = this.viewport.height() / this.imageBounds.height();
            if (null != this.listener) {
                this.listener.onTransformChanged();
            }
        }
    }

    /**
     * When the view is wider than the image, the image is fitted to the view height and placed
     * across the spare width by alignment: 0 puts it on the left, 0.5 centres it and 1 puts it on
     * the right. Otherwise it is fitted to the view width and centred vertically.
     */
    private void fitCrop() {
        float viewAspect = ((float) this.viewRect.width()) / ((float) this.viewRect.height());
        float imageAspect = ((float) this.imageRect.width()) / ((float) this.imageRect.height());
        float padding;
        if (viewAspect > imageAspect) {
            // width of the image scaled to the view height
            padding = ((float) this.viewRect.height()) * imageAspect;
            float w = padding / 2.0F;
            float c = (this.viewRect.width() - padding) * this.alignment + w + ((float) this.viewRect.left);
            this.displayRect.set((int) (c - w + 0.5f), this.viewRect.top, (int) (c + w + 0.5f), this.viewRect.bottom);
            return;
        }
        int h = (int) (((float) this.viewRect.width()) / imageAspect);
        int top = this.viewRect.centerY() - (h / 2);
        this.displayRect.set(this.viewRect.left, top, this.viewRect.right, h + top);
    }
}
