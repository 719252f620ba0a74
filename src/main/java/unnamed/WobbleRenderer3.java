package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import com.dravadex.android.wobble.model.WobbleWorld;

/**
 * Draws the background sprite and then the wobble batches, reusing one texture upload across
 * prepares.
 */
public final class WobbleRenderer3 extends PausableWorker {
	private WobbleTexture texture;
	private Sprite camera;
	private WobbleBatcher batcher;
	private WobbleWorld world;
	private FitViewport viewport;
	private Skin textureUpload;
	private RectF rectF;

	public WobbleRenderer3(WobbleWorld wobbleWorld, FitViewport fitViewport) {
		rectF = new RectF();
		world = wobbleWorld;
		viewport = fitViewport;
		Rect cropBounds = wobbleWorld.cropBounds;
		camera = new Sprite();
		camera.setRegion(new ActorBinding());
		// Sizes and centres the camera sprite on the world's crop bounds.
		camera.scale(cropBounds.width(), cropBounds.height());
		camera.translate(cropBounds.exactCenterX(), cropBounds.exactCenterY());
	}

	public final void prepare() {
		// First prepare creates the texture and its Skin; later ones only rebind the Skin to the
		// current texture.
		if(textureUpload == null) {
			texture = new WobbleTexture(viewport, world.bitmap);
			textureUpload = new Skin(texture);
			camera.region.setSkin(textureUpload);
		} else {
			textureUpload.setTexture(texture);
		}
		// Batches are rebuilt on every prepare, so wobbles added since the last prepare are
		// included.
		batcher = new WobbleBatcher(world.wobbles, texture);
		texture.normalizeRect(viewport.sourceRect, rectF);
		// Bottom and top are passed in swapped order, flipping the region vertically.
		camera.region.setBounds(rectF.left, rectF.bottom, rectF.right, rectF.top);
	}

	@Override
	protected final void doWork() {
		camera.update();
		batcher.draw(surface.gl);
	}

	@Override
	public final void resumeWork() {
		camera.destroy();
		// Recycles the bitmap and drops the texture so the next prepare must supply one.
		if(texture != null) {
			texture.releaseBitmap();
			texture = null;
		}
		if(batcher != null) {
			WobbleBatcher local = batcher;
		}
		super.resumeWork();
	}
}
