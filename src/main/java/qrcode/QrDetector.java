/*
 * Finds the four corners of a dark region by growing a rectangle from a small box at the image
 * centre until each side's border line is all white. It then searches diagonally inward from each
 * rectangle corner for the nearest black pixel. The constructor fixes the start box and rejects
 * one that falls off the image, and findCorners grows local copies of its bounds, so repeated
 * calls start from the same box. orderCorners then reorders the corner points and nudges each by
 * one pixel.
 */
package qrcode;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

public final class QrDetector {
    public static final int INIT_SIZE = 10;
    public static final int CORRECTION = 1;
    public final BitMatrix image;
    /**
     * width holds the image's row count and height its column count, so x limits are checked
     * against height and y limits against width.
     */
    public final int width;
    public final int height;
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    public QrDetector(BitMatrix image) throws NotFoundException {
        // Starts from a 10-pixel box centred on the image.
        this(image, INIT_SIZE, image.getWidth() / 2, image.getHeight() / 2);
    }

    public final ResultPoint[] orderCorners(ResultPoint ulPoint, ResultPoint urPoint, ResultPoint llPoint, ResultPoint lrPoint) {
        float ulX = ulPoint.getX();
        float ulY = ulPoint.getY();
        float urX = urPoint.getX();
        float urY = urPoint.getY();
        float llX = llPoint.getX();
        float llY = llPoint.getY();
        float lrX = lrPoint.getX();
        float lrY = lrPoint.getY();

        // The branch depends on whether the first argument's x lies left of half the image width;
        // each point is then moved one pixel in x and y, with signs set by the branch.
        if (ulX < (float) height / 2.0F) {
            ulPoint = new ResultPoint(lrX - 1.0F, lrY + 1.0F);
            urPoint = new ResultPoint(urX + 1.0F, urY + 1.0F);
            llPoint = new ResultPoint(llX - 1.0F, llY - 1.0F);
            lrPoint = new ResultPoint(ulX + 1.0F, ulY - 1.0F);
        } else {
            ulPoint = new ResultPoint(lrX + 1.0F, lrY + 1.0F);
            urPoint = new ResultPoint(urX + 1.0F, urY - 1.0F);
            llPoint = new ResultPoint(llX - 1.0F, llY + 1.0F);
            lrPoint = new ResultPoint(ulX - 1.0F, ulY - 1.0F);
        }

        // Traced from findCorners, the output holds the shifted upper-left, lower-left,
        // upper-right and lower-right points in that order.
        return new ResultPoint[]{ulPoint, urPoint, llPoint, lrPoint};
    }

    public final boolean hasBlackInLine(int begin, int end, int xOrY, boolean isXFixed) {
        // Both bounds are inclusive; with isXFixed true, xOrY is the row and x runs begin..end,
        // otherwise xOrY is the column.
        if (isXFixed) {
            for (int x = begin; x <= end; ++x) {
                if (this.image.get(x, xOrY)) {
                    return true;
                }
            }
        } else {
            for (int y = begin; y <= end; ++y) {
                if (this.image.get(xOrY, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Grows a rectangle from the start area until all four borders are white, then looks for the corner points
    public ResultPoint[] findCorners() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean exceededBoundsBreak = false;
        boolean foundCorner = false;
        boolean foundRight = false;
        boolean foundBottom = false;
        boolean foundLeft = false;
        boolean foundTop = false;
        boolean atLeastOneInLine = true;

        // Passes repeat while any side moved because of black; a pass where every border is white
        // ends the growth.
        while (atLeastOneInLine) {
            boolean eitherOrInLine = true;
            atLeastOneInLine = false;

            // Before a side has met black it keeps moving outward across white; after that it
            // stops at the first white border line.
            while ((eitherOrInLine || !foundRight) && right < this.height) {
                eitherOrInLine = this.hasBlackInLine(top, bottom, right, false);
                if (eitherOrInLine) {
                    ++right;
                    atLeastOneInLine = true;
                    foundRight = true;
                } else if (!foundRight) {
                    ++right;
                }
            }

            // A side reaching the image edge aborts with NotFoundException, including a side that
            // never meets any black.
            if (right >= this.height) {
                exceededBoundsBreak = true;
                break;
            }

            eitherOrInLine = true;
            while ((eitherOrInLine || !foundBottom) && bottom < this.width) {
                eitherOrInLine = this.hasBlackInLine(left, right, bottom, true);
                if (eitherOrInLine) {
                    ++bottom;
                    atLeastOneInLine = true;
                    foundBottom = true;
                } else if (!foundBottom) {
                    ++bottom;
                }
            }

            if (bottom >= this.width) {
                exceededBoundsBreak = true;
                break;
            }

            eitherOrInLine = true;
            while ((eitherOrInLine || !foundLeft) && left >= 0) {
                eitherOrInLine = this.hasBlackInLine(top, bottom, left, false);
                if (eitherOrInLine) {
                    --left;
                    atLeastOneInLine = true;
                    foundLeft = true;
                } else if (!foundLeft) {
                    --left;
                }
            }

            if (left < 0) {
                exceededBoundsBreak = true;
                break;
            }

            eitherOrInLine = true;
            while ((eitherOrInLine || !foundTop) && top >= 0) {
                eitherOrInLine = this.hasBlackInLine(left, right, top, true);
                if (eitherOrInLine) {
                    --top;
                    atLeastOneInLine = true;
                    foundTop = true;
                } else if (!foundTop) {
                    --top;
                }
            }

            if (top < 0) {
                exceededBoundsBreak = true;
                break;
            }

            if (atLeastOneInLine) {
                // foundCorner stays true once any pass grew the box, so the final all-white pass
                // does not clear it.
                foundCorner = true;
            }
        }

        if (!exceededBoundsBreak && foundCorner) {
            // The box width bounds the diagonal length tried at each corner.
            int cornerRectSize = right - left;
            ResultPoint lowerLeft = null;
            int i = 1;

            while (lowerLeft == null && i < cornerRectSize) {
                // Tries diagonals of growing length i that cut off the box's bottom-left corner;
                // the first black pixel on the shortest such diagonal wins.
                lowerLeft = this.findBlackPointOnLine(left, bottom - i, left + i, bottom);
                ++i;
            }

            if (lowerLeft == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            ResultPoint upperLeft = null;

            for (i = 1; upperLeft == null && i < cornerRectSize; ++i) {
                upperLeft = this.findBlackPointOnLine(left, top + i, left + i, top);
            }

            if (upperLeft == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            ResultPoint upperRight = null;

            for (i = 1; upperRight == null && i < cornerRectSize; ++i) {
                upperRight = this.findBlackPointOnLine(right, top + i, right - i, top);
            }

            if (upperRight == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            ResultPoint lowerRight = null;

            for (i = 1; lowerRight == null && i < cornerRectSize; ++i) {
                lowerRight = this.findBlackPointOnLine(right, bottom - i, right - i, bottom);
            }

            if (lowerRight == null) {
                throw NotFoundException.getNotFoundInstance();
            } else {
                // Arguments go in as lower-right, lower-left, upper-right, upper-left, which
                // orderCorners maps onto its own parameter names.
                return this.orderCorners(lowerRight, lowerLeft, upperRight, upperLeft);
            }
        } else {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    public final ResultPoint findBlackPointOnLine(float aX, float aY, float bX, float bY) {
        // The segment is sampled at dist points from a toward b, excluding b. For a and b one
        // pixel apart diagonally, sqrt 2 rounds to 1, so only a is tested; a zero length samples
        // nothing and returns null.
        int dist = GeometryUtils.round(GeometryUtils.distance(aX, aY, bX, bY));
        float xStep = (bX - aX) / (float) dist;
        float yStep = (bY - aY) / (float) dist;

        for (int i = 0; i < dist; ++i) {
            int x = GeometryUtils.round((float) i * xStep + aX);
            int y = GeometryUtils.round((float) i * yStep + aY);
            if (this.image.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }
        return null;
    }

    public QrDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;
        this.width = image.getHeight();
        this.height = image.getWidth();
        // Example: a 100-column, 80-row image gives centre (50, 40) and box left 45, right 55, top
        // 35, bottom 45.
        int halfSize = initSize / 2;
        this.left = x - halfSize;
        this.right = x + halfSize;
        this.top = y - halfSize;
        this.bottom = y + halfSize;
        if (this.top >= 0 && this.left >= 0 && this.bottom < this.width && this.right < this.height) {
        } else {
            throw NotFoundException.getNotFoundInstance();
        }
    }
}
