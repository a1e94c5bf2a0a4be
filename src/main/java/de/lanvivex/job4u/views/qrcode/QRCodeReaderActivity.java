/*
 * Runs a camera preview and tries to decode a QR code from every preview frame. The camera is
 * opened in onResume and released in onPause, and the preview starts once the surface exists. A
 * decoded link with both "event" and "exhibitor" query parameters stops scanning and opens
 * StartActivity; any other text is ignored and scanning goes on.
 */
package de.lanvivex.job4u.views.qrcode;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.utils.ContentView;
import de.lanvivex.job4u.views.base.BaseActivity;
import de.lanvivex.job4u.views.start.StartActivity;

import java.io.IOException;

import timber.log.Timber;

/**
 * Shows the camera preview and reads each preview frame for a QR code; the first app link found
 * (one with "event" and "exhibitor") is handed to StartActivity as a VIEW intent.
 */
public class QRCodeReaderActivity extends BaseActivity
        implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private final QRCodeReader reader = new QRCodeReader();
    /**
     * Null before onResume, after onPause and after a failed open.
     */
    Camera camera;

    @Override
    protected ContentView getContentView() {
        return ContentView.layout(R.layout.activity_qrcode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Camera.open returns null on a device without a back-facing camera; the screen then
        // closes.
        camera = Camera.open();
        if (camera == null) {
            finish();
            return;
        }
        camera.setPreviewCallback(this);
        final SurfaceHolder holder = ((SurfaceView) findViewById(R.id.surface_camera)).getHolder();
        holder.addCallback(this);
        // After a pause the surface may still exist, so surfaceCreated would not be called again;
        // calling it directly restarts the preview.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            surfaceCreated(holder);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the surface callback first keeps surfaceCreated from reaching a released
        // camera. The null check and the nulling make a pause without an open camera harmless.
        if (camera != null) {
            ((SurfaceView) findViewById(R.id.surface_camera)).getHolder().removeCallback(this);
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // IOException from attaching the preview is only logged, and the screen stays open with no
        // preview.
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * The frame is NV21: its first width * height bytes are the luminance the reader needs.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        final Camera.Size size = camera.getParameters().getPreviewSize();
        // Reads the full frame from the top-left corner without mirroring.
        final PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                data, size.width, size.height, 0, 0, size.width, size.height, false);
        final Uri link;
        try {
            link = Uri.parse(reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
        } catch (ReaderException e) {
            return; // no code in this frame
        } finally {
            // Runs on success and on failure, so each frame is decoded without state left from the
            // one before.
            reader.reset();
        }
        // Text that is not a hierarchical URI, or lacks either parameter, falls through, and the
        // next frame is scanned.
        if (link.isHierarchical() && link.getQueryParameter("event") != null
                && link.getQueryParameter("exhibitor") != null) {
            // Stops further frames, so only one intent is started even if more frames arrive
            // before finish takes effect.
            camera.setPreviewCallback(null);
            startActivity(new Intent(Intent.ACTION_VIEW, link, this, StartActivity.class));
            finish();
        }
    }
}
