/*
 * Decodes a MaxiCode symbol from an image that holds only that symbol, using ZXing's decoder.
 * decode binarizes the image and samples the black area into a fixed 30 by 33 module grid with
 * sampleGrid. It hands that grid to the shared Decoder and copies the text, raw bytes and error
 * correction level into the Result.
 */
package barcode.maxicode;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.maxicode.decoder.Decoder;

public final class MaxiCodeReader implements Reader {

    /**
     * Used as the result points, so a Result from this reader carries no symbol locations.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    public static final int MATRIX_WIDTH = 30;
    public static final int MATRIX_HEIGHT = 33;

    public final Decoder decoder = new Decoder();

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {

        // Only images marked with the PURE_BARCODE hint are decoded
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            // Only the key's presence is checked, so any value stored for PURE_BARCODE enables
            // decoding.
            throw NotFoundException.getNotFoundInstance();
        }

        // Exceptions the decoder raises for a bad grid pass to the caller unchanged.
        BitMatrix bits = sampleGrid(image.getBlackMatrix());

        DecoderResult decoderResult = decoder.decode(bits, hints);

        Result result =
                new Result(decoderResult.getText(), decoderResult.getRawBytes(), NO_POINTS, BarcodeFormat.MAXICODE);

        String ecLevel = decoderResult.getECLevel();
        // Metadata is added only when the decoder reports a level.
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public void reset() {
        // do nothing
    }

    // Samples the enclosing rectangle into a 30x33 grid, odd rows shifted by half a cell
    public static BitMatrix sampleGrid(BitMatrix image) throws NotFoundException {

        int[] enclosingRectangle = image.getEnclosingRectangle();
        // An image with no black pixels has no rectangle, so there is nothing to sample.
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        BitMatrix bits = new BitMatrix(MATRIX_WIDTH, MATRIX_HEIGHT);
        for (int y = 0; y < MATRIX_HEIGHT; y++) {
            // Adding half the height before dividing samples the middle of each module row; for
            // height 66, row 1 gives top + (66 + 33) / 33 = top + 3.
            int iy = top + (y * height + height / 2) / MATRIX_HEIGHT;
            for (int x = 0; x < MATRIX_WIDTH; x++) {
                // Odd rows add another half module width to follow MaxiCode's staggered rows; for
                // width 60, row 0 column 0 samples left + 1 and row 1 column 0 samples left + (0 +
                // 30 + 30) / 30 = left + 2.
                int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / MATRIX_WIDTH;
                if (image.get(ix, iy)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

}
