/*
 * Holds a sprite's position, size, offset, rotation and scale and mirrors them onto an attached
 * Geometry target. Position and size setters do nothing when the values are unchanged, and
 * attaching a target pushes rotation, scale and the full layout. The layout centres the box on
 * posX, posY shifted by the offset. When a Region is set, the layout trims the box to that
 * region's packed part.
 */
package unnamed;

public final class Placement {
   private Geometry target;
   public float posX, posY;
   public float offsetX, offsetY;
   public float width, height;
   public float rotation;
   public float scaleX = 1f;
   public float scaleY = 1f;
   private Region region;

   public final void setPosition(float x, float y) {
      if(posX != x || posY != y) {
         posX = x;
         posY = y;
         Geometry strip = this.target;
         if(strip != null) {
            // Places the target so that its origin lands at posX, posY.
            strip.setPosition(posX - strip.getOriginX(), posY - strip.getOriginY());
         }
      }
   }

   public final void setSize(float w, float h) {
      if(width != w || height != h) {
         width = w;
         height = h;
         if(target != null) {
            applyLayout();
         }
      }
   }

   public final void setTarget(Geometry strip) {
      this.target = strip;
      if(strip != null) {
         strip.setRotation(rotation);
         strip.setScale(scaleX, scaleY);
         applyLayout();
      }
   }

   /**
    * Without a region: width 100 and height 50 at position (200, 100) with no offset give bounds
    * (150, 75, 100, 50) and origin (50, 25), the centre. With a region, the drawn size scales by
    * region.width over originalWidth, and the corner shifts by region.x scaled to width.
    */
   private synchronized void applyLayout() {
      if(target != null) {
         if(region == null) {
            target.setBounds(posX - width / 2 - offsetX, posY - height / 2 - offsetY, width, height);
            target.setOrigin(width / 2 + offsetX, height / 2 + offsetY);
         } else {
            final int regionWidth = region.originalWidth, regionHeight = region.originalHeight;
            float _w = width * region.width / region.originalWidth;
            float _h = height * region.height / region.originalHeight;
            float ox = region.x / regionWidth * width;
            float oy = region.y / regionHeight * height;
            float _x = - width/2 + posX + ox - offsetX;
            float _y = - height/2 + posY + oy - offsetY;
            target.setBounds(_x, _y, _w, _h);
            target.setOrigin(width / 2 - ox + offsetX, height / 2 - oy + offsetY);
         }
      }
   }

   /**
    * The detached target keeps whatever values were last applied to it.
    */
   public final void reset() {
      posX = posY = 0;
      scaleX = scaleY = 1.f;
      rotation = 0;
      width = height = 0;
      offsetX = offsetY = 0;
      target = null;
      region = null;
   }
}
