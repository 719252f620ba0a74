package unnamed;

/**
 * Read access to crop state, plus setters for ratio lock and reset.
 */
public abstract interface CropSettings {
  public abstract GlConfig getCropBounds();
  public abstract VideoMode getCropSource();  
  public abstract void setRatioLock(boolean ratioLock);
  public abstract boolean hasExtra(String name);
  public abstract int getRotation();
  public abstract boolean isEditable();
  public abstract boolean isRatioLocked();
  public abstract void reset();
  public abstract int getHeight();
  public abstract float getScale();
  public abstract int getWidth();
  public abstract float getDensity();
  public abstract boolean isLargeScreen();
  public abstract boolean isXLargeScreen();
  
}
