/*
 * Two screen orientations: landscape and portrait.
 */
package unnamed;

public enum Orientation
{
	Landscape,
	Portrait
}
