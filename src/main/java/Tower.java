public class Tower
{
	/** Levels stored from 0, indexed by Map.obj_number. */
	public static byte[] level;
}
