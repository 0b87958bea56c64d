/*
 * Finds a rectangular two-dimensional symbol in a binarized image and resamples it into a square
 * or rectangular module grid. WhiteRectangleDetector supplies four rough corners, and
 * transitionsBetween counts colour changes along each side. The two quietest sides form an "L",
 * and their three corners are ordered with orderBestPatterns. The leftover point is re-estimated
 * by correctCorner or correctCornerAsymmetric, depending on whether the side counts look square.
 * Then sampleGrid maps all four corners onto a grid sized from the re-measured transitions. The
 * image and finder are set once in the constructor and shared by every later call.
 */
package detector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.common.detector.WhiteRectangleDetector;

public final class Detector {
	public final BitMatrix image;
	/**
	 * Built over the same image; a NotFoundException thrown while building it passes out of the
	 * constructor.
	 */
	public final WhiteRectangleDetector finder;

	public Detector(BitMatrix image) throws NotFoundException {
		this.image = image;
		this.finder = new WhiteRectangleDetector(image);
	}

	/**
	 * Rounds the Euclidean distance to a whole pixel count, e.g. points 3 apart in x and 4 in y
	 * give 5.
	 */
	public static int distance(ResultPoint a, ResultPoint b) {
		return MathUtils.round(ResultPoint.distance(a, b));
	}

	/**
	 * Absent keys start at 1. Keys in detect are the very ResultPoint objects returned by the
	 * finder, so repeated endpoints land on the same entry.
	 */
	public static void incrementCount(Map<ResultPoint, Integer> table,
			ResultPoint key) {
		Integer value = table.get(key);
		table.put(key, value == null ? 1 : value + 1);
	}

	/** Samples the module grid spanned by the four corner points. */
	public static BitMatrix sampleGrid(BitMatrix b, ResultPoint X, ResultPoint Y, ResultPoint Z,
			ResultPoint K, int P0, int P1) throws NotFoundException {
		GridSampler transform = GridSampler
				.getInstance();
		// The target is the pixel-centre rectangle from (0.5, 0.5) to (P0-0.5, P1-0.5). X, K, Z
		// and Y map to its top-left, top-right, bottom-right and bottom-left, so P0 counts columns
		// and P1 counts rows; e.g. P0 = P1 = 10 spans 0.5 to 9.5 both ways.
		float p5 = P1 - 0.5f;
		float p0 = P0 - 0.5f;
		return transform.sampleGrid(b, P0, P1, 0.5f, 0.5f,
				p0, 0.5f, p0, p5,
				0.5f, p5, 
				X.getX(), X.getY(), 
				K.getX(), K.getY(),
				Z.getX(), Z.getY(), 
				Y.getX(), Y.getY());
	}

	/**
	 * Extrapolates the missing corner from both adjacent sides and keeps the candidate
	 * whose two edges have the most similar transition counts.
	 */
	public final ResultPoint correctCorner(ResultPoint topLeft,
			ResultPoint topRight, ResultPoint bottomLeft, ResultPoint bottomRight, int dimension) {
		// ratio is pixels per module along the first edge. Each candidate steps that far past the
		// corner, along the unit direction of an adjacent edge. E.g. edge length 100 with
		// dimension 20 gives ratio 5; a horizontal bottom edge of length 100 has step (1, 0), so
		// candidate1 lies 5 pixels right of bottomRight. detect passes its corners rotated, so the
		// parameter named bottomRight receives the corner being corrected.
		float ratio = (float) distance(topLeft, topRight) / (float) dimension;
		int length = distance(bottomLeft, bottomRight);
		float stepX = (bottomRight.getX() - bottomLeft.getX()) / (float) length;
		float stepY = (bottomRight.getY() - bottomLeft.getY()) / (float) length;
		ResultPoint candidate1 = new ResultPoint(bottomRight.getX() + stepX * ratio, bottomRight.getY() + stepY * ratio);
		ratio = (float) distance(topLeft, bottomLeft) / (float) dimension;
		length = distance(topRight, bottomRight);
		stepX = (bottomRight.getX() - topRight.getX()) / (float) length;
		stepY = (bottomRight.getY() - topRight.getY()) / (float) length;
		ResultPoint candidate2 = new ResultPoint(bottomRight.getX() + stepX * ratio,
				bottomRight.getY() + stepY * ratio);
		// When only one candidate lies in the image it wins outright; null means neither does, and
		// detect then keeps its original corner.
		if(!this.isInside(candidate1)) {
			return this.isInside(candidate2)?candidate2:null;
		}
		if(!this.isInside(candidate2)) {
			return candidate1;
		}
		// Both edges ending at a well-placed corner cross about the same number of modules, so the
		// smaller imbalance wins; ties go to candidate1.
		int diff1 = Math.abs(this.transitionsBetween(bottomLeft, candidate1).getTransitions() - this.transitionsBetween(topRight, candidate1).getTransitions());
		int diff2 = Math.abs(this.transitionsBetween(bottomLeft, candidate2).getTransitions() - this.transitionsBetween(topRight, candidate2).getTransitions());
		return diff1 <= diff2?candidate1:candidate2;
	}

	/**
	 * Like {@link #correctCorner}, but for rectangular symbols: keeps the candidate whose
	 * transition counts are closest to the expected module counts.
	 */
	public final ResultPoint correctCornerAsymmetric(ResultPoint topLeft,
			ResultPoint topRight, ResultPoint bottomLeft, ResultPoint bottomRight, int modulesDimX, int modulesDimY) {
		// Same extrapolation as correctCorner, but each edge uses its own module count, so the
		// step lengths differ on the two axes.
		float ratio = (float) distance(topLeft, topRight) / (float) modulesDimX;
		int length = distance(bottomLeft, bottomRight);
		float stepX = (bottomRight.getX() - bottomLeft.getX()) / (float) length;
		float stepY = (bottomRight.getY() - bottomLeft.getY()) / (float) length;
		ResultPoint candidate1 = new ResultPoint(bottomRight.getX() + stepX * ratio, bottomRight.getY() + stepY * ratio);
		ratio = (float) distance(topLeft, bottomLeft) / (float) modulesDimY;
		length = distance(topRight, bottomRight);
		stepX = (bottomRight.getX() - topRight.getX()) / (float) length;
		stepY = (bottomRight.getY() - topRight.getY()) / (float) length;
		ResultPoint candidate2 = new ResultPoint(bottomRight.getX() + stepX * ratio,
				bottomRight.getY() + stepY * ratio);
		if(!this.isInside(candidate1)) {
			return this.isInside(candidate2)?candidate2:null;
		}
		if(!this.isInside(candidate2)) {
			return candidate1;
		}
		
		// Sums each edge's distance from its expected count; e.g. expected 16 and 36 with measured
		// 15 and 34 gives error 3.
		int error1 = Math.abs(modulesDimX - this.transitionsBetween(bottomLeft, candidate1).getTransitions())+Math.abs(modulesDimY - this.transitionsBetween(topRight, candidate1).getTransitions());
		int error2 = Math.abs(modulesDimX - this.transitionsBetween(bottomLeft, candidate2).getTransitions())+Math.abs(modulesDimY - this.transitionsBetween(topRight, candidate2).getTransitions());
		
		return error1 <= error2?candidate1:candidate2;
	}

	public DetectorResult detect() throws NotFoundException {
		// Throws NotFoundException when no white-bordered rectangle is found.
		ResultPoint[] cornerPoints = finder.detect();
		ResultPoint pointA = cornerPoints[0];
		ResultPoint pointB = cornerPoints[1];
		ResultPoint pointC = cornerPoints[2];
		ResultPoint pointD = cornerPoints[3];

		// The two sides with the fewest transitions form the solid "L" of the symbol
		List<Transition> sides = new ArrayList<>(4);
		// The pairs pair A with B and C, and D with B and C, so A-D and B-C are taken as the
		// diagonals.
		sides.add(transitionsBetween(pointA, pointB));
		sides.add(transitionsBetween(pointA, pointC));
		sides.add(transitionsBetween(pointB, pointD));
		sides.add(transitionsBetween(pointC, pointD));
		// Sorted ascending, so indices 0 and 1 hold the two sides with the fewest transitions.
		// Collections.sort is stable, so ties keep the order A-B, A-C, B-D, C-D.
		Collections.sort(sides, new TransitionComparator());
		Transition sideOne = sides.get(0);
		Transition sideTwo = sides.get(1);

		Map<ResultPoint, Integer> pointCount = new HashMap<>();
		incrementCount(pointCount, sideOne.getPointA());
		incrementCount(pointCount, sideOne.getPointB());
		incrementCount(pointCount, sideTwo.getPointA());
		incrementCount(pointCount, sideTwo.getPointB());

		// The corner shared by both sides appears twice
		ResultPoint firstEnd = null;
		ResultPoint sharedCorner = null;
		ResultPoint secondEnd = null;
		// HashMap order is arbitrary, but the two ends are reordered by orderBestPatterns below,
		// so it does not matter which lands first. If the two chosen sides are opposite, no count
		// reaches 2 and the check below throws.
		for (Map.Entry<ResultPoint, Integer> entry : pointCount.entrySet()) {
			ResultPoint point = entry.getKey();
			if (entry.getValue() == 2) {
				sharedCorner = point;
				continue;
			}
			if (firstEnd == null) {
				firstEnd = point;
				continue;
			}
			secondEnd = point;
		}
		if (firstEnd == null || sharedCorner == null || secondEnd == null) {
			throw NotFoundException.getNotFoundInstance();
		}

		ResultPoint[] corners = {firstEnd, sharedCorner, secondEnd};
		// orderBestPatterns puts the point opposite the longest of the three distances, the L's
		// corner, at index 1. It orders the other two by orientation, giving a consistent
		// bottomRight and topLeft.
		ResultPoint.orderBestPatterns(corners);
		ResultPoint bottomRight = corners[0];
		ResultPoint bottomLeft = corners[1];
		ResultPoint topLeft = corners[2];

		// The remaining corner is the one not on the "L"
		ResultPoint topRight = pointA;
		// With three distinct L corners, exactly one of A to D is absent from the counts; it is
		// taken in the order A, B, C, D.
		if (pointCount.containsKey(pointA)) {
			if (!pointCount.containsKey(pointB)) {
				topRight = pointB;
			} else if (!pointCount.containsKey(pointC)) {
				topRight = pointC;
			} else {
				topRight = pointD;
			}
		}

		int transitionsTop = transitionsBetween(topLeft, topRight).getTransitions();
		int transitionsRight = transitionsBetween(bottomRight, topRight).getTransitions();
		// Odd counts round up to even, then 2 more are added; e.g. 13 transitions gives 14 and
		// then 16.
		int dimensionTop = ((transitionsTop & 1) == 1 ? transitionsTop + 1 : transitionsTop) + 2;
		int dimensionRight = ((transitionsRight & 1) == 1 ? transitionsRight + 1 : transitionsRight) + 2;

		BitMatrix bits;
		// Square when neither side exceeds 7/4 of the other. E.g. 16 and 26 pass (64 < 182, 104 <
		// 112), while 16 and 36 fail (144 is not below 112) and go rectangular.
		if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
			// Roughly square symbol
			ResultPoint correctedTopRight = correctCorner(bottomLeft, bottomRight, topLeft, topRight,
					Math.min(dimensionRight, dimensionTop));
			if (correctedTopRight != null) {
				topRight = correctedTopRight;
			}
			// Re-measured after correction; the larger count plus 1 rounds up to even, e.g. 17 and
			// 18 give 19 and then 20.
			int dimension = Math.max(transitionsBetween(topLeft, topRight).getTransitions(),
					transitionsBetween(bottomRight, topRight).getTransitions()) + 1;
			int evenDimension = (dimension & 1) == 1 ? dimension + 1 : dimension;
			bits = sampleGrid(image, topLeft, bottomLeft, bottomRight, topRight, evenDimension, evenDimension);
		} else {
			// Rectangular symbol
			ResultPoint correctedTopRight = correctCornerAsymmetric(bottomLeft, bottomRight, topLeft, topRight,
					dimensionTop, dimensionRight);
			if (correctedTopRight != null) {
				topRight = correctedTopRight;
			}
			int newTransitionsTop = transitionsBetween(topLeft, topRight).getTransitions();
			int newTransitionsRight = transitionsBetween(bottomRight, topRight).getTransitions();
			// Rectangular grids use the even-rounded counts alone, with no +1 or +2; e.g. 15
			// becomes 16.
			int dimensionX = (newTransitionsTop & 1) == 1 ? newTransitionsTop + 1 : newTransitionsTop;
			int dimensionY = (newTransitionsRight & 1) == 1 ? newTransitionsRight + 1 : newTransitionsRight;
			bits = sampleGrid(image, topLeft, bottomLeft, bottomRight, topRight, dimensionX, dimensionY);
		}
		// Points are returned in the same order given to sampleGrid.
		return new DetectorResult(bits, new ResultPoint[]{topLeft, bottomLeft, bottomRight, topRight});
	}

	public final boolean isInside(ResultPoint point) {
		// Strict upper bounds keep the truncated coordinates that transitionsBetween reads within
		// valid pixel indices.
		return point.getX() >= 0 && (point.getX() < (float)this.image.getWidth()) && point.getY() > 0 && (point.getY() < (float)this.image.getHeight());
	}

	/** Counts black/white transitions along the line between two points (Bresenham walk). */
	public final Transition transitionsBetween(ResultPoint pointA, ResultPoint pointB) {
		// Coordinates are truncated, so points in the same pixel give zero transitions because the
		// loop never runs.
		int fromX = (int)pointA.getX();
		int fromY = (int)pointA.getY();
		int toX = (int)pointB.getX();
		int toY = (int)pointB.getY();
		// For steep lines x and y are swapped, so the loop always walks the longer axis one pixel
		// per step. Each image.get swaps them back.
		boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
		if(steep) {
			int temp = fromY;
			fromY = fromX;
			fromX = temp;
			int tempTo = toY;
			toY = toX;
			toX = tempTo;
		}

		int dx = Math.abs(toX - fromX);
		int dy = Math.abs(toY - fromY);
		// Starting the error at -dx/2 rounds y to the nearest pixel, as in Bresenham's midpoint
		// form.
		int error = -dx / 2;
		int yStep = fromY < toY?1:-1;
		int xStep = fromX < toX?1:-1;
		// The start pixel sets the initial colour, so it never counts as a transition; the end
		// pixel toX is never read.
		boolean state = image.get(!steep?fromX:fromY, steep?fromX:fromY);

		int transitions;
		for(transitions = 0; fromX != toX; fromX += xStep) {
			boolean bitState = image.get(!steep?fromX:fromY, steep?fromX:fromY);
			if(bitState != state) {
				++transitions;
				state = bitState;
			}
			error += dy;
			// Stops early once y has reached toY and another y step would be due.
			if(error > 0) {
				if(fromY != toY) {
					fromY += yStep;
					error -= dx;
				}
				else {
					break;
				}
			}
		}

		return new Transition(pointA, pointB, transitions);
	}

	/**
	 * Immutable measurement of one side; detect reads its endpoints to find which corners form the
	 * L.
	 */
	public final static class Transition {
		public final ResultPoint pointA;
		public final ResultPoint pointB;
		public final int transitions;

		public ResultPoint getPointA() {
			return this.pointA;
		}

		public ResultPoint getPointB() {
			return this.pointB;
		}

		public int getTransitions() {
			return this.transitions;
		}

		@Override
		public String toString() {
			return this.pointA + "/" + this.pointB + '/' + this.transitions;
		}

		public Transition(ResultPoint pointA, ResultPoint pointB, int transitions) {
			this.pointA = pointA;
			this.pointB = pointB;
			this.transitions = transitions;
		}
	}

	/**
	 * Orders sides by ascending transition count.
	 */
	public static final class TransitionComparator implements Serializable,
			Comparator<Transition> {
		public TransitionComparator() {
		}

		@Override
		public int compare(Transition o1, Transition o2) {
			return o1.getTransitions() - o2.getTransitions();
		}
	}
}
