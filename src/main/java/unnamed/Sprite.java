/*
 * A Sprite is a pooled four-vertex quad that is live only between setRegion and destroy. While
 * live, it borrows a Geometry from a shared pool the first time its vertices are needed, and wires
 * its binding, color and placement to that geometry. Changes to position or size mark it dirty,
 * which releases its batch. destroy notifies listeners, returns the geometry to the pool and
 * resets fields, so the same object can be passed to setRegion again.
 */
package unnamed;

public class Sprite extends Strip {
	/**
	 * Scratch array shared by every sprite: each getVertices call overwrites it, so a caller must
	 * use the result before the next call.
	 */
	private static float[] tmpVertices = new float[20];
	static float[] emptyVertices = new float[0];
	/**
	 * The static block gives it zero vertices, so StripRenderer returns without drawing it and
	 * StripBatcher ignores it.
	 */
	public static final Sprite NULL_SPRITE = new EmptyActor();
	static ReusablePool pool;
	static {
		NULL_SPRITE.vertexCount = 0;
		pool = ReusablePool.of(Geometry.class);
	}
	private static void releaseGeometry(Geometry geometry) {
		if(geometry != null) {
			geometry.a((Skin) null);
			pool.recycle(geometry);
		}
	}
	
	public int id;
	public ActorBinding binding;

	public Geometry geometry;
	public Placement placement = new Placement();

	public ActorView view = new ActorView(this);
	public Color2 color = new Color2(Color2.b);

	private CallbackList listeners = new CallbackList();

	/**
	 * Starts true, so a new sprite must go through setRegion before use; setRegion throws if the
	 * sprite is still live.
	 */
	public boolean destroyed = true;

	public final void addListener(ActorListener listener) {
		listeners.add(listener);
	}
	public final void removeListener(ActorListener listener) {
		listeners.remove(listener);
	}

	public Sprite() {
		vertexCount = 4;
		attributeCount = POSITION_RGBA_UV0;
	}

	public Sprite translate(float x, float y) {
		assert(!destroyed);
		placement.setPosition(x, y);
		markDirty();
		return this;
	}

	public Sprite scale(float width, float height) {
		assert(!destroyed);
		placement.setSize(width, height);
		markDirty();
		return this;
	}

	@Override
	public Skin getTexture() {
		assert(!destroyed);
		return binding.getSkin();
	}

	public void update() {
		assert(!destroyed);
		view.a();
	}

	@Override
	public float[] getVertices() {
		assert(!destroyed);
		if(geometry == null) {
			ensureGeometry();
		}
		// The first two 5-float vertices are copied unchanged, while the third (floats 10 to 14)
		// and the fourth (15 to 19) swap places.
		float[] v = geometry.a();
		tmpVertices[0] = v[0]; tmpVertices[1] = v[1];
		tmpVertices[2] = v[2]; tmpVertices[3] = v[3];
		tmpVertices[4] = v[4]; tmpVertices[5] = v[5];
		tmpVertices[6] = v[6]; tmpVertices[7] = v[7];
		tmpVertices[8] = v[8]; tmpVertices[9] = v[9];

		tmpVertices[10] = v[15]; tmpVertices[11] = v[16];
		tmpVertices[12] = v[17]; tmpVertices[13] = v[18];
		tmpVertices[14] = v[19]; tmpVertices[15] = v[10];
		tmpVertices[16] = v[11]; tmpVertices[17] = v[12];
		tmpVertices[18] = v[13]; tmpVertices[19] = v[14];

		return tmpVertices;
	}

	@Override
	public final void markDirty() {
		super.markDirty();
	}

	private void ensureGeometry() {
		if(geometry == null) {
			if(destroyed) throw new IllegalStateException(String.format("sprite already destroyed, id: %x", id));
			geometry = (Geometry) pool.obtain();
			binding.setTarget(geometry);
			geometry.a(color);
			placement.setTarget(geometry);
		}
	}

	public final void destroy() {
		// Set before listeners run, so StripBatcher.onActorChanged sees the sprite as destroyed
		// and does not call removeListener while this loop iterates.
		destroyed = true;
		for(ActorListener each : (Iterable<ActorListener>) listeners) each.onActorChanged(this);
		placement.reset();
		binding.reset();
		view.b();
		// Cleared before markDirty, so that call only sets dirty and releases no batch.
		batch = null;
		releaseGeometry(geometry);
		geometry = null;
		markDirty();

		visible = true;
		listeners.clear();

		id = 0;
		zIndex = 0;
		rotation = 0;
		active = false;
		color.a();
	}

	public final void setRegion(ActorBinding region) {
		if(!destroyed) throw new IllegalStateException(String.format("sprite was not properly destroyed, id: %x", id));
		destroyed = false;
		this.binding = region;
		region.setActor(this);
	}
}
