/*
 * Starts the MIDlet once in a headless emulator, waits for the notice and then the Game canvas,
 * and drives that canvas through keyPressed and paint with a recording Graphics. The tests share
 * the static game state, so each one sets the STAGE, scroll or map fields it relies on before
 * acting. Recorder keeps the drawn images and strings, and fails any string that leaves the screen
 * width.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** Starts Mid as the emulator does, once for the class, and drives its Game canvas. */
public class GameTest {

    static boolean noticeShown;
    static Game game;

    /** Runs the MIDlet in the headless emulator with the given manifest. */
    static void start(String manifest) {
        // The manifest is passed as the JAD properties, so TamperTest can start the same MIDlet
        // with a changed copy.
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Mid",
                "--propertiesjad", manifest});
    }

    @BeforeClass
    public static void startMidlet() throws InterruptedException {
        start("src/main/manifest.mf");
        // Polls up to 200 times at 50 ms, about 10 s; the game is taken only once an Alert has
        // been current first, so the notice must come before it.
        for (int i = 0; i < 200 && game == null; i++) {
            Object current = Display.getDisplay(Mid.ins).getCurrent();
            // The or-assignment keeps the flag after the Alert gives way to the game.
            noticeShown |= current instanceof Alert;
            if (noticeShown && current instanceof Game) {
                game = (Game) current;
            }
            Thread.sleep(50);
        }
    }

    /** Records what is drawn, and fails on text that does not fit on the screen. */
    static class Recorder extends Graphics {
        Vector<Image> images = new Vector<>();
        Vector<String> texts = new Vector<>();
        Font font;
        int bottom;

        public void setFont(Font font) {
            this.font = font;
        }

        public void setColor(int rgb) {
        }

        public void fillRect(int x, int y, int width, int height) {
        }

        public void drawImage(Image image, int x, int y, int anchor) {
            images.add(image);
        }

        public void drawString(String text, int x, int y, int anchor) {
            // With RIGHT in the anchor, x is the right edge, so the left edge is x less the width;
            // any other anchor is checked as left-aligned.
            int left = (anchor & RIGHT) != 0 ? x - font.stringWidth(text) : x;
            assertTrue(text + " at " + left, left >= 0 && left + font.stringWidth(text) <= Game.W);
            texts.add(text);
            // Taken as a TOP-anchored string, as FontText draws them, bottom keeps the lowest text
            // edge seen.
            bottom = Math.max(bottom, y + font.getHeight());
        }
    }

    static Recorder paint() {
        Recorder recorder = new Recorder();
        game.paint(recorder);
        return recorder;
    }

    static void press(int action) {
        // Turns the action into a key code so keyPressed maps it back through getGameAction.
        game.keyPressed(game.getKeyCode(action));
    }

    @Test
    public void startShowsTheNoticeThenTheGameCanvas() {
        assertTrue(noticeShown);
        assertNotNull(game);
        assertEquals(176, Game.W);
    }

    @Test
    public void briefingScrollStopsAtItsEndsAndOkLeavesIt() {
        Game.STAGE = 1;
        Menu.scroll = 0;
        // UP from 0 makes scroll -1; the paint that follows must bring it back to 0.
        press(Canvas.UP);
        assertTrue(paint().images.contains(Hud.soft_ok));
        assertEquals(0, Menu.scroll);
        Vector<String> lines = null;
        // A hundred presses go past the end, so scroll must stop above 0 and the last painted line
        // must end the text.
        for (int i = 0; i < 100; i++) {
            press(Canvas.DOWN);
            lines = paint().texts;
        }
        assertTrue(Menu.scroll > 0);
        assertTrue(new String(Menu.parsed).endsWith(lines.lastElement()));
        // Besides FIRE, Game leaves the briefing on key code -7.
        game.keyPressed(-7);
        assertEquals(0, Game.STAGE);
    }

    @Test
    public void stageZeroShowsTheCornerAndFireTogglesTheMapButton() {
        Game.STAGE = 0;
        // With global false the passive map button is drawn; each FIRE flips global and so the
        // button.
        Map.global = false;
        Vector<Image> drawn = paint().images;
        assertTrue(drawn.contains(Hud.hud_down_right) && drawn.contains(Hud.hud_down_passive));
        assertFalse(drawn.contains(Hud.soft_ok));
        press(Canvas.FIRE);
        assertFalse(paint().images.contains(Hud.hud_down_passive));
        press(Canvas.FIRE);
        assertTrue(paint().images.contains(Hud.hud_down_passive));
    }

    @Test
    public void briefingWrapsWholeWordsToThePaper() {
        Menu.parsed = FontText.stringToByte("one two three four five six seven eight nine ten eleven twelve "
                + "thirteen fourteen fifteen sixteen seventeen eighteen nineteen twenty twentyone twentytwo "
                + "twentythree twentyfour twentyfive twentysix twentyseven twentyeight twentynine thirty");
        Menu.scroll = 0;
        Recorder recorder = new Recorder();
        Hud.drawBrif(recorder);
        Vector<String> lines = recorder.texts;
        assertTrue(lines.size() > 1);
        // The test expects the wrap width to be the paper width less 40 pixels.
        int width = Hud.paper.getWidth() - 40;
        String joined = "";
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            assertTrue(line, recorder.font.stringWidth(line) <= width);
            if (i + 1 < lines.size()) {
                // Each line must be full: adding the next line's first word would overflow it.
                String next = lines.get(i + 1).split(" ")[0];
                assertTrue(line, recorder.font.stringWidth(line + " " + next) > width);
            }
            joined += line + " ";
        }
        // The lines joined by single spaces must rebuild the start of the text, so no word is lost
        // or split.
        assertTrue(new String(Menu.parsed).startsWith(joined));
        assertTrue(recorder.bottom <= Hud.paper.getHeight() - 10);
        assertEquals(0, Menu.scroll);
    }

    static Vector<String> panelAt(int x) {
        Map.activeHexX = x;
        return paint().texts;
    }

    @Test
    public void infoPanelShowsFiguresOnlyOnTheCurrentPlayersLand() throws Exception {
        // Six hexes in a row: four of player 0 (race 0) in territories 0..3, one of race 1, one neutral.
        Map.load(new ByteArrayInputStream(("6 1  0 0 0 0 1 4  0 1 2 3 0 0  1 2 0 0 1 0  0 0 0 0 1 0  2 3 0  1 2"
                + "  2  0 4 9999 0 0 10000 0 0 0 0 9999 0 0 10000  1 1 5 5 5").getBytes()));
        // The level reads width 6, height 1, four one-row grids, two units of levels 3 and 0, one
        // tower of level 2, then player 0 of race 0 with four territories and player 1 of race 1
        // with one.
        Players.turns = 0;
        Map.activeHexY = 0;
        Game.STAGE = 0;
        // The figures read as money, money plus income less expense, income and expense of
        // territory 0; the unit's stored level 3 shows as 4 with upkeep 36, the last
        // MONEY_UNIT_TURN entry.
        assertEquals(Arrays.asList("9999", "9999", "0", "0", "Humans", "4", "36", "20", "Paladin"), panelAt(0));
        // 10000 shows as 10K in the first two figures while 9999 shows whole; object type 2 reads
        // the tower table.
        assertEquals(Arrays.asList("10K", "10K", "0", "0", "Humans", "3", "22", "Castle"), panelAt(1));
        assertEquals(Arrays.asList("0", "-9999", "0", "9999", "Humans"), panelAt(2));
        assertEquals(Arrays.asList("0", "-10K", "0", "10000", "Humans"), panelAt(3));
        // On another race's land only race and object figures show; unit level 0 shows as 1 with
        // upkeep 2, and neutral land at x 5 shows nothing.
        assertEquals(Arrays.asList("Elves", "1", "2", "5", "Scout"), panelAt(4));
        assertEquals(Arrays.asList(), panelAt(5));
    }
}
