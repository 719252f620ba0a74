/*
 * Splits a world's wobbles into groups of overlapping ones, linked transitively, and keeps one
 * WobbleBatch per group so that overlapping wobbles share a mesh. buildBatches runs once from the
 * constructor. draw enables the vertex and texture-coordinate arrays, then draws every batch in
 * HashMap order.
 */
package unnamed;

import com.dravadex.android.wobble.model.Wobble;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

public final class WobbleBatcher {
	private WobbleBatch batches[];
	private WobbleTexture texture;

	public WobbleBatcher(ArrayList wobbles, WobbleTexture wobbleTexture) {
		texture = wobbleTexture;
		buildBatches(wobbles);
	}

	// Groups intersecting wobbles (union-find over the map) so that each group becomes one batch.
	private void buildBatches(ArrayList wobbles) {
		HashMap parents = new HashMap();
		int size = wobbles.size();
		for(int i = 0; i < size; i++) {
			Wobble current = (Wobble)wobbles.get(i);
			parents.put(current, current);
			Wobble currentRoot = current;
			for(int j = 0; j < i; j++) {
				Wobble other = (Wobble)wobbles.get(j);
				if(other.intersects(current)) {
					Wobble previous = null;
					// Walks from other to its group root, re-pointing the previous node to its
					// grandparent along the way to shorten later walks.
					do {
						Wobble parent = (Wobble)parents.get(other);
						if(parent == other)
							break;
						if(previous != null)
							parents.put(previous, parent);
						previous = other;
						other = parent;
					} while(true);
					// Linking the current group's root under other's root merges the two groups.
					// For example, if C overlaps A and B, which do not overlap each other, C is
					// linked under A and then A under B, so all three share root B. When both
					// roots are already equal, this just keeps the root pointing to itself.
					parents.put(currentRoot, other);
					currentRoot = other;
				}
			}

		}

		HashMap groups = new HashMap();
		Iterator iterator = wobbles.iterator();
		do {
			if(!iterator.hasNext())
				break;
			Wobble wobble = (Wobble)iterator.next();
			Wobble root = wobble;
			do {
				Wobble parent = (Wobble)parents.get(root);
				if(parent == root)
					break;
				root = parent;
			} while(true);
			// Each group list keeps its wobbles in input order.
			if(!groups.containsKey(root))
				groups.put(root, new ArrayList());
			((ArrayList)groups.get(root)).add(wobble);
		} while(true);
		batches = new WobbleBatch[groups.size()];
		int i = 0;
		java.util.Map.Entry entry;
		for(Iterator entries = groups.entrySet().iterator(); entries.hasNext(); batches[i++] = new WobbleBatch((ArrayList)entry.getValue(), texture))
			entry = (java.util.Map.Entry)entries.next();

	}

	public final void draw(GlContext gl) {
		gl.enableClientState(GL10.GL_VERTEX_ARRAY);
		gl.enableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		int count = batches.length;
		for(int j = 0; j < count; j++) {
			WobbleBatch batch = batches[j];
			batch.draw(gl);
		}

	}
}
