/*
 * Owns one WobblePhysics per wobble, registers each of them plus an IdleChecker as pending tasks
 * on the game loop, and turns gestures into drag. setTarget stores a point and raises dirty, which
 * IdleChecker clears after pulling the wobbles toward that point. Input through setTarget or
 * onStep resets idleFrames and resumes the loop.
 */
package unnamed;

import com.dravadex.android.wobble.model.Wobble;
import com.dravadex.android.wobble.model.WobbleWorld;

import java.util.HashMap;
import java.util.Iterator;

public final class WobbleSimulator extends GestureTarget {
	protected HashMap wobbleNodes;

	protected GameLoop loop;
	float targetX;
	float targetY;
	boolean dirty;
	public int idleFrames = 0;
	public WobbleWorld world;
	private Task idleChecker = new IdleChecker(this);
	
	public WobbleSimulator(WobbleWorld world, GameLoop loop) {
		wobbleNodes = new HashMap();
		this.loop = loop;
		this.world = world;
		Iterator iterator = world.wobbles.iterator();
		do {

			if(!iterator.hasNext())
				break;
			Wobble wobble = (Wobble)iterator.next();
			WobblePhysics wobblePhysics = new WobblePhysics(wobble);
			wobbleNodes.put(wobble, wobblePhysics);
			loop.addPendingTask(wobblePhysics);
		} while(true);

		loop.addPendingTask(idleChecker);
	}

	@Override
	public final void onScroll(float dx, float dy) {
		WobblePhysics physics;
		// A scroll drags every wobble by the same dx and dy.
		for(Iterator iterator = wobbleNodes.values().iterator(); iterator.hasNext(); physics.applyDrag(dx, dy))
			physics = (WobblePhysics)iterator.next();

	}

	public final void setTarget(float x, float y) {
		targetX = x;
		targetY = y;
		dirty = true;
		restartIdle();
	}

	@Override
	public final void onStep() {
		restartIdle();
	}

	/**
	 * Any input resets the idle count to zero and wakes the loop.
	 */
	public final void restartIdle() {
		idleFrames = 0;
		loop.resumeLoop();
	}

	public final WobblePhysics getNode(Wobble wobble) {
		// A null wobble yields null without touching the map, and an unknown wobble also yields
		// null.
		return wobble != null ? (WobblePhysics)wobbleNodes.get(wobble) : null;
	}
}
