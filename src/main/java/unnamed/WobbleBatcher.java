package unnamed;

import com.dravadex.android.wobble.model.Wobble;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

/**
 * Splits the wobbles into batches of mutually overlapping groups, drawn one batch at a time.
 */
public final class WobbleBatcher {
	private WobbleBatch batches[];
	private WobbleTexture texture;

	public WobbleBatcher(ArrayList worlds, WobbleTexture wobbleTexture) {
		texture = wobbleTexture;
		buildBatches(worlds);
	}

	// Groups intersecting wobbles (union-find over the map) so that each group becomes one batch.
	private void buildBatches(ArrayList wobbles) {
		HashMap hashmap = new HashMap();
		int size = wobbles.size();
		for(int i = 0; i < size; i++) {
			Wobble wobble1 = (Wobble)wobbles.get(i);
			hashmap.put(wobble1, wobble1);
			Wobble wobble3 = wobble1;
			// Each wobble is compared with all earlier ones, so this is quadratic in the wobble
			// count.
			for(int j = 0; j < i; j++) {
				Wobble wobble4 = (Wobble)wobbles.get(j);
				if(wobble4.intersects(wobble1)) {
					Wobble wobble = null;
					// Walks from wobble4 to its group root, re-pointing the previous node to its
					// grandparent along the way to shorten later walks.
					do {
						Wobble wobble2 = (Wobble)hashmap.get(wobble4);
						if(wobble2 == wobble4)
							break;
						if(wobble != null)
							hashmap.put(wobble, wobble2);
						wobble = wobble4;
						wobble4 = wobble2;
					} while(true);
					// Links the current wobble's group into the root found; chained overlaps A-B
					// and B-C end in one group.
					hashmap.put(wobble3, wobble4);
					wobble3 = wobble4;
				}
			}

		}

		HashMap hashmap1 = new HashMap();
		Iterator iterator = wobbles.iterator();
		do {
			if(!iterator.hasNext())
				break;
			Wobble wobble = (Wobble)iterator.next();
			Wobble wobble7 = wobble;
			// Follows parent links until a wobble maps to itself, which is the group root.
			do {
				Wobble wobble5 = (Wobble)hashmap.get(wobble7);
				if(wobble5 == wobble7)
					break;
				wobble7 = wobble5;
			} while(true);
			if(!hashmap1.containsKey(wobble7))
				hashmap1.put(wobble7, new ArrayList());
			((ArrayList)hashmap1.get(wobble7)).add(wobble);
		} while(true);
		// One batch per distinct root; an empty list gives an empty array and draw does nothing.
		batches = new WobbleBatch[hashmap1.size()];
		int i = 0;
		java.util.Map.Entry entry;
		for(Iterator iterator1 = hashmap1.entrySet().iterator(); iterator1.hasNext(); batches[i++] = new WobbleBatch((ArrayList)entry.getValue(), texture))
			entry = (java.util.Map.Entry)iterator1.next();

	}

	public final void draw(GlContext glcontext) {
		// Enables vertex and texture-coordinate arrays once, before all batches set their
		// pointers.
		glcontext.enableClientState(GL10.GL_VERTEX_ARRAY);
		glcontext.enableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		WobbleBatch awobblebatch[] = batches;
		int i = awobblebatch.length;
		for(int j = 0; j < i; j++) {
			WobbleBatch wobblebatch = awobblebatch[j];
			wobblebatch.draw(glcontext);
		}

	}
}
