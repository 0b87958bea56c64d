package barcode.maxicode;

import java.util.Map;

import l2.d_2;
import l2.e_2;
import l2.h_2;
import l2.m_2;
import l2.p_2;
import l2.r_2;
import l2.s_2;
import l2.t_2;

import r2.b;

import app.codec3.c_2;

public final class MaxiCodeReader implements p_2 {

    public static final t_2[] NO_POINTS = new t_2[0];
    public static final int MATRIX_WIDTH = 30;
    public static final int MATRIX_HEIGHT = 33;

    public final c_2 decoder = new c_2();

    @Override
    public r_2 e(l2.c_2 image) throws m_2, d_2, h_2 {
        return b(image, null);
    }

    @Override
    public r_2 b(l2.c_2 image, Map<e_2, ?> hints)
            throws m_2, d_2, h_2 {

        // Only images marked with the PURE_BARCODE hint are decoded
        if (hints == null || !hints.containsKey(e_2.PURE_BARCODE)) {
            throw m_2.a();
        }

        b bits = sampleGrid(image.b());

        r2.e_2 decoderResult = decoder.c(bits, hints);

        // No result points are attached, because sampling uses only the enclosing rectangle.
        r_2 result =
                new r_2(decoderResult.j(), decoderResult.g(), NO_POINTS, l2.a.MAXICODE);

        String ecLevel = decoderResult.b();
        if (ecLevel != null) {
            result.j(s_2.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public void c() {
        // do nothing
    }

    // Samples the enclosing rectangle into a 30x33 grid, odd rows shifted by half a cell
    public static b sampleGrid(b image) throws m_2 {

        int[] enclosingRectangle = image.g();
        // Without an enclosing rectangle there is nothing to sample, so this throws the same
        // exception as a missing hint.
        if (enclosingRectangle == null) {
            throw m_2.a();
        }

        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        b bits = new b(MATRIX_WIDTH, MATRIX_HEIGHT);
        for (int y = 0; y < MATRIX_HEIGHT; y++) {
            // Samples the middle of each cell row. With height 330, row 0 reads image row top + 5
            // and row 1 reads top + 15.
            int iy = top + (y * height + height / 2) / MATRIX_HEIGHT;
            for (int x = 0; x < MATRIX_WIDTH; x++) {
                // Odd rows add half a cell width. With width 300, column 0 reads left + 5 on even
                // rows and left + 10 on odd rows.
                int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / MATRIX_WIDTH;
                if (image.e(ix, iy)) {
                    bits.p(x, y);
                }
            }
        }
        return bits;
    }

}
