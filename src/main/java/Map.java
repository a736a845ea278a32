import java.io.IOException;
import java.io.InputStream;

public class Map
{
	/** Indexed [y][x]. Race 0..3 are the factions, 4 neutral land, 100 no land. */
	public static byte[][] race, territory, obj_type, obj_number;
	public static int activeHexX, activeHexY;
	public static boolean global;

	private static InputStream in;

	/**
	 * Reads a level of whitespace-separated integers: width and height; the race, territory,
	 * obj_type and obj_number grids; the count and levels of units, then of towers; the count of
	 * players, then each player's race, count of territories and per territory money, income and
	 * expense.
	 */
	public static void load(InputStream level) throws IOException
	{
		in=level;
		int w=next(), h=next();
		race=grid(w, h);
		territory=grid(w, h);
		obj_type=grid(w, h);
		obj_number=grid(w, h);
		Unit.level=row(next());
		Tower.level=row(next());
		Players.players=new Players[next()];
		for (int i=0; i<Players.players.length; i++)
		{
			Players p=Players.players[i]=new Players();
			p.race=next();
			int n=next();
			p.money=new int[n];
			p.incoming=new int[n];
			p.expense=new int[n];
			for (int t=0; t<n; t++)
			{
				p.money[t]=next();
				p.incoming[t]=next();
				p.expense[t]=next();
			}
		}
		in.close();
	}

	private static byte[][] grid(int w, int h) throws IOException
	{
		byte[][] g=new byte[h][];
		for (int y=0; y<h; y++) g[y]=row(w);
		return g;
	}

	private static byte[] row(int n) throws IOException
	{
		byte[] r=new byte[n];
		for (int i=0; i<n; i++) r[i]=(byte)next();
		return r;
	}

	private static int next() throws IOException
	{
		int c=in.read();
		while (c>=0&&c<=' ') c=in.read();
		boolean negative=c=='-';
		if (negative) c=in.read();
		int n=0;
		for (; c>='0'&&c<='9'; c=in.read()) n=n*10+c-'0';
		return negative?-n:n;
	}
}
