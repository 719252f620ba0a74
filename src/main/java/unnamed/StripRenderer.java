/*
 * Draws one Strip through a Mesh that is built on first use. Each render skips a strip that is
 * empty or hidden. It uploads vertices again when the strip is dirty, taking them from the
 * VertexSource if one is set, and then enables blending with the strip's factors. When
 * Registry.graphics.b() is true, it binds the texture, builds a textured or color-only shader
 * once, sets the matrix uniform and draws. Otherwise it draws with mesh.b and turns GL_TEXTURE_2D
 * on and off around the draw. dispose frees the mesh and the shader.
 */
package unnamed;

import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Matrix4;

/**
 * Renders meshes with a vertex and/or fragment shader using a color taken from a vertex
 * attribute.
 */
public class StripRenderer {
	/**
	 * Static, so every renderer shares it; setUniforms refills it on each draw before it is
	 * uploaded.
	 */
	private static Matrix4 projectionViewMatrix = new Matrix4();
	protected ShaderProgram shader;

	private Mesh mesh;

	private int lastSrc = -1, lastDst = -1;

	private Strip strip;

	private int vertexCapacity;

	public StripRenderer (Strip strip) {
		this(strip, (byte)0);
	}

	private StripRenderer (Strip strip, byte vertexCapacity) {
		this.strip = strip;
		this.vertexCapacity = 0;
	}

	/**
	 * The vertex shader passes color and texture coordinates through and transforms position by
	 * u_projectionViewMatrix; the fragment shader multiplies the color by the u_texture sample. A
	 * failed compile throws with the text from shader.a().
	 */
	private static ShaderProgram createTexturedShader () {
		ShaderProgram shader = new ShaderProgram("attribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_texCoord0;\nuniform mat4 u_projectionViewMatrix;\nvarying vec4 v_color;\nvarying vec2 v_texCoords;\n\nvoid main()\n{\n   v_color = a_color;\n   v_texCoords = a_texCoord0;\n   gl_Position =  u_projectionViewMatrix * a_position;\n}\n",
				"#ifdef GL_ES\n#define LOWP lowp\nprecision mediump float;\n#else\n#define LOWP \n#endif\nvarying LOWP vec4 v_color;\nvarying vec2 v_texCoords;\nuniform sampler2D u_texture;\nvoid main()\n{\n  gl_FragColor = v_color * texture2D(u_texture, v_texCoords);\n}");
		if (!shader.c())
			throw new IllegalArgumentException("couldn't compile shader: " + shader.a());
		return shader;
	}

	/**
	 * Same as the textured pair but without texture coordinates, so each fragment takes the vertex
	 * color alone.
	 */
	private static ShaderProgram createColorShader () {
		ShaderProgram shader = new ShaderProgram("attribute vec4 a_position;\nattribute vec4 a_color;\nuniform mat4 u_projectionViewMatrix;\nvarying vec4 v_color;\n\nvoid main()\n{\n   v_color = a_color;\n   gl_Position =  u_projectionViewMatrix * a_position;\n}\n",
				"#ifdef GL_ES\n#define LOWP lowp\nprecision mediump float;\n#else\n#define LOWP \n#endif\nvarying LOWP vec4 v_color;\nvoid main()\n{\n  gl_FragColor =  v_color;\n}");
		if (!shader.c())
			throw new IllegalArgumentException("couldn't compile shader: " + shader.a());
		return shader;
	}

	public final void render() {
		renderStrip();
	}

	private void renderStrip () {
		if(strip.vertexCount == 0) {
			return;
		}
		if (!strip.visible) return;
		if (mesh == null) {
			allocateMesh();
			// A new mesh holds no data, so forcing dirty makes the block below upload vertices
			// even if the strip has not changed.
			strip.dirty = true; // make sure we update the mesh
		}
		if (strip.dirty) {
			// marked dirty because of some change
			strip.dirty = false;
			// Called even when a VertexSource replaces the result; for a Sprite this call also
			// creates its geometry on first use.
			float[] vertices = strip.getVertices();
			if (strip.vertexSource != null) {
				VertexSource vertexSource = strip.vertexSource;
				vertices = vertexSource.getVertices();
			}
			// Grows the mesh when the strip has more vertices than it holds. The upload covers
			// vertexCount times floats per vertex, for example 4 * 5 = 20 floats for a Sprite.
			if (mesh.a() < strip.vertexCount) {
				mesh.a(strip.vertexCount);
			}
			mesh.a(vertices, strip.vertexCount * strip.attributeCount);
		}

		Registry.colorPicker.glEnable(GL10.GL_BLEND);
		Registry.colorPicker.glBlendFunc(strip.blendSrc, strip.blendDst);

		if (Registry.graphics.b()) {
			if (usesTexture()) {
				strip.getTexture().a();
			}

			// Built once per renderer, so the textured or plain choice is fixed by the layout at
			// the first shader draw.
			if(shader == null) shader = usesTexture() ? createTexturedShader() : createColorShader();

			shader.d();

			/* DEBUG */
			int error = Registry.boundsOverlay.glGetError();
			if (error != GL10.GL_NO_ERROR) {
				System.out.println(String.format("gl error: %x", error));
			}

			setUniforms();

			error = Registry.boundsOverlay.glGetError();
			if (error != GL10.GL_NO_ERROR) {
				System.out.println(String.format("gl error: %x", error));
			}

			mesh.a(shader, strip.vertexCount);

			error = Registry.boundsOverlay.glGetError();
			if (error != GL10.GL_NO_ERROR) {
				System.out.println(String.format("gl error: %x", error));
			}

			ShaderProgram.e();

		} else {
			if (usesTexture()) {
				Registry.colorPicker.glEnable(GL10.GL_TEXTURE_2D);
				strip.getTexture().a();
			}

			mesh.b(strip.vertexCount);

			if (usesTexture()) {
				Registry.colorPicker.glDisable(GL10.GL_TEXTURE_2D);
			}
		}

		Registry.colorPicker.glDisable(GL10.GL_BLEND);
	}

	private void setUniforms() {
		lastSrc = DisplayUtils.projection.b.b;
		lastDst = DisplayUtils.modelView.b.b;
		projectionViewMatrix.a(DisplayUtils.projection.d).b(DisplayUtils.modelView.d);
		shader.a("u_projectionViewMatrix", projectionViewMatrix);
	}

	private boolean usesTexture() {
		return (strip.attributeCount > Strip.POSITION_RGBA); // layouts 5 and 6 carry texture coordinates
	}

	/**
	 * Chooses the mesh attributes from attributeCount; a value outside the four layouts leaves
	 * mesh null.
	 */
	private void allocateMesh() {
		if(strip.vertexCount < vertexCapacity) {
			vertexCapacity = strip.vertexCount;
		}
		switch(strip.attributeCount) {
			case Strip.POSITION : {
				mesh = new Mesh(DisplayUtils.isTablet() ? Mesh.VertexMode.VertexBufferObject
						: Mesh.VertexMode.VertexArray,
						vertexCapacity,
						new VertexAttribute(0, 2, "a_position"),
						new VertexAttribute(5, 4, "a_color"));

			} break;
			case Strip.POSITION_RGBA : {
				mesh = new Mesh(DisplayUtils.isTablet() ? Mesh.VertexMode.VertexBufferObject
						: Mesh.VertexMode.VertexArray,
						vertexCapacity,
						new VertexAttribute(0, 3, "a_position"),
						new VertexAttribute(5, 4, "a_color"));

			} break;
			case Strip.POSITION_RGBA_UV0 :{
				mesh = new Mesh(DisplayUtils.isTablet() ? Mesh.VertexMode.VertexBufferObject
						: Mesh.VertexMode.VertexArray,
						vertexCapacity,
						new VertexAttribute(0, 2, "a_position"),
						new VertexAttribute(5, 4, "a_color"),
						new VertexAttribute(3, 2, "a_texCoord0"));
			} break;
			case Strip.POSITION_RGBA_UV0_NORMAL : {
				mesh = new Mesh(DisplayUtils.isTablet() ? Mesh.VertexMode.VertexBufferObject
						: Mesh.VertexMode.VertexArray,
						vertexCapacity,
						new VertexAttribute(0, 3, "a_position"),
						new VertexAttribute(5, 4, "a_color"),
						new VertexAttribute(3, 2, "a_texCoord0"));
			} break;
		}
	}

	/**
	 * Setting mesh to null means a later render would build a new one.
	 */
	public final void dispose () {
		if (mesh != null) {
			mesh.b();
			mesh = null;
		}
		if (shader != null) shader.b();
	}
}
