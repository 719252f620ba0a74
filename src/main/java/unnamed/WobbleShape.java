/*
 * Adds one elliptical wobble's vertices to a shared mesh and, each frame, pushes the mesh vertices
 * that lie inside that ellipse by the wobble's velocity. buildVertices runs once before
 * triangulation. applyForces finds and weights its vertices on its first call and reuses that
 * selection afterwards.
 */
package unnamed;


import com.dravadex.android.wobble.model.Wobble;

import java.util.ArrayList;
import java.util.Iterator;

public final class WobbleShape {
	private Wobble wobble;
	private MeshVertex affectedVerts[];
	private float multipliers[];

	public WobbleShape(Wobble wobble) {
		this.wobble = wobble;
	}

	 public final void buildVertices(MeshBuilder mesh) {
		float width = wobble.size.x / 2.0F;
		float height = wobble.size.y / 2.0F;
		float x = wobble.center.x;
		float y = wobble.center.y;
		ArrayList list = mesh.sourceVertices;
		float x2 = 0.0F;
		// Sixteen rim points at steps of pi/8 around the ellipse come first, then the centre.
		for(int i = 0; i < 16; i++) {
			list.add(new MeshVertex(x + width * (float) Math.cos(x2), y + height * (float) Math.sin(x2), 0.0F));
			x2 += 0.3926991F;
		}

		list.add(new MeshVertex(x, y, 0.0F));
		x2 = 0.5235988F;
		float y2 = 1.5707964F;
		// Two inner rings of 8 follow: j=1 uses cos(pi/3)=0.5 of the radius starting at angle 0,
		// and j=2 uses cos(pi/6)≈0.866 starting at pi/8, giving 33 vertices per wobble.
		for(int j = 1; j < 3; j++) {
			y2 -= x2;
			float x1 = 0.7853982F * (float)((j + 1) % 2) / 2.0F;
			for(int k = 0; k < 8; k++) {
				list.add(new MeshVertex(x + width * ((float) Math.cos(x1) * (float) Math.cos(y2)), y + height * ((float) Math.sin(x1) * (float) Math.cos(y2)), 0.0F));
				x1 += 0.7853982F;
			}

		}

	}

	public final void applyForces(ArrayList wobbleVerts) {
		if(affectedVerts == null) {
			float halfWidht = wobble.size.x / 2.0F;
			float halfHeight = wobble.size.y / 2.0F;
			float centerX = wobble.center.x;
			float centerY = wobble.center.y;
			float halfWidthSQ = halfWidht * halfWidht;
			float halfHeightSQ = halfHeight * halfHeight;
			ArrayList listVerts = new ArrayList();
			MeshVertex v;
			// Every vertex in the passed list whose normalized elliptical distance is below 1 is
			// selected, whichever shape added it.
			for(Iterator iterator = wobbleVerts.iterator(); iterator.hasNext();) {
				v = (MeshVertex)iterator.next();
				float x = v.x;
				float y = v.y;
				float dx = x - centerX;
				float dy = y - centerY;
				float pr = (float) Math.sqrt(dx * dx / halfWidthSQ + dy * dy / halfHeightSQ);
				if(pr < 1.0F) {
					listVerts.add(v);
				}
			}

			affectedVerts = new MeshVertex[listVerts.size()];
			listVerts.toArray(affectedVerts);
			multipliers = new float[affectedVerts.length];
			int arrayLen = affectedVerts.length;
			for(int i = 0; i < arrayLen; i++) {
				MeshVertex meshVert = affectedVerts[i];
				float x2 = meshVert.x;
				float y2 = meshVert.y;
				float dx2 = x2 - centerX;
				float dy2 = y2 - centerY;
				float pr2 = (float) Math.sqrt(dx2 * dx2 / halfWidthSQ + dy2 * dy2 / halfHeightSQ);
				// The weight cos(r²·pi/2) is 1 at the centre, about 0.92 at r=0.5 and falls toward
				// 0 at the rim.
				float multiplier = (float) Math.cos((float)((pr2 * pr2 * 3.1415926535897931D) / 2D));
				multipliers[i] = multiplier;
			}

		}
		float accelerometerX = wobble.velocityX;
		float accelerometerY = wobble.velocityY;
		int arrayLen = affectedVerts.length;
		for(int i = 0; i < arrayLen; i++) {
			MeshVertex vert = affectedVerts[i];
			float factor = multipliers[i];
			// Offsets accumulate across calls rather than being set.
			vert.offsetX += accelerometerX * factor * wobble.size.x;
			vert.offsetY += accelerometerY * factor * wobble.size.y;
		}

	}
}
