package stubs.camera;

import com.calvito.HGLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

/**
 * Stands in for the natives of com.calvito.HGLSurfaceView (library Player): they hand the view's
 * surface and its size to the native player, kept here with the player of ShadowPlayer.
 */
@Implements(value = HGLSurfaceView.class, isInAndroidSdk = false)
public class ShadowHGLSurfaceView extends ShadowGLSurfaceView {

    @Implementation
    protected void nativePlayerSetRenderView(long nativePlayer, Object renderView) {
        ShadowPlayer.renderView(nativePlayer, renderView, 0, 0);
    }

    @Implementation
    protected void nativePlayerChangeWindowSize(long nativePlayer, int w, int h) {
        ShadowPlayer.renderView(nativePlayer, null, w, h);
    }
}
