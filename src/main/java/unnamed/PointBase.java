/*
 * Mutable float point whose arithmetic methods change this instance in place, with value equality,
 * hashing, text form and clamping to a fixed square.
 */
package unnamed;

import java.io.Serializable;

public abstract class PointBase implements Serializable 
{
	/**
	 * Coordinates start at the origin and are public, so callers may also change them directly.
	 */
	public float x = 0.0f;
	public float y = 0.0f;

	public final void setXY(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public final void set(PointBase other)
	{
		// A null point throws NullPointerException.
		this.x = other.x;
		this.y = other.y;
	}

	public final void add(PointBase other)
	{
		this.x += other.x;
		this.y += other.y;
	}

	/**
	 * Sets this to first minus second, e.g. (3, 1) and (1, 1) give (2, 0).
	 */
	public final void setDifference(PointBase first, PointBase second)
	{
		this.x = first.x - second.x;
		this.y = first.y - second.y;
	}

	public final void subtract(PointBase other)
	{
		this.x -= other.x;
		this.y -= other.y;
	}

	/**
	 * Overwrites this point with a scaled copy of other, for example s = 2 and (1, -3) give (2,
	 * -6).
	 */
	public final void setScaled(float s, PointBase other)
	{
		this.x = s * other.x;
		this.y = s * other.y;
	}

	public final void scale(float s)
	{
		this.x *= s;
		this.y *= s;
	}

	public int hashCode()
	{
		int localInt1 = Float.floatToIntBits(this.x);
		int localInt2 = Float.floatToIntBits(this.y);
		// XOR of the bit patterns gives (a, b) and (b, a) the same hash, and any (a, a) hashes to
		// 0.
		return localInt1 ^ localInt2;
	}

	private boolean sameValue(PointBase other)
	{
		// Because the comparison uses ==, a NaN coordinate never matches, not even the same point.
		return (other != null) && (this.x == other.x) && (this.y == other.y);
	}

	public boolean equals(Object o)
	{
		// Any two PointBase subclasses with equal coordinates compare equal.
		return (o != null) && ((o instanceof PointBase)) && (sameValue((PointBase)o));
	}

	public String toString()
	{
		// Uses float's default text, for example (1.0, -2.5).
		return "(" + this.x + ", " + this.y + ")";
	}

	// clamp both coordinates of the point to the range [-1.1, 1.1]
	public final void clamp()
	{
		// Each pass tests only its own bound, so their order does not matter, and (-3, 0.5)
		// becomes (-1.1, 0.5).
		clampMin();
		clampMax();
	}

	private void clampMin()
	{
		if (this.x < -1.1f)
		{
			this.x = -1.1f;
		}

		if (this.y < -1.1f)
		{
			this.y = -1.1f;
		}
	}

	private void clampMax()
	{
		if (this.x > 1.1f)
		{
			this.x = 1.1f;
		}

		if (this.y > 1.1f)
		{
			this.y = 1.1f;
		}
	}
}
