/*
 * Draws the in-game HUD for a J2ME screen from static images: a tiled frame, soft-key buttons, an
 * info panel for the selected hex and a scrolling briefing on a paper sheet. loadIm must run
 * before any draw method, because every draw call reads the static Image fields it fills. draw
 * paints the frame and, only while Game.STAGE is 0, the info panel. drawSoft and drawBrif are
 * called separately. All sizes follow Game.W and Game.H, and the panel reads Map, Players, Unit
 * and Tower state for the active hex.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Hud 
{
	public static Image hud_up_left, hud_up, hud_up_right, hud_right, hud_left,
						hud_down_right, hud_down_left, hud_down_active, hud_down_passive, kazna, dohod, rashod, 
						balance, unit_lvl, tower_lvl, pay, dismiss, paper, arrow_up, arrow_down, soft_ok, s_up, s_down;
	/**
	 * Loads every image in one try block, so one failed load skips all images after it and leaves
	 * them null; the exception is only printed.
	 */
	public static void loadIm()
	{
		try 
		{
			hud_up_left=Image.createImage("/hud_left_up.png");
			hud_up=Image.createImage("/hud_middle_up.png");
			hud_up_right=Image.createImage("/hud_right_up.png");
			hud_right=Image.createImage("/hud_right.png");
			hud_left=Image.createImage("/hud_left.png");
			hud_down_right=Image.createImage("/hud_right_down.png");
			hud_down_left=Image.createImage("/hud_left_down.png");
			hud_down_active=Image.createImage("/hud_map_on.png");
			hud_down_passive=Image.createImage("/hud_map_off.png");
			kazna=Image.createImage("/hud_kazna.png");
			dohod=Image.createImage("/hud_dohod.png");
			rashod=Image.createImage("/hud_rashod.png");
			balance=Image.createImage("/hud_balance.png");
			unit_lvl=Image.createImage("/hud_character_lvl.png");
			tower_lvl=Image.createImage("/hud_build_lvl.png");
			pay=Image.createImage("/hud_potreblenie.png");
			dismiss=Image.createImage("/hud_raspustit.png");
			paper=Image.createImage("/paper.png");
			arrow_up=Image.createImage("/hud_arrow_up.png");
			arrow_down=Image.createImage("/hud_arrow_down.png");
			soft_ok=Image.createImage("/hud_soft_okay.png");
			s_up=Image.createImage("/s_up.png");
			s_down=Image.createImage("/s_down.png");
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Tiles the top edge between the two corner pieces: with W=176, corners 30 wide and a 20-wide
	 * middle, (176-30-30)/20+1 = 6 tiles cover x=30..150. The right corner is drawn last, anchored
	 * to the right edge, so it covers any overhang of the final tile.
	 */
	public static void drawTop(Graphics gr)
	{
		//левый кусок
		gr.drawImage(hud_up_left, 0, 0, Graphics.LEFT|Graphics.TOP);
		//серединки
		for (int i=0; i<(Game.W-hud_up_left.getWidth()-hud_up_right.getWidth())/hud_up.getWidth()+1; i++)
		{
			gr.drawImage(hud_up, hud_up_left.getWidth()+i*hud_up.getWidth(), 0, Graphics.LEFT|Graphics.TOP);
		}
		//правый кусок
		gr.drawImage(hud_up_right, Game.W, 0, Graphics.RIGHT|Graphics.TOP);
	}
	
	/**
	 * Each side is tiled downward from below its top corner, and the +1 adds a tile that covers
	 * the remainder past Game.H. The right side uses RIGHT anchoring at Game.W, so it needs no
	 * width of its own.
	 */
	public static void drawSides(Graphics gr)
	{
		//рисуем левую сторону
		for (int i=0; i<(Game.H-hud_up_left.getHeight())/hud_left.getHeight()+1; i++)
		{
			gr.drawImage(hud_left, 0, hud_up_left.getHeight()+i*hud_left.getHeight(), Graphics.LEFT|Graphics.TOP);
		}
		//рисуем правую сторону
		for (int i=0; i<(Game.H-hud_up_right.getHeight())/hud_right.getHeight()+1; i++)
		{
			gr.drawImage(hud_right, Game.W, hud_up_right.getHeight()+i*hud_right.getHeight(), Graphics.RIGHT|Graphics.TOP);
		}
	}
	
	/**
	 * At stage 0 this draws the right soft button, plus the centred map-off button when the map is
	 * not in global mode. At any other stage only the OK soft key is drawn on the right.
	 */
	public static void drawSoft(Graphics gr)
	{
		int SW=Game.W;
		int SH=Game.H;
		gr.drawImage(hud_down_left, 0, SH, Graphics.LEFT|Graphics.BOTTOM);
		if (Game.STAGE==0)
		{
			gr.drawImage(hud_down_right, SW, SH, Graphics.RIGHT|Graphics.BOTTOM);
			if (!Map.global) 
			{
				gr.drawImage(hud_down_passive, SW/2, SH, Graphics.HCENTER|Graphics.BOTTOM);
			}
		}
		else 
		{
			gr.drawImage(soft_ok, SW, SH, Graphics.RIGHT|Graphics.BOTTOM);
		}
	}
	
	
	public static final int tab_left_left=2, tab_left_right=55;
	/**
	 * These are evaluated once when the class initialises, from the Game.W of that moment.
	 */
	public static final int tab_right_left=Game.W-70, tab_right_right=tab_right_left+30;
	/**
	 * Rows are spaced by three quarters of the big font height; with a height of 16, row 2 is
	 * 7+12=19 and row 3 is 19+12+2=33.
	 */
	public static final int tab_row_1=7, tab_row_2=tab_row_1+3*FontText.textHeight(FontText.font_big_id)/4,
									tab_row_3=tab_row_2+3*FontText.textHeight(FontText.font_big_id)/4+2;
	/**
	 * Fills the panel for the hex at Map.activeHexX/activeHexY. The treasury block shows only when
	 * that hex's race is the current player's, and figures are indexed by the hex's territory
	 * number.
	 */
	public static void drawInfo(Graphics gr)
	{
		//смещение номера текста в зависимости от расы
		short race_dis=0;
		// Each race owns a block of 8 text ids: race 0 adds 8, race 2 adds 16, race 3 adds 24, and
		// any other race adds 0.
		switch(Map.race[Map.activeHexY][Map.activeHexX])
		{
		case 0: race_dis+=8;break;
		case 2: race_dis+=16;break;
		case 3:race_dis+=24;break;
		}
		
		if (Map.race[Map.activeHexY][Map.activeHexX]==Players.players[Players.turns].race)
		{
			gr.drawImage(kazna, tab_left_left, tab_row_1, Graphics.LEFT|Graphics.VCENTER);
			// Amounts below 10000 are shown in full; larger ones are shown in thousands with K, so
			// 12345 becomes "12K".
			if (Players.players[Players.turns].money[Map.territory[Map.activeHexY][Map.activeHexX]]<10000)
			{
				FontText.renderText(gr, FontText.stringToByte(""+Players.players[Players.turns].money[Map.territory[Map.activeHexY][Map.activeHexX]]), 
						tab_left_left+kazna.getWidth(), tab_row_1, Graphics.LEFT, FontText.font_big_id);
			}
			else 
			{
				FontText.renderText(gr, FontText.stringToByte(""+(Players.players[Players.turns].money[Map.territory[Map.activeHexY][Map.activeHexX]]/1000)+"K"), 
						tab_left_left+kazna.getWidth(), tab_row_1, Graphics.LEFT, FontText.font_big_id);
			}
			gr.drawImage(balance, tab_left_left, tab_row_2, Graphics.LEFT|Graphics.VCENTER);
			// The balance is money+incoming-expense, shown in full only when strictly between
			// -10000 and 10000. Otherwise integer division truncates toward zero, so -15500
			// becomes "-15K".
			if (Players.players[Players.turns].money[Map.territory[Map.activeHexY][Map.activeHexX]]+Players.players[Players.turns].incoming[Map.territory[Map.activeHexY][Map.activeHexX]]-Players.players[Players.turns].expense[Map.territory[Map.activeHexY][Map.activeHexX]]<10000
					&&Players.players[Players.turns].money[Map.territory[Map.activeHexY][Map.activeHexX]]+Players.players[Players.turns].incoming[Map.territory[Map.activeHexY][Map.activeHexX]]-Players.players[Players.turns].expense[Map.territory[Map.activeHexY][Map.activeHexX]]>-10000)
			{
				FontText.renderText(gr, FontText.stringToByte(""+(Players.players[Players.turns].money[Map.territory[Map.activeHexY][Map.activeHexX]]
						                                                    +Players.players[Players.turns].incoming[Map.territory[Map.activeHexY][Map.activeHexX]]
						                                                    -Players.players[Players.turns].expense[Map.territory[Map.activeHexY][Map.activeHexX]])), 
						tab_left_left+kazna.getWidth(), tab_row_2, Graphics.LEFT, FontText.font_big_id);
			}
			else 
			{
				FontText.renderText(gr, FontText.stringToByte(""+((Players.players[Players.turns].money[Map.territory[Map.activeHexY][Map.activeHexX]]
                                                    +Players.players[Players.turns].incoming[Map.territory[Map.activeHexY][Map.activeHexX]]
                                                    -Players.players[Players.turns].expense[Map.territory[Map.activeHexY][Map.activeHexX]])/1000)+"K"),
						tab_left_left+kazna.getWidth(), tab_row_2, Graphics.LEFT, FontText.font_big_id);
			}
			
			// Income and expense are printed unabbreviated, offset by the treasury icon's width so
			// the numbers line up with the left column.
			gr.drawImage(dohod, tab_left_right, tab_row_1, Graphics.LEFT|Graphics.VCENTER);
			FontText.renderText(gr, FontText.stringToByte(""+(Players.players[Players.turns].incoming[Map.territory[Map.activeHexY][Map.activeHexX]])), 
					tab_left_right+kazna.getWidth(), tab_row_1, Graphics.LEFT, FontText.font_big_id);
			gr.drawImage(rashod, tab_left_right, tab_row_2, Graphics.LEFT|Graphics.VCENTER);
			FontText.renderText(gr, FontText.stringToByte(""+(Players.players[Players.turns].expense[Map.territory[Map.activeHexY][Map.activeHexX]])), 
					tab_left_right+kazna.getWidth(), tab_row_2, Graphics.LEFT, FontText.font_big_id);
		}
		
		//выводим название фракции
		if (Map.race[Map.activeHexY][Map.activeHexX]!=4&&
			Map.race[Map.activeHexY][Map.activeHexX]!=100)
		{
			FontText.renderText(gr, 41+race_dis, 0, tab_row_3, Graphics.LEFT, FontText.font_big_id);
		}
		
		//выводим параметры правой части 
		if (Map.obj_type[Map.activeHexY][Map.activeHexX]==1)
		{
			gr.drawImage(unit_lvl, tab_right_left, tab_row_1, Graphics.LEFT|Graphics.VCENTER);
			FontText.renderText(gr, FontText.stringToByte(""+(Unit.level[Map.obj_number[Map.activeHexY][Map.activeHexX]]+1)), 
					tab_right_left+unit_lvl.getWidth(), tab_row_1, Graphics.LEFT, FontText.font_big_id);
			gr.drawImage(pay, tab_right_right, tab_row_1, Graphics.LEFT|Graphics.VCENTER);
			// Upkeep is looked up per level; the dismiss figure is MONEY_UNIT_UPGRADE*(level+1)/2
			// in integer arithmetic, so 10 at stored level 2 gives 15.
			FontText.renderText(gr, FontText.stringToByte(""+Data.MONEY_UNIT_TURN[Unit.level[Map.obj_number[Map.activeHexY][Map.activeHexX]]]), 
					tab_right_right+kazna.getWidth(), tab_row_1, Graphics.LEFT, FontText.font_big_id);
			gr.drawImage(dismiss, tab_right_right, tab_row_2, Graphics.LEFT|Graphics.VCENTER);
			FontText.renderText(gr, FontText.stringToByte(""+(Data.MONEY_UNIT_UPGRADE*(Unit.level[Map.obj_number[Map.activeHexY][Map.activeHexX]]+1)/2)), 
					tab_right_right+kazna.getWidth(), tab_row_2, Graphics.LEFT, FontText.font_big_id);
			// The unit's name id is 42 plus the race offset plus its level, right-aligned at the
			// screen edge on row 3.
			FontText.renderText(gr, 42+race_dis+Unit.level[Map.obj_number[Map.activeHexY][Map.activeHexX]], 
					Game.W, tab_row_3, Graphics.RIGHT|Graphics.VCENTER, FontText.font_big_id);
		}
		else if (Map.obj_type[Map.activeHexY][Map.activeHexX]==2)
		{
			gr.drawImage(tower_lvl, tab_right_left, tab_row_1, Graphics.LEFT|Graphics.VCENTER);
			FontText.renderText(gr, FontText.stringToByte(""+(Tower.level[Map.obj_number[Map.activeHexY][Map.activeHexX]]+1)), 
					tab_right_left+tower_lvl.getWidth(), tab_row_1, Graphics.LEFT, FontText.font_big_id);
			gr.drawImage(dismiss, tab_right_right, tab_row_1, Graphics.LEFT|Graphics.VCENTER);
			FontText.renderText(gr, FontText.stringToByte(""+(Data.MONEY_TOWER_UPGRADE*(Tower.level[Map.obj_number[Map.activeHexY][Map.activeHexX]]+1)/2)), 
					tab_right_right+kazna.getWidth(), tab_row_1, Graphics.LEFT, FontText.font_big_id);
			FontText.renderText(gr, 46+race_dis+Tower.level[Map.obj_number[Map.activeHexY][Map.activeHexX]], 
					Game.W, tab_row_3, Graphics.RIGHT|Graphics.VCENTER, FontText.font_big_id);
		}
	}
	
	/**
	 * drawSoft is not called here, so callers draw the soft keys themselves after this.
	 */
	public static void draw(Graphics gr)
	{
		//отрисовываем рамку
		drawTop(gr);
		drawSides(gr);
		if (Game.STAGE==0)
		{
			drawInfo(gr);
		}
	}
	
	/**
	 * Menu.scroll is replaced by the value renderParseText returns, which keeps the scroll
	 * position across frames. The int array holds the text box corners, inset 20 pixels from the
	 * paper's sides.
	 */
	public static void drawBrif(Graphics gr)
	{
		// A 176-wide screen pins the paper near the top at y=5; any other width centres it
		// vertically.
		if (Game.W==176)
		{
			gr.drawImage(paper, Game.W/2, 5, Graphics.HCENTER|Graphics.TOP);
			Menu.scroll=FontText.renderParseText(gr, Menu.parsed, Menu.scroll, 
					new int[]{Game.W/2-paper.getWidth()/2+20, 10, Game.W/2+paper.getWidth()/2-20, paper.getHeight()-10}, 5, FontText.font_small_id);
		}
		else 
		{
			gr.drawImage(paper, Game.W/2, Game.H/2, Graphics.HCENTER|Graphics.VCENTER);
			Menu.scroll=FontText.renderParseText(gr, Menu.parsed, Menu.scroll, 
					new int[]{Game.W/2-paper.getWidth()/2+20, Game.H/2-paper.getHeight()/2+5, Game.W/2+paper.getWidth()/2-20, Game.H/2+paper.getHeight()/2-15}, 5, FontText.font_small_id);
		}
	}
}
