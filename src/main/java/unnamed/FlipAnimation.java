/*
 * Turns a view about its vertical axis from fromDegrees to toDegrees, pivoting on the point
 * centerX, centerY. On each frame the angle is interpolated, applied through a Camera to get a 3D
 * perspective matrix, and the matrix is shifted so that the pivot stays fixed. The Camera is
 * created in initialize, so applyTransformation depends on initialize having run first.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.mobclix.android.sdk.MobclixCreative;

public final class FlipAnimation extends Animation {

    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    /**
     * Always 0 here, so the z translations in applyTransformation have no effect.
     */
    private final float depth;
    private final boolean reverse;
    final MobclixCreative creative;
    private Camera camera;

    public FlipAnimation(MobclixCreative creative, float fromDegrees, float toDegrees, float centerX, float centerY, boolean reverse) {
        this.creative = creative;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = 0;
        this.reverse = reverse;   
    }

    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;
        // A straight linear blend; for example, going from 0 to 90 at time 0.5 gives 45 degrees.
        float degrees = fromDegrees + ((this.toDegrees - fromDegrees) * interpolatedTime);

        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;

        final Matrix matrix = t.getMatrix();

        // save and restore keep the camera's changes from building up from one frame to the next.
        camera.save();
        // reverse only chooses which end of the run carries the depth offset: the full depth at
        // the end when true, and at the start when false.
        if(reverse) { 
            camera.translate(0, 0, this.depth * interpolatedTime); 
        } else { 
            camera.translate(0, 0, this.depth * (1.0f - interpolatedTime));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Moves the pivot to the origin before the rotation and back after it, so the view turns
        // about (centerX, centerY) rather than its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
