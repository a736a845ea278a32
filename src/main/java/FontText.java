import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class FontText
{
	public static final int font_big_id=0, font_small_id=1;
	private static final Font[] fonts={Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE),
										Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL)};
	/** The text table, one UTF-8 line a text, the line number being the text id. */
	public static byte[][] texts;

	public static void load(InputStream in) throws IOException
	{
		Vector lines=new Vector();
		ByteArrayOutputStream line=new ByteArrayOutputStream();
		for (int c=in.read(); c!=-1; c=in.read())
		{
			if (c=='\n')
			{
				lines.addElement(line.toByteArray());
				line.reset();
			}
			else if (c!='\r')
			{
				line.write(c);
			}
		}
		lines.addElement(line.toByteArray());
		in.close();
		texts=new byte[lines.size()][];
		lines.copyInto(texts);
	}

	public static int textHeight(int font)
	{
		return fonts[font].getHeight();
	}

	public static byte[] stringToByte(String s)
	{
		try
		{
			return s.getBytes("UTF-8");
		}
		catch (IOException e)
		{
			return s.getBytes();
		}
	}

	private static String byteToString(byte[] text)
	{
		try
		{
			return new String(text, "UTF-8");
		}
		catch (IOException e)
		{
			return new String(text);
		}
	}

	/** Draws the text centred vertically on y; only the horizontal bits of the anchor count. */
	public static void renderText(Graphics gr, byte[] text, int x, int y, int anchor, int font)
	{
		gr.setFont(fonts[font]);
		gr.setColor(0x000000);
		gr.drawString(byteToString(text), x, y-fonts[font].getHeight()/2,
				(anchor&(Graphics.LEFT|Graphics.HCENTER|Graphics.RIGHT))|Graphics.TOP);
	}

	public static void renderText(Graphics gr, int textId, int x, int y, int anchor, int font)
	{
		renderText(gr, texts[textId], x, y, anchor, font);
	}

	/**
	 * Wraps the text to the width of box {left, top, right, bottom}, draws the lines that fit from
	 * line scroll on, and returns scroll kept between 0 and the number of lines that do not fit.
	 */
	public static int renderParseText(Graphics gr, byte[] text, int scroll, int[] box, int gap, int font)
	{
		Font f=fonts[font];
		String s=byteToString(text);
		Vector lines=new Vector();
		String line="";
		for (int start=0, end; start<s.length(); start=end+1)
		{
			end=s.indexOf(' ', start);
			if (end<0) end=s.length();
			String word=s.substring(start, end);
			if (line.length()>0&&f.stringWidth(line+" "+word)>box[2]-box[0])
			{
				lines.addElement(line);
				line=word;
			}
			else
			{
				line=line.length()>0?line+" "+word:word;
			}
		}
		if (line.length()>0) lines.addElement(line);

		int step=f.getHeight()+gap;
		int fit=(box[3]-box[1]+gap)/step;
		scroll=Math.max(0, Math.min(scroll, lines.size()-fit));
		gr.setFont(f);
		gr.setColor(0x000000);
		for (int i=scroll; i<lines.size()&&i<scroll+fit; i++)
		{
			gr.drawString((String)lines.elementAt(i), box[0], box[1]+(i-scroll)*step, Graphics.LEFT|Graphics.TOP);
		}
		return scroll;
	}
}
