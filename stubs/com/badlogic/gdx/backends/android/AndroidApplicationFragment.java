/*
 * Stand-in for the libGDX-style Android backend fragment that hosted the viewer's OpenGL renderer
 * (that backend is not rebuilt; its calls in the tree are one-letter names that match no published
 * version, and they are kept: a(callbacks, options) sets the host up, a() gives its graphics,
 * a(boolean) on that turns continuous rendering on or off, d() gives the context).
 * It puts its GL, graphics and input into unnamed.Registry and hosts the app's RendererCallbacks:
 * attach and size once its view is laid out, pause/resume with the fragment, release when it is
 * destroyed, and frames on its own render thread whenever rendering is requested (or all the time
 * while continuous). Touches on its view go to the listeners added through the input. Its GL
 * (HostGl) draws nothing; the stand-in has no sensors or depth buffer of its own, so the options
 * other than continuousRender change nothing here.
 */
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import unnamed.Registry;
import unnamed.RenderOptions;
import unnamed.RendererCallbacks;
import unnamed.PointerHandler;
import unnamed.TouchListener;

public class AndroidApplicationFragment extends Fragment {
	private RendererCallbacks callbacks;
	private RenderOptions options;
	private final HostGraphics graphics = new HostGraphics(this);
	private final HostInput input = new HostInput();
	public final HostGl gl = new HostGl();
	private RenderThread renderThread;
	private boolean attached;
	private boolean resumed;
	int width;
	int height;

	public final void a(RendererCallbacks callbacks, RenderOptions options) {
		this.callbacks = callbacks;
		this.options = options;
		graphics.continuous = options.continuousRender;
		Registry.graphics = graphics;
		Registry.input = input;
		Registry.gl = gl;
	}

	public final HostGraphics a() {
		return graphics;
	}

	public final Context d() {
		return getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A plain View with no GL surface, so nothing reaches the screen, unlike libGDX's Android
		// backend, which renders into a GLSurfaceView.
		return new HostView(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		callbacks.onResume();
		synchronized (this) {
			resumed = true;
			if (renderThread == null) {
				renderThread = new RenderThread();
				renderThread.start();
			}
			notifyAll();
		}
	}

	@Override
	public void onPause() {
		synchronized (this) {
			resumed = false;
		}
		callbacks.onPause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		callbacks.release();
		RenderThread thread;
		synchronized (this) {
			thread = renderThread;
			renderThread = null;
			notifyAll();
		}
		if (thread != null) {
			thread.interrupt();
		}
		super.onDestroy();
	}

	/** Asks the render thread for one frame. */
	final synchronized void requestRender() {
		if (renderThread != null) {
			renderThread.requested = true;
			notifyAll();
		}
	}

	final synchronized void wake() {
		notifyAll();
	}

	final class RenderThread extends Thread {
		boolean requested;

		RenderThread() {
			setName("GLThread (stand-in)");
			setDaemon(true);
		}

		@Override
		public void run() {
			try {
				while (true) {
					synchronized (AndroidApplicationFragment.this) {
						while (renderThread == this && !(resumed && attached && (requested || graphics.continuous))) {
							AndroidApplicationFragment.this.wait();
						}
						if (renderThread != this) {
							return;
						}
						requested = false;
					}
					callbacks.drawFrame();
					if (graphics.continuous) {
						// Continuous frames are paced by a 16 ms sleep here, not by a
						// GLSurfaceView render thread as in libGDX's Android backend.
						Thread.sleep(16);
					}
				}
			} catch (InterruptedException e) {
				// destroyed
			}
		}
	}

	/** The GL view: its size goes to the callbacks, its touches to the input listeners. */
	final class HostView extends View {
		HostView(Context context) {
			super(context);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			width = w;
			height = h;
			if (!attached) {
				callbacks.attach();
			}
			callbacks.onSizeChanged(w, h);
			synchronized (AndroidApplicationFragment.this) {
				attached = true;
				AndroidApplicationFragment.this.notifyAll();
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			input.dispatch(event);
			return true;
		}
	}

	/** Passes pointer events to the listeners, in the order they were added. */
	static final class HostInput implements PointerHandler {
		private final ArrayList<TouchListener> listeners = new ArrayList<TouchListener>();

		@Override
		public void addListener(TouchListener listener) {
			listeners.add(listener);
		}

		void dispatch(MotionEvent event) {
			int index = event.getActionIndex();
			int pointer = event.getPointerId(index);
			int x = (int) event.getX(index);
			int y = (int) event.getY(index);
			for (TouchListener listener : listeners) {
				switch (event.getActionMasked()) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_POINTER_DOWN:
						listener.onTouchDown(x, y, pointer);
						break;
					case MotionEvent.ACTION_MOVE:
						for (int i = 0; i < event.getPointerCount(); i++) {
							listener.onTouchMove((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
						}
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_POINTER_UP:
					case MotionEvent.ACTION_CANCEL:
						listener.onTouchUp(x, y, pointer);
						break;
					default:
						break;
				}
			}
		}
	}
}
