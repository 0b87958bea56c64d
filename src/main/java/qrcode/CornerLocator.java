/*
 * Finds the four extreme points of a dark region in a binary image by stepping outward from the
 * image centre. At each step it scans one row or column for a black run, which may hold short
 * white gaps. locateCorners finds the top edge first, then left and right below it, then the
 * bottom and a refined top inside all of those, each through findBoundaryPoint and findBlackRun.
 */
package qrcode;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

@Deprecated
public final class CornerLocator {
    public static final int MAX_MODULES = 32;
    public final BitMatrix matrix;

    public CornerLocator(BitMatrix matrix) {
        this.matrix = matrix;
    }

    // Finds the black run around the middle of [start, end) on one row or column, or null
    public final int[] findBlackRun(int xOrY, int matrixSectionArea, int start, int end, boolean isXFixed) {
        // Both scans start at the midpoint; a white gap is jumped only if black follows it within
        // start..end and the gap is no longer than matrixSectionArea.
        int v = (start + end) / 2;

        int x = v;
        while (x >= start) {
            // With isXFixed true, xOrY is the row and the scan runs along x; otherwise xOrY is the
            // column and the scan runs along y.
            if (isXFixed ? this.matrix.get(x, xOrY) : this.matrix.get(xOrY, x)) {
                --x;
                continue;
            }

            int y = x;
            while (--y >= start) {
                if (isXFixed ? this.matrix.get(y, xOrY) : this.matrix.get(xOrY, y)) {
                    break;
                }
            }

            if (y < start || x - y > matrixSectionArea) {
                break;
            }

            x = y;
        }

        int runStart = x + 1;
        while (v < end) {
            if (isXFixed ? this.matrix.get(v, xOrY) : this.matrix.get(xOrY, v)) {
                ++v;
                continue;
            }

            int next = v;
            while (++next < end) {
                if (isXFixed ? this.matrix.get(next, xOrY) : this.matrix.get(xOrY, next)) {
                    break;
                }
            }

            if (next >= end || next - v > matrixSectionArea) {
                break;
            }

            v = next;
        }

        // v ends one past the last black pixel, giving [runStart, v-1]. Example: black at 3..7,
        // range 0..11, gap limit 2 and midpoint 5 give [3, 7]; a run of one pixel or less gives
        // null.
        return --v > runStart ? new int[]{runStart, v} : null;
    }

    public ResultPoint[] locateCorners() throws NotFoundException {
        int height = this.matrix.getHeight();
        int width = this.matrix.getWidth();
        int midHeight = height / 2;
        int midWidth = width / 2;
        // Step sizes are 1/256 of the dimension but at least 1, e.g. height 1000 gives 3.
        int matrixArea = Math.max(1, height / 256);
        int matrixSectionArea = Math.max(1, width / 256);
        int quarterWidth = midWidth / 2;
        // This first walk only supplies the top limit; its point is not returned.
        int top = (int) this.findBoundaryPoint(midWidth, 0, 0, width, midHeight, -matrixArea, 0, height, quarterWidth).getY() - 1;
        int quarterHeight = midHeight / 2;
        ResultPoint leftPoint = this.findBoundaryPoint(midWidth, -matrixSectionArea, 0, width, midHeight, 0, top, height, quarterHeight);
        int left = (int) leftPoint.getX() - 1;
        ResultPoint rightPoint = this.findBoundaryPoint(midWidth, matrixSectionArea, left, width, midHeight, 0, top, height, quarterHeight);
        int right = (int) rightPoint.getX() + 1;
        ResultPoint bottomPoint = this.findBoundaryPoint(midWidth, 0, left, right, midHeight, matrixArea, top, height, quarterWidth);
        // The final top walk is confined to the found left, right and bottom limits.
        ResultPoint topPoint = this.findBoundaryPoint(midWidth, 0, left, right, midHeight, -matrixArea, top, (int) bottomPoint.getY() + 1, midWidth / 4);
        return new ResultPoint[]{topPoint, leftPoint, rightPoint, bottomPoint};
    }

    // Walks from the centre in the given step until no black run is found and returns the last edge point
    public final ResultPoint findBoundaryPoint(int pointA, int outsideRangeX, int xStart, int xEnd, int pointAY, int outsideRangeYHigherX, int yStart, int yEnd, int pointBYFixed) throws NotFoundException {
        int[] lastRange = null;

        int checkX = pointA;
        int checkY = pointAY;
        while (checkY < yEnd && checkY >= yStart && checkX < xEnd && checkX >= xStart) {
            int[] range;
            if (outsideRangeX == 0) {
                range = this.findBlackRun(checkY, pointBYFixed, xStart, xEnd, true);
            } else {
                range = this.findBlackRun(checkX, pointBYFixed, yStart, yEnd, false);
            }

            if (range == null) {
                // A null run on the very first row or column means there is no region at the
                // centre.
                if (lastRange == null) {
                    throw NotFoundException.getNotFoundInstance();
                }

                int pointB;
                if (outsideRangeX == 0) {
                    // Steps back to the last row that still had a run. A run straddling the centre
                    // gives its left end when moving down and its right end when moving up; a run
                    // wholly on one side gives its end farther from the centre.
                    pointB = checkY - outsideRangeYHigherX;
                    if (lastRange[0] < pointA) {
                        if (lastRange[1] > pointA) {
                            return new ResultPoint((float) lastRange[outsideRangeYHigherX > 0 ? 0 : 1], (float) pointB);
                        }

                        return new ResultPoint((float) lastRange[0], (float) pointB);
                    }

                    return new ResultPoint((float) lastRange[1], (float) pointB);
                }

                // The column case mirrors this, choosing the top end when moving left and the
                // bottom end when moving right.
                pointB = checkX - outsideRangeX;
                if (lastRange[0] < pointAY) {
                    if (lastRange[1] > pointAY) {
                        return new ResultPoint((float) pointB, (float) lastRange[outsideRangeX < 0 ? 0 : 1]);
                    }

                    return new ResultPoint((float) pointB, (float) lastRange[0]);
                }

                return new ResultPoint((float) pointB, (float) lastRange[1]);
            }

            checkY += outsideRangeYHigherX;
            checkX += outsideRangeX;
            lastRange = range;
        }

        throw NotFoundException.getNotFoundInstance();
    }
}
