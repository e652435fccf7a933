// Stand-in for a GPU video-filter library's SurfaceTexture holder (not served).
package glutil;

import android.graphics.SurfaceTexture;

public class TextureHolder implements SurfaceTexture.OnFrameAvailableListener {
    public final SurfaceTexture surfaceTexture;
    public SurfaceTexture.OnFrameAvailableListener listener;

    public TextureHolder(int texName) {
        this.surfaceTexture = new SurfaceTexture(texName);
        this.surfaceTexture.setOnFrameAvailableListener(this);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (listener != null) {
            listener.onFrameAvailable(surfaceTexture);
        }
    }
}
