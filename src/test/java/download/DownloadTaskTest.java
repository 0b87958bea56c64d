package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The firmware download before an NFC write: the .bin lands in the folder given, and with the
 * progress interceptor the listener hears the bytes as they are read, up to 100 %.
 */
public class DownloadTaskTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void downloadsTheFileReportingProgressThroughTheInterceptor() throws Exception {
        byte[] firmware = new byte[20000];
        for (int i = 0; i < firmware.length; i++) {
            firmware[i] = (byte) (i * 7);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/fw/app.bin", exchange -> {
            exchange.sendResponseHeaders(200, firmware.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(firmware);
            }
        });
        server.start();
        List<Integer> progress = new ArrayList<>();
        File[] done = {null};
        CountDownLatch finished = new CountDownLatch(1);
        try {
            new DownloadTask().start2("http://127.0.0.1:" + server.getAddress().getPort() + "/fw/app.bin",
                    folder.getRoot(), "app.bin", true, new DownloadListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onProgress(long downloaded, long total, int percent) {
                            progress.add(percent);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            finished.countDown();
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onComplete(File destFile) {
                            done[0] = destFile;
                            finished.countDown();
                        }
                    });
            assertTrue(finished.await(10, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
        assertEquals(new File(folder.getRoot(), "app.bin"), done[0]);
        assertArrayEquals(firmware, Files.readAllBytes(done[0].toPath()));
        assertTrue(progress.toString(), progress.size() > 1);
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }
}
