package unnamed;

import com.dravadex.android.wobble.model.Wobble;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Loop task that applies a pending touch target and counts consecutive frames in which no wobble
 * moves.
 */
final class IdleChecker extends Task {
		final WobbleSimulator owner;

		IdleChecker(WobbleSimulator simulator) {
			super(2);
			owner = simulator;
		}

		@Override
		public final void run(GameLoop loop) {
			// Pull every wobble toward a pending touch target, then count the frames in which nothing moves.
			if(owner.dirty) {
				// Cleared before the drag is applied so the target pulls exactly once per
				// setTarget call.
				owner.dirty = false;
				for(WobblePhysics wobbleNode : (Collection<WobblePhysics>)owner.wobbleNodes.values()) {
					Point point = wobbleNode.wobble.center;
					Point wobbleSize = wobbleNode.wobble.size;
					// Distance in units of wobble size, clamped to [-5, 5]; e.g. target 300 px
					// right of a 100 px wide wobble gives 3, then drag 9.
					float dx = (owner.targetX - point.x) / wobbleSize.x;
					if(dx < -5F)
						dx = -5F;
					else if(dx > 5F)
						dx = 5F;
					// Sign is reversed relative to x, so y drag points away from the target in
					// screen coordinates.
					float dy = (point.y - owner.targetY) / wobbleSize.y;
					if(dy < -5F)
						dy = -5F;
					else if(dy > 5F)
						dy = 5F;
					wobbleNode.applyDrag(dx * 3F, dy * 3F);
				}
			}
			for(Wobble wobble : (ArrayList<Wobble>)owner.world.wobbles) {
				// Movement either way resets the count; the threshold 0.002 treats tiny drift as
				// still.
				if(Math.abs(wobble.velocityX) > 0.002F || Math.abs(wobble.velocityY) > 0.002F) {
					owner.idleFrames = 0;
					return;
				}
			}
			owner.idleFrames++;
		}
}
