/*
 * Declares the GL calls the scene needs, from matrix setup, viewport and clearing through texture
 * setup to client arrays and indexed drawing, so the scene can draw through any implementation of
 * them.
 */
package unnamed;

import java.nio.Buffer;

/**
 * The GL calls the viewer's scene makes, in the GLES 1.0 fixed-function form.
 */
public interface GlContext {
    void matrixMode(int mode);

    void loadIdentity();

    void ortho(float left, float right, float bottom, float top);

    void glViewport(int x, int y, int width, int height);

    void glClearColor(float red, float green, float blue, float alpha);

    void glClear(int mask);

    void glEnable(int cap);

    void glDisable(int cap);

    void enableClientState(int array);

    void glActiveTexture(int texture);

    /**
     * Returns one new texture name rather than filling an array.
     */
    int genTexture();

    void glBindTexture(int target, int texture);

    void glTexParameterf(int target, int pname, float param);

    void glFrontFace(int mode);

    void vertexPointer(int size, int stride, Buffer pointer);

    void texCoordPointer(int size, int stride, Buffer pointer);

    void glDrawElements(int mode, int count, int type, Buffer indices);
}
