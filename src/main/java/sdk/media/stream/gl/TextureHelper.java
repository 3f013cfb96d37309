/*
 * Generates and deletes single OpenGL ES texture names; both calls need a current GL context on
 * the calling thread.
 */
package sdk.media.stream.gl;

import android.opengl.GLES20;

public final class TextureHelper {

    public static int createTexture() {
        int[] id = new int[1];
        GLES20.glGenTextures(1, id , 0);
        return id[0];
    }

    public static void deleteTexture(int id) {
        GLES20.glDeleteTextures(1, new int[] {id}, 0);
    }

}
