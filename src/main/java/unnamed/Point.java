/*
 * Float 2D vector built on PointBase's x and y, adding dot product, length and in-place
 * normalization.
 */
package unnamed;

import java.io.Serializable;

public final class Point extends PointBase implements Serializable
{
	public final float dot(Point other)
	{
		return x * other.x + y * other.y;
	}

	public final float length()
	{
		return (float)Math.sqrt(this.x * this.x + this.y * this.y);
	}

	public final float lengthSquared()
	{
		return x * x + y * y;
	}

	private void normalizeInPlace()
	{
		double d = length();
		// For (3, 4), d is 5 and the point becomes (0.6, 0.8).
		x = ((float)(x / d));
		y = ((float)(y / d));
	}

	public final void setNormalized(Point other)
	{
		// Copies other first, so only this point is normalized and other keeps its values.
		super.set(other);
		normalizeInPlace();
	}
}
