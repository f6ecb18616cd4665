/*
 * A GL surface view that hands its drawing surface and size to a native player handle. The surface
 * can appear before or after the handle is set, so both setNativePlayer and surfaceCreated bind
 * the surface, and whichever comes second does the binding. surfaceChanged forwards each new size.
 * surfaceDestroyed clears both the flag and the handle. The renderer callbacks do nothing.
 */
package com.calvito;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class HGLSurfaceView extends GLSurfaceView implements SurfaceHolder.Callback, GLSurfaceView.Renderer {

    private final String TAG = "HGLSurfaceView";

    public HGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setRenderer(this);
    }

    /**
     * Address of the native player; 0 means none is bound.
     */
    private long nativePlayer;
    private boolean surfaceInited = false;

    public void setNativePlayer(long nativePlayer) {
        this.nativePlayer = nativePlayer;

        // Binds now only if the surface already exists; otherwise surfaceCreated binds it later.
        if (surfaceInited && nativePlayer != 0) {
            nativePlayerSetRenderView(nativePlayer, this.getHolder().getSurface());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d(TAG, "surfaceCreated");
        surfaceInited = true;

        if (nativePlayer != 0) {
            nativePlayerSetRenderView(nativePlayer, holder.getSurface());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(TAG, "surfaceDestroyed");
        surfaceInited = false;
        // Dropping the handle here means surfaceChanged and a later surfaceCreated send nothing
        // until setNativePlayer is called again.
        nativePlayer = 0;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i(TAG, "surface changed w=" + width + " h=" + height);
        if (nativePlayer != 0) {
            nativePlayerChangeWindowSize(nativePlayer, width, height);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {

    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {

    }

    @Override
    public void onDrawFrame(GL10 gl) {

    }

    public native void nativePlayerSetRenderView(long nativePlayer, Object renderView);
    public native void nativePlayerChangeWindowSize(long nativePlayer, int w, int h);
}
