/*
 * Renders codes with library writers and checks the project's locators and readers on them.
 * detector.Detector runs on a Data Matrix symbol and zxing decodes the bits it finds. QrDetector
 * and CornerLocator run on a QR image, and MaxiCodeReader runs on a MaxiCode drawn by
 * okapibarcode. Each test asserts either the exact decoded text or that the corners found sit on
 * the code.
 */
package barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.datamatrix.decoder.Decoder;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Map;

import barcode.maxicode.MaxiCodeReader;
import detector.Detector;
import qrcode.CornerLocator;
import qrcode.QrDetector;
import uk.org.okapibarcode.backend.MaxiCode;
import uk.org.okapibarcode.graphics.Color;
import uk.org.okapibarcode.output.Java2DRenderer;

/** The barcode helpers on images of codes made by a writer: each finds or reads its code. */
public class BarcodeHelpersTest {

    /** detector.Detector finds a Data Matrix symbol's grid; zxing's decoder reads it. */
    @Test
    public void dataMatrixIsFoundAndRead() throws Exception {
        // The writer produces a 160 pixel square bit matrix, so detection runs on an unrotated
        // symbol with no noise.
        BitMatrix image = new DataMatrixWriter().encode("FN-S6-0007", BarcodeFormat.DATA_MATRIX, 160, 160);

        DetectorResult found = new Detector(image).detect();

        assertEquals("FN-S6-0007", new Decoder().decode(found.getBits()).getText());
    }

    /** QrDetector and CornerLocator find the corners of the black region a QR code covers. */
    @Test
    public void qrCodeCornersAreFound() throws Exception {
        BitMatrix image = new QRCodeWriter().encode("https://farm.example/device/FN-S6-0007", BarcodeFormat.QR_CODE, 240, 240);
        int[] box = image.getEnclosingRectangle();
        // getEnclosingRectangle gives left, top, width and height, and right and bottom are made
        // inclusive: a width of 200 from left 20 gives right 219.
        int left = box[0], top = box[1], right = box[0] + box[2] - 1, bottom = box[1] + box[3] - 1;

        // Both locators go through the same checks.
        for (ResultPoint[] corners : new ResultPoint[][]{new QrDetector(image).findCorners(), new CornerLocator(image).locateCorners()}) {
            assertEquals(4, corners.length);
            // maxX and maxY can start at 0 because pixel coordinates are never negative.
            float minX = Float.MAX_VALUE, maxX = 0, minY = Float.MAX_VALUE, maxY = 0;
            for (ResultPoint p : corners) {
                // Each corner must lie within 2 pixels of the box around the black region.
                assertTrue(p + " outside " + left + "," + top + "-" + right + "," + bottom,
                        p.getX() >= left - 2 && p.getX() <= right + 2 && p.getY() >= top - 2 && p.getY() <= bottom + 2);
                minX = Math.min(minX, p.getX());
                maxX = Math.max(maxX, p.getX());
                minY = Math.min(minY, p.getY());
                maxY = Math.max(maxY, p.getY());
            }
            // The corners span the code.
            assertTrue(maxX - minX > 0.8f * (right - left) && maxY - minY > 0.8f * (bottom - top));
        }
    }

    /** MaxiCodeReader reads a MaxiCode symbol printed at 10 pixels a module. */
    @Test
    public void maxiCodeIsRead() throws Exception {
        MaxiCode symbol = new MaxiCode();
        symbol.setMode(4);
        symbol.setContent("FN-S6-0007 SOIL");
        // The image is sized at 10 pixels per module to match the renderer's magnification below.
        BufferedImage printed = new BufferedImage(symbol.getWidth() * 10, symbol.getHeight() * 10, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = printed.createGraphics();
        // Drawn at magnification 10, with white as the background and black for the modules.
        new Java2DRenderer(g, 10, Color.WHITE, Color.BLACK).render(symbol);
        g.dispose();
        // Packs the pixels as RGB ints row by row, with the image width as the scan length; this
        // is the layout RGBLuminanceSource reads.
        int[] pixels = printed.getRGB(0, 0, printed.getWidth(), printed.getHeight(), null, 0, printed.getWidth());
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(printed.getWidth(), printed.getHeight(), pixels)));

        // PURE_BARCODE tells the reader that the image holds only the code, unrotated and with
        // nothing else around it.
        String text = new MaxiCodeReader().decode(bitmap, Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();

        assertEquals("FN-S6-0007 SOIL", text);
    }
}
