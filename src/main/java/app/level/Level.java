/*
 * Models a fixed ladder of levels, each a rank plus a dual flag, with rank 10 in both a non-dual
 * and a dual form. Comparison and stepping work against the shared constants in ALL_LEVELS.
 */
package app.level;

public class Level {

	public static final Level LEVEL_0 = new Level(0, false);

	public static final Level LEVEL_1 = new Level(1, true);

	public static final Level LEVEL_2 = new Level(2, false);

	public static final Level LEVEL_3 = new Level(3, true);

	public static final Level LEVEL_4 = new Level(4, false);

	public static final Level LEVEL_5 = new Level(5, true);

	public static final Level LEVEL_6 = new Level(6, false);

	public static final Level LEVEL_7 = new Level(7, true);

	public static final Level LEVEL_8 = new Level(8, false);

	public static final Level LEVEL_9 = new Level(9, true);

	public static final Level LEVEL_10A = new Level(10, false);

	public static final Level LEVEL_10B = new Level(10, true);

	/**
	 * Index equals rank for ranks 0 to 9; LEVEL_10A sits at 10 and LEVEL_10B at 11, which next and
	 * previous rely on.
	 */
	public static final Level[] ALL_LEVELS = {LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3,
			LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7, LEVEL_8, LEVEL_9, LEVEL_10A,
			LEVEL_10B, };

	public final int rank;
	public final boolean dual;

	public Level(int rank, boolean dual) {
		this.rank = rank;
		this.dual = dual;
	}

	/**
	 * Provides a partial ordering for the level, indicating if this instance
	 * represents a level that is no higher than the given one
	 */
	public boolean atMost(Level other) {
		// Equal ranks count only when this is non-dual or is the LEVEL_9 instance itself, by
		// identity. Example: LEVEL_10A.atMost(LEVEL_10B) is true, but LEVEL_10B.atMost(LEVEL_10A)
		// is false.
		return (rank < other.rank || (((!dual) || LEVEL_9 == this) && rank == other.rank));
	}

	public Level next() {
		if (dual) {
			return this;
		} else {
			// Example: LEVEL_10A (rank 10) gives index 11, which is LEVEL_10B.
			return ALL_LEVELS[rank + 1];
		}
	}

	public Level previous() {
		if (dual) {
			// Example: LEVEL_10B gives index 9, LEVEL_9, which is dual, so LEVEL_0 is returned;
			// LEVEL_3 gives LEVEL_2.
			Level prev = ALL_LEVELS[rank - 1];
			if (prev.dual) {
				return LEVEL_0;
			} else {
				return prev;
			}
		} else {
			return this;
		}
	}
}
