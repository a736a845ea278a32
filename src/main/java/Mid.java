/*
 * Entry point: the constructor runs the registration check, stores itself in a static field and
 * shows a Game screen; start and pause are forwarded to Menu.instance.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class Mid extends MIDlet {

    /**
     * Set only after the registration check returns, so code run during that check sees null here.
     */
    static public Mid ins;

    public Mid() {
               GlomoRegStarter.start(this);
              ins=this;

        Display.getDisplay(this).setCurrent(new Game());
    }

    protected void startApp() throws MIDletStateChangeException {
        Menu.instance.showNotify();
    }

    protected void pauseApp() {
        Menu.instance.hideNotify();
    }

    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        notifyDestroyed();
    }
}
