import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Game extends Canvas
{
	/** STAGE 1 is the briefing, where the game opens; 0 the map. */
	public static int W, H, STAGE=1;

	public Game()
	{
		setFullScreenMode(true);
		W=getWidth();
		H=getHeight();
		try
		{
			Map.load(getClass().getResourceAsStream("/level.txt"));
			FontText.load(getClass().getResourceAsStream("/text.txt"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Menu.instance=new Menu(this);
		Menu.parsed=FontText.texts[0];
		// Hud's static fields read W and the big font, so it is used only from here on.
		Hud.loadIm();
	}

	protected void paint(Graphics gr)
	{
		gr.setColor(0);
		gr.fillRect(0, 0, W, H);
		Hud.draw(gr);
		if (STAGE==1)
		{
			Hud.drawBrif(gr);
		}
		Hud.drawSoft(gr);
	}

	protected void keyPressed(int key)
	{
		int action=getGameAction(key);
		if (STAGE==1)
		{
			// The next paint keeps the scroll inside the text.
			if (action==UP) Menu.scroll--;
			else if (action==DOWN) Menu.scroll++;
			else if (key==-7||action==FIRE) STAGE=0;
		}
		else if (action==LEFT&&Map.activeHexX>0) Map.activeHexX--;
		else if (action==RIGHT&&Map.activeHexX<Map.race[0].length-1) Map.activeHexX++;
		else if (action==UP&&Map.activeHexY>0) Map.activeHexY--;
		else if (action==DOWN&&Map.activeHexY<Map.race.length-1) Map.activeHexY++;
		else if (action==FIRE) Map.global=!Map.global;
		repaint();
	}
}
