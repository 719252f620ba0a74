/*
 * Hosts a GL renderer inside a fragment and fills it with a WobbleWorld loaded in the background.
 * onCreate builds the renderer with the stored background colour and starts a loader whose URI
 * comes from the fragment arguments under "URI_KEY". onCreateView stacks the GL surface beneath
 * the layout's loading and no-image views. When the loader delivers, the loading view is hidden,
 * and the world goes either to the renderer or, when null, to an error toast and the no-image
 * view. The active flag lets setBgColor be called before onCreate or after onDestroy without
 * reaching a renderer that is missing or finished.
 */
package com.dravadex.android.wobble.view;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplicationFragment;
import com.dravadex.android.wobble.model.WobbleWorld;
import com.dravadex.android.wobble.utils.WobbleLoader;

import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.RenderOptions;
import unnamed.StringResources;
import unnamed.GlWorldRenderer;

public class ViewerFragment extends AndroidApplicationFragment implements LoaderCallbacks<WobbleWorld> {

	private View noImageView;
	private View loadingView;

	public GlWorldRenderer renderer;

	private int bgColor = Color.BLACK;
	private boolean active;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built and given the colour before the loader starts, so a colour set through setBgColor
		// before onCreate still reaches the renderer.
		renderer = new GlWorldRenderer(getActivity());
		renderer.setBackgroundColor(bgColor);
		active = true;

        RenderOptions opts = new RenderOptions();
        opts.continuousRender = false;
        opts.sensorsEnabled = false;
        opts.touchEnabled = false;
		opts.useDepthTest = false;
        a(renderer, opts);
		a().a(false);
		// Loader id 0. The fragment's arguments become the Bundle handed to onCreateLoader, so
		// they must carry the world URI under "URI_KEY".
		getLoaderManager().initLoader(0, getArguments(), this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent. The superclass's GL view is then inserted at index 0, so it
		// is drawn beneath the loading and no-image views.
		View view = inflater.inflate(LayoutRes.viewer_layout, null);
		noImageView = view.findViewById(IdRes.noImageView);
		loadingView = view.findViewById(IdRes.loadingPb);

		((ViewGroup) view).addView(super.onCreateView(inflater, container, savedInstanceState), 0);

		return view;
	}

	/**
	 * Sets the renderer's world.
	 */
	private void showWorld(WobbleWorld world) {
		renderer.setWorld(world);
	}

	@Override
	public void onDestroy() {
		active = false;
		super.onDestroy();
	}

	public final void setBgColor(int bgColor) {
		this.bgColor = bgColor;
		// While inactive (before onCreate, after onDestroy) only the field is updated; onCreate
		// hands it to the renderer.
		if (active) {
			renderer.setBackgroundColor(bgColor);
		}
	}

	@Override
	public Loader<WobbleWorld> onCreateLoader(int type, Bundle b) {
		Uri uri = b.getParcelable("URI_KEY");
		return new WobbleLoader(d(), uri);
	}

	private void handleLoadResult(WobbleWorld world) {
		// A result that arrives after the fragment has left its activity is dropped, because the
		// toast and getString both need an attached activity.
		if (getActivity() != null) {
			loadingView.setVisibility(View.GONE);
			if (world == null) {
				Toast.makeText(getActivity(), getString(StringResources.error_loading_image), Toast.LENGTH_LONG).show();
				noImageView.setVisibility(View.VISIBLE);
			} else {
				showWorld(world);
			}
		}
	}

	@Override
	public void onLoadFinished(Loader<WobbleWorld> loader, WobbleWorld world) {
		handleLoadResult(world);
	}

	@Override
	public void onLoaderReset(Loader<WobbleWorld> loader) {}

}
