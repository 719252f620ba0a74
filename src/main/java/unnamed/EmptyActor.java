/*
 * A Sprite with no geometry: it returns the shared empty vertex array and no texture, and ignores
 * update. translate and scale return the same object unchanged.
 */
package unnamed;

final class EmptyActor extends Sprite {

   @Override
   public final float[] getVertices() {
      return Sprite.EMPTY_VERTICES;
   }

   @Override
   public final void update() {}

   @Override
   public final Sprite translate(float x, float y) {
      return this;
   }

   @Override
   public final Sprite scale(float sx, float sy) {
      return this;
   }

   @Override
   public final Skin getTexture() {
      return null;
   }
}
