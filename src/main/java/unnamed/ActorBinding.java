/*
 * Keeps a skin and optional bounds and pushes them onto a Geometry target once both exist, so the
 * setters can be called in any order. Attaching a target applies the skin and then the bounds.
 * Changing bounds later re-applies only the bounds and marks the attached Sprite dirty. reset
 * drops all four references and leaves the former target as it was.
 */
package unnamed;

import android.graphics.RectF;

public final class ActorBinding {
   public Skin skin;
   protected Geometry target;
   protected RectF bounds;
   protected Sprite actor;

   public final void setSkin(Skin newSkin) {
      this.skin = newSkin;
      if(target != null) {
         applySkin();
      }
   }

   public final Skin getSkin() {
      return skin == null ? skin : skin;
   }

   /**
    * Bounds are re-applied after each skin change, so a new skin on the target receives the stored
    * bounds as well.
    */
   private void applySkin() {
      target.setSkin(getSkin());
      applyBounds();
   }

   private void applyBounds() {
      if(bounds != null) {
         target.setSkinBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
      }
   }

   public final void setTarget(Geometry newStrip) {
      this.target = newStrip;
      if(newStrip != null) {
         applySkin();
      }
   }

   public final void setBounds(float bl, float bt, float br, float bb) {
      // The RectF is created on the first call; until then applyBounds does nothing.
      if(bounds == null) {
         bounds = new RectF();
      }
      this.bounds.set(bl, bt, br, bb);
      if(target != null) {
         applyBounds();
      }
      // The actor is notified even when no target is attached yet.
      notifyActor();
   }

   public final void reset() {
      this.skin = null;
      this.bounds = null;
      this.actor = null;
      this.target = null;
   }

   public final void setActor(Sprite actor) {
      this.actor = actor;
   }

   private void notifyActor() {
      if(this.actor != null) {
         this.actor.markDirty();
      }
   }
}
