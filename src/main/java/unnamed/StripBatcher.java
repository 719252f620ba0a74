package unnamed;

import java.util.Comparator;

/**
 * Groups strips into PolygonBatch runs held in strips, ordered by zIndex range, so strips sharing
 * a Skin can be drawn together; it listens to sprites so a destroyed sprite leaves its batch.
 */
public final class StripBatcher implements StripListener, ActorListener {

	static ReusablePool nodePool = ReusablePool.of(StripNode.class);
	public static int mode = 1;

	ObjectQueue strips;
	Comparator comparator;

	private boolean premultiplied;
	private int capacity;

	private ObjectQueue freeList;
	private ObjectQueue pendingList;

	private int maxIndex;
	private int maxLayer;

	@Override
	public final void onStripChanged (Strip strip) {
		if (strip == Sprite.NULL_SPRITE) return;
		// A strip belongs to at most one batch; adding it twice is rejected, and -5 stands in for
		// the id of a strip that is not a Sprite.
		if (strip.batch != null) throw new IllegalStateException("strip already added to some batch, spriteId: " + (strip instanceof Sprite ? ((Sprite)strip).id : -5));
		findOrCreateBatch(strip.getTexture(), strip.zIndex).addStrip(strip);

		if (strip instanceof Sprite)
			((Sprite)strip).addListener(this);
	}

	/**
	 * Removing the last strip of a batch drops the batch, which may merge its two neighbours.
	 */
	private void removeStrip(Strip strip) {
		if(strip == Sprite.NULL_SPRITE) return;
		if (strip.batch != null) {
			PolygonBatch owner = strip.batch.owner;
			if (owner != null) {
				owner.removeStrip(strip);
				if (owner.strips.b == 0)
					removeBatch(owner);
			}
		}
		// A destroyed sprite clears its whole listener list itself, so only live sprites are
		// unhooked here.
		if (strip instanceof Sprite && !((Sprite)strip).destroyed)
			((Sprite)strip).removeListener(this);
	}

	/**
	 * Takes the first batch with the same Skin that can hold the layer without breaking the order;
	 * otherwise a new batch whose zIndex range is just that layer is inserted.
	 */
	private PolygonBatch findOrCreateBatch (Skin skin, int layer) {
		for (int i = 0, n = strips.b; i < n; i++) {
			PolygonBatch batch = (PolygonBatch) strips.a(i);
			if (canJoinBatch(skin, layer, batch, i))
				return batch;
		}
		PolygonBatch batch = newBatch(skin);
		batch.index = maxIndex;
		batch.layer = maxLayer;
		batch.minIndex = layer;
		batch.maxIndex = layer;
		insertBatch(batch);
		return batch;
	}

	private PolygonBatch newBatch (Skin skin) {
		int vertexType;
		if(skin == null) {
			vertexType = premultiplied ? Strip.POSITION_RGBA : Strip.POSITION;
		} else {
			vertexType = premultiplied ? Strip.POSITION_RGBA_UV0_NORMAL : Strip.POSITION_RGBA_UV0;
		}
		PolygonBatch polygonBatch = new PolygonBatch(vertexType, capacity);
		polygonBatch.stripListener = this;
		polygonBatch.texture = skin;
		return polygonBatch;
	}

	/**
	 * A batch may take the layer only if its Skin matches and the layer does not fall below the
	 * previous batch's maximum or above the next batch's minimum; a range of -1 means no limit,
	 * and the first and last batches are open at their outer edge.
	 */
	private boolean canJoinBatch (Skin skin, int layer, PolygonBatch batch, int index) {
		return batch.texture == skin
			&& (batch.maxIndex == -1 || batch.maxIndex <= layer || index == 0 ||
					((PolygonBatch)strips.a(index - 1)).maxIndex <= layer)
			&& (batch.minIndex == -1 || batch.minIndex >= layer || index == strips.b - 1 ||
					((PolygonBatch)strips.a(index + 1)).minIndex >= layer);
	}

	/**
	 * If the batch to the left starts above the new batch's maxIndex, that batch is split first so
	 * the order by zIndex still holds.
	 */
	private void insertBatch (PolygonBatch batch) {
		int index = findInsertIndex(batch);
		if (index > 0 && ((PolygonBatch)strips.a(index - 1)).minIndex > batch.maxIndex) {
			// split
			splitBatch(index - 1, batch.maxIndex);
		}

		strips.a(index, batch);
	}

	/**
	 * Moves the strips of the batch at index whose zIndex is above limit into a new batch just
	 * after it; the loop stops at slot 0, so the first strip always stays.
	 */
	private void splitBatch (int index, int limit) {
		PolygonBatch old = (PolygonBatch)strips.a(index);
		PolygonBatch batch = new PolygonBatch(this, old.texture);

		// move the strips above the limit to the pending list
		for (int i = old.strips.b - 1; i > 0; i--) {
			Strip strip = (Strip)old.strips.a(i);
			if (strip == null || strip.zIndex <= limit) break;
			pendingList.a(strip);
			old.removeStrip(strip);
		}

		// add the strips in 'right' order
		while (pendingList.b > 0)
			batch.addStrip((Strip)pendingList.b(pendingList.b - 1));
		strips.a(index + 1, batch);
	}

	/**
	 * Appending is the common case and skips the binary search; otherwise upperBound places the
	 * batch after others that compare equal to it.
	 */
	private int findInsertIndex (PolygonBatch batch) {
		int index;
		if (strips.b == 0) index = 0; // first one is always 0
		else if (batch.maxIndex >= ((PolygonBatch)strips.a(strips.b - 1)).maxIndex) // not below the last one, add last
			index = strips.b;
		else index = DisplayUtils.upperBound(strips, batch, comparator);
		return index;
	}

	private void removeBatch (PolygonBatch batch) {
		int index = strips.b(batch);
		if (index == -1) return;

		strips.b(index);

		// try merge two batches
		if (index > 0 && index < strips.b)
			if (((PolygonBatch)strips.a(index - 1)).texture == ((PolygonBatch)strips.a(index)).texture)
				mergeBatches((PolygonBatch)strips.a(index - 1), (PolygonBatch)strips.a(index));

		freeList.a(batch);
	}

	/**
	 * Moves every strip of last into first, keeping their order, and then drops last.
	 */
	private void mergeBatches (PolygonBatch first, PolygonBatch last) {
		// remove all strips from second batch
		while (last.strips.b > 0) {
			Strip strip = (Strip)last.strips.a(last.strips.b - 1);
			pendingList.a(strip);
			last.removeStrip(strip);
		}

		// add all pending strips to the first batch
		while (pendingList.b > 0)
			first.addStrip((Strip)pendingList.b(pendingList.b - 1));
		removeBatch(last);
	}

	@Override
	public final void onActorChanged (Sprite sprite) {
		removeStrip(sprite);
	}

}
