/*
 * Holds a sprite's position, size, uniform scale and rotation in radians, and maps points through
 * the inverse of that placement. Setters only mark the state dirty, and transformPoint rebuilds
 * both matrices when it finds them dirty, so several changes cost one rebuild. All public methods
 * are synchronized on the instance.
 */
package unnamed;

import com.badlogic.gdx.math.Matrix4;

public final class SpriteTransform
{
	private synchronized void updateMatrices()
	{
		dirty = false;
		transform.a(size.x / 2.0F, size.y / 2.0F);
		transform.c(scale, scale);
		transform.a((rotation * 180F) / 3.1415927F);
		transform.b(-position.x, -position.y);
		inverseTransform.setToTranslation(position.x, position.y);
		// Rotation is stored in radians and converted to degrees here; for example π/2 gives 90.
		inverseTransform.rotate((-rotation * 180F) / 3.1415927F);
		inverseTransform.scale(1.0F / scale, 1.0F / scale);
		inverseTransform.translate(-size.x / 2.0F, -size.y / 2.0F);
	}

	public final synchronized void setScale(float scale)
	{
		// Clamps the scale to 0.01..300 so 1/scale stays finite; 0.005 becomes 0.01 and 500
		// becomes 300.
		if (scale < 0.01F) {
			scale = 0.01F;
		} else if (scale > 300F) {
			scale = 300F;
		}

		this.scale = scale;
		markDirty();
	}

	public final synchronized void setRotation(float rotation)
	{
		this.rotation = rotation;
		markDirty();
	}

	public final synchronized void translate(float dx, float dy)
	{
		position.add(dx, dy);
		markDirty();
	}

	private void markDirty()
	{
		dirty = true;
		for(Object observer : observers) {
		}
	}

	public final synchronized Point transformPoint(Point point, Point dst)
	{
		if (dirty) {
			updateMatrices();
		}

		float x = point.x;
		// y is flipped against the sprite height before mapping, so the input y axis runs opposite
		// to the matrix's.
		float y = size.y - point.y;
		
		
		float[] matrix = inverseTransform.values;
		// Reads values as a column-major 3x3 affine matrix: entries 0, 3 and 6 give x, and entries
		// 1, 4 and 7 give y.
		dst.set(matrix[0] * x + matrix[3] * y + matrix[6], matrix[1] * x + matrix[4] * y + matrix[7]);
		return dst;
	}

    public float rotation;
    public float scale;
    public TransformMatrix inverseTransform;
    public Vec2 size;
    public Matrix4 transform;
    public Vec2 position;
    private CallbackList observers = new CallbackList();
    public boolean dirty;
}
