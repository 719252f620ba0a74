/*
 * Stand-in for the libGDX-style 4x4 matrix of the renderer library (not rebuilt). Only what the
 * viewer path reaches is here: DisplayUtils' matrix stacks create one each; the GL engine that
 * would use its members stays out of the build.
 */
package com.badlogic.gdx.math;

/**
 * Empty, unlike libGDX's Matrix4, which holds sixteen floats starting as identity.
 */
public class Matrix4 {
}
