/*
 * Renders a Sprite through StripRenderer. It keeps its own reference to that sprite and to the
 * sprite's transform Placement, plus an enabled flag that starts true.
 */
package unnamed;

import android.graphics.RectF;

public final class ActorView extends StripRenderer {
   private RectF bounds = new RectF();
   public boolean enabled = true;
   private Sprite actor;
   private Placement placement;

   public ActorView(Sprite actor) {
      super(actor);
      this.actor = actor;
      this.placement = actor.transform;
   }

}
