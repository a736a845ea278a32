/*
 * Stand-in for the outside registration library's notice, written from its caller in
 * GlomoRegStarter. It tells that this copy is not registered; after 3 demo starts it offers only Exit.
 */
package glomoRegForms;

import GlomoReg.GlomoRegistrator;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class RegThread extends Thread implements CommandListener {

    private MIDlet m;
    private GlomoRegistrator reg;
    private Display display;

    public RegThread(MIDlet m, GlomoRegistrator reg) {
        this.m = m;
        this.reg = reg;
        // Taken here, on the MIDlet's own thread: a Display first asked for from two threads at
        // once may come out twice.
        display = Display.getDisplay(m);
    }

    public void run() {
        Displayable game;
        while ((game = display.getCurrent()) == null) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        Alert notice = new Alert("Demo", "This copy is not registered. Demo start "
                + (reg.getDemoModeElapsed() + 1) + ".", null, AlertType.INFO);
        if (reg.getDemoModeElapsed() < 3) {
            notice.setTimeout(2000);
            display.setCurrent(notice, game);
        } else {
            notice.setTimeout(Alert.FOREVER);
            notice.addCommand(new Command("Exit", Command.EXIT, 1));
            notice.setCommandListener(this);
            display.setCurrent(notice);
        }
    }

    public void commandAction(Command c, Displayable d) {
        m.notifyDestroyed();
    }
}
