/*
 * Starts the QR code reader screen and encodes a link with ZXing into a QR code the size of the
 * camera preview. It feeds that code to Robolectric's shadow camera as one preview frame and
 * checks that the screen then starts StartActivity with a VIEW intent carrying the same link.
 */
package de.lanvivex.job4u.views.qrcode;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import de.lanvivex.job4u.views.start.StartActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QRCodeReaderActivityTest {

    @Test
    public void frameWithQrCodeOpensItsLinkOnStart() throws Exception {
        final String link = "https://portal.example/aussteller/?event=4711&exhibitor=1001";
        QRCodeReaderActivity activity = Robolectric.buildActivity(QRCodeReaderActivity.class).setup().get();
        // The frame must match the preview size the screen configured, so the size is read from
        // the screen's own camera.
        Camera.Size size = activity.camera.getParameters().getPreviewSize();

        // an NV21 frame: the code's luminance, then neutral chroma
        BitMatrix code = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 holds a full luminance plane of width*height bytes followed by chroma at a quarter
        // of the resolution, which adds width*height/2 bytes. A 640x480 preview, for example,
        // gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Fills the whole buffer first, so the chroma part keeps this value while the loop
        // overwrites only the luminance plane.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules become 0 and the background becomes 255 in the row-major luminance
                // plane. BitMatrix.get takes x before y.
                frame[y * size.width + x] = code.get(x, y) ? (byte) 0 : (byte) 255;
            }
        }
        // Hands the frame to the preview callback the screen registered, as if the camera had
        // delivered it.
        shadowOf(activity.camera).invokePreviewCallback(frame);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(link), started.getData());
        assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
    }
}
