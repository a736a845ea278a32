public class Players
{
	public static Players[] players;
	/** The player whose turn it is. */
	public static int turns;

	public int race;
	/** Indexed by the territory numbers of this player's hexes. */
	public int[] money, incoming, expense;
}
