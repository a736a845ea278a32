public class Data
{
	/** Upkeep a turn per unit level. */
	public static final int[] MONEY_UNIT_TURN={2, 6, 18, 36};
	public static final int MONEY_UNIT_UPGRADE=10, MONEY_TOWER_UPGRADE=15;
}
