/*
 * Error-corrects and decodes a two-dimensional code read from a BitMatrix. BitMatrixParser
 * extracts the codewords, and one Reed-Solomon decoder over ZXing's MaxiCode 64-element field
 * repairs them in place, block by block. DecodedBitStreamParser then turns the kept data codewords
 * into the result. The first block (codewords 0–19) is corrected first because its first codeword
 * carries the format that selects the layout of the rest. The codewords from index 20 on are then
 * corrected as two interleaved halves.
 */
package app.codec3;

import java.util.Map;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * 条码解码类
 */
public final class CodeDecoder {

    /**
     * These are the selectors for correctInterleaved. The test i % 2 == mode - 1 makes MODE_EVEN
     * take offsets 0, 2, 4… and MODE_ODD take 1, 3, 5…, while MODE_ALL takes every codeword.
     */
    public static final int MODE_ALL = 0;
    public static final int MODE_EVEN = 1;
    public static final int MODE_ODD = 2;

    public final ReedSolomonDecoder corrector;

    public CodeDecoder() {
        this.corrector = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
    }

    /**
     * 解码
     */
    public DecoderResult decode(BitMatrix binaryBitmap) throws ChecksumException, FormatException {
        return decodeWithHints(binaryBitmap, null);
    }

    /**
     * 解码
     */
    public DecoderResult decodeWithHints(BitMatrix binaryBitmap, Map<DecodeHintType, ?> hints)
            throws FormatException, ChecksumException {
        byte[] data2 = new BitMatrixParser(binaryBitmap).readCodewords();
        correctInterleaved(data2, 0, 10, 10, MODE_ALL);
        byte[] result;
        // The format is read only after the first block is corrected, so a damaged low nibble is
        // repaired before it picks the layout.
        int format = data2[0] & 0xf;
        if (format == 2 || format == 3 || format == 4) {
            result = new byte[94];
            // The 124 codewords from index 20 are split into two interleaved sets of 62, each with
            // 20 check symbols. Format 5 splits 124 the same way, with 28 check symbols per set.
            correctInterleaved(data2, 20, 84, 40, MODE_EVEN);
            correctInterleaved(data2, 20, 84, 40, MODE_ODD);

        } else if (format == 5) {
            result = new byte[78];
            correctInterleaved(data2, 20, 68, 56, MODE_EVEN);
            correctInterleaved(data2, 20, 68, 56, MODE_ODD);

        } else {
            throw FormatException.getFormatInstance();
        }
        // The result is the 10 first-block data codewords followed by the data starting at index
        // 20 (84 or 68 bytes). The first block's check codewords at 10–19 are left out.
        System.arraycopy(data2, 0, result, 0, 10);
        System.arraycopy(data2, 20, result, 10, result.length - 10);
        return DecodedBitStreamParser.decode(result, format);
    }


    /**
     * Only data positions are written back into bytes, so check codewords keep their received
     * values. Any uncorrectable set raises ChecksumException.
     */
    public final void correctInterleaved(byte[] bytes, int start, int dataLen, int eccLen, int mode)
            throws ChecksumException {
        int length = dataLen + eccLen;
        int interval = (mode == MODE_ALL ? 1 : 2);
        int[] receivedData = new int[length / interval];
        for (int i = 0; i < length; i++) {
            if (mode == MODE_ALL || i % 2 == mode - 1) {
                receivedData[i / interval] = bytes[i + start] & 0xff;
            }
        }

        try {
            // Halving eccLen matches each interleaved set: 40 check codewords give 20 per set.
            corrector.decode(receivedData, eccLen / interval);
        } catch (ReedSolomonException e) {
            throw ChecksumException.getChecksumInstance();
        }

        for (int i = 0; i < dataLen; i++) {
            if (mode == MODE_ALL || i % 2 == mode - 1) {
                bytes[i + start] = (byte) receivedData[i / interval];
            }
        }
    }

}
