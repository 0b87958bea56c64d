/*
 * Checks BitmapProgressCallback against a local com.sun HttpServer. A good request must deliver a
 * decoded bitmap, limited in size, to onSuccess; a 500 response must reach onError. In both cases
 * the progress dialog must be closed once the request has ended. Each test starts and stops its
 * own server, and the main looper is pumped by hand so that callbacks posted to it can run.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An image fetched through OkGo with the spinner callback, from an HTTP server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BitmapProgressCallbackTest {

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 2400 x 100 PNG. Its width is above the 1000 pixel limit asserted below, and its
        // 24:1 shape lets the test check that scaling keeps the proportions.
        ImageIO.write(new BufferedImage(2400, 100, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free port; base is then built from the port that was
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/photo.png", exchange -> {
            // The declared content length is the exact byte count of the encoded PNG.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
        server.createContext("/broken.png", exchange -> {
            // A length of -1 sends the 500 status with no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, so the next test can bind a new one.
        server.stop(0);
    }

    /**
     * Stores the response given to each outcome instead of acting on it. Whichever field gets set
     * tells awaitEnd that the request has ended.
     */
    private static class Probe extends BitmapProgressCallback {
        Response<Bitmap> success;
        Response<Bitmap> error;

        Probe(Activity activity) {
            super(activity);
        }

        @Override
        public void onSuccess(Response<Bitmap> response) {
            success = response;
        }

        @Override
        public void onError(Response<Bitmap> response) {
            error = response;
        }
    }

    /** Runs the main looper until the request has ended (onFinish closed the dialog). */
    private static void awaitEnd(Probe probe) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        // Polls every 10 ms for at most 10 seconds. idle runs whatever the network side has posted
        // to the main looper, so the callbacks can arrive.
        while (probe.success == null && probe.error == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsTheSpinnerWhileLoadingAndGetsTheImageWithinItsBounds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Probe probe = new Probe(activity);

        OkGo.<Bitmap>get(base + "/photo.png").tag(activity).execute(probe);
        // The spinner is already showing when execute returns, before any response has been
        // handled.
        assertTrue(probe.pd.isShowing());
        awaitEnd(probe);

        assertNotNull(probe.success);
        Bitmap bitmap = probe.success.body();
        // Example: a decode at 1000 pixels wide gives about 1000 x 42, a ratio of about 23.8,
        // which is inside the 0.5 tolerance around 24.
        assertTrue(bitmap.getWidth() <= 1000);
        assertEquals(24f, (float) bitmap.getWidth() / bitmap.getHeight(), 0.5f);
        assertFalse(probe.pd.isShowing());
    }

    @Test
    public void aServerErrorReachesOnErrorAndStillClosesTheSpinner() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Probe probe = new Probe(activity);

        OkGo.<Bitmap>get(base + "/broken.png").execute(probe);
        awaitEnd(probe);

        assertNull(probe.success);
        // The raw OkHttp response keeps the server's 500 status code even though no bitmap was
        // produced.
        assertEquals(500, probe.error.getRawResponse().code());
        assertFalse(probe.pd.isShowing());
    }
}
