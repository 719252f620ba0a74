/*
 * Stand-in GL for the renderer host (see AndroidApplicationFragment): it takes the scene's GL
 * calls and draws nothing. It hands out texture names, keeps the last clear colour and counts
 * cleared frames and drawn triangle batches, so a caller can see that frames were drawn.
 */
package com.badlogic.gdx.backends.android;

import java.nio.Buffer;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.GlContext;

public final class HostGl implements GlContext {
	public final AtomicInteger frames = new AtomicInteger();
	public final AtomicInteger drawCalls = new AtomicInteger();
	private final AtomicInteger textures = new AtomicInteger();

	@Override public void matrixMode(int mode) {}
	@Override public void loadIdentity() {}
	@Override public void ortho(float left, float right, float bottom, float top) {}
	@Override public void glViewport(int x, int y, int width, int height) {}
	public volatile float[] clearColor;
	@Override public void glClearColor(float red, float green, float blue, float alpha) { clearColor = new float[] {red, green, blue, alpha}; }
	/**
	 * Clears no buffer, unlike OpenGL's glClear. It only counts the call as a frame.
	 */
	@Override public void glClear(int mask) { frames.incrementAndGet(); }
	@Override public void glEnable(int cap) {}
	@Override public void glDisable(int cap) {}
	@Override public void enableClientState(int array) {}
	@Override public void glActiveTexture(int texture) {}
	@Override public int genTexture() { return textures.incrementAndGet(); }
	@Override public void glBindTexture(int target, int texture) {}
	@Override public void glTexParameterf(int target, int pname, float param) {}
	@Override public void glFrontFace(int mode) {}
	@Override public void vertexPointer(int size, int stride, Buffer pointer) {}
	@Override public void texCoordPointer(int size, int stride, Buffer pointer) {}
	/**
	 * Draws nothing, unlike glDrawElements. It only counts the call.
	 */
	@Override public void glDrawElements(int mode, int count, int type, Buffer indices) { drawCalls.incrementAndGet(); }
}
