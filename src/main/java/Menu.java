/*
 * Repaints the canvas about every 50 ms on its own thread, and holds the briefing text and scroll
 * that Game and Hud share.
 */
import javax.microedition.lcdui.Canvas;

public class Menu implements Runnable
{
	public static Menu instance;
	public static int scroll;
	public static byte[] parsed;

	private Canvas canvas;
	private Thread loop;

	Menu(Canvas canvas)
	{
		this.canvas=canvas;
	}

	//starts the frame loop unless it runs already
	public void showNotify()
	{
		if (loop==null)
		{
			loop=new Thread(this);
			loop.start();
		}
	}

	public void hideNotify()
	{
		loop=null;
	}

	public void run()
	{
		// Clearing loop in hideNotify, or a newer thread taking its place, ends this loop after
		// the current sleep.
		while (loop==Thread.currentThread())
		{
			canvas.repaint();
			try
			{
				Thread.sleep(50);
			}
			catch (InterruptedException e)
			{
				return;
			}
		}
	}
}
