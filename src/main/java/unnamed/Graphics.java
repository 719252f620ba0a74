package unnamed;

/**
 * The renderer host's graphics: view size, density and screen size, buffer format and display
 * mode, and the rendering mode (continuous, or one frame per requestRendering).
 */
public abstract interface Graphics {
  public abstract GlConfig getBufferFormat();
  public abstract VideoMode getDisplayMode();  
  public abstract void setContinuousRendering(boolean continuous);
  public abstract boolean supportsExtension(String name);
  public abstract int getRotation();
  public abstract boolean isEditable();
  public abstract boolean isContinuousRendering();
  /**
   * Asks for a single frame. This matters when setContinuousRendering(false) is in effect.
   */
  public abstract void requestRendering();
  public abstract int getHeight();
  public abstract float getScale();
  public abstract int getWidth();
  public abstract float getDensity();
  public abstract boolean isLargeScreen();
  public abstract boolean isXLargeScreen();
  
}
