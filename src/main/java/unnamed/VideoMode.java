/*
 * Fixed screen dimensions; this constructor sets refresh rate and bits per pixel to 0, so toString
 * gives, for example, "640x480, bpp: 0, hz: 0".
 */
package unnamed;

public class VideoMode {
	public final int width, height, refreshRate, bitsPerPixel;
	protected VideoMode(int width, int height) {
		this.width = width;
		this.height = height;
		this.refreshRate = 0;
		this.bitsPerPixel = 0;
	}
	
	public String toString() {
		return width + "x" + height + ", bpp: " + bitsPerPixel + ", hz: " + refreshRate;
	}
}
