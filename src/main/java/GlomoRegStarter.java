import GlomoReg.GlomoRegistrator;

import glomoRegForms.RegThread;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;


public class GlomoRegStarter {
    static     
	private GlomoRegistrator reg=null;
	static
    private String appInfo="Wars and Kingdoms,/icon.png,Mid";
	//use this to start the Check, argument is the MIDlet Object (usually this)
	public static void start(MIDlet m) {
		boolean needCheckInternet=false;
		//a non-empty answer means the registration file was changed
		if (GlomoRegistrator.CheckMidletsSecutiry(m, new String[]{appInfo})
				.compareTo("") != 0) {
			needCheckInternet=true;
		}
		boolean ok=true;
		if (!needCheckInternet) {
			reg=new GlomoRegistrator(m);
			
			ok=true;
		}
		else {
			ok=false;
		}
			
			
			// ok is true only when reg was just built, so reg is non-null in this branch.
			if (ok){//registration check passed
				RegThread regT=new RegThread(m,reg);
		
				// The thread starts when fewer than 3 demo-mode counts have elapsed or the app is
				// unregistered, so a registered app past that count skips it.
				if ((reg.getDemoModeElapsed()<3) || !reg.isRegistered())
				{
					regT.start();
				}
			
			}
			else//registration file was tampered with, close the midlet
			{
				try {
                     // Clearing the screen before notifyDestroyed means nothing stays visible
                     // while the midlet closes.
                     Display.getDisplay(m).setCurrent(null);
                   
					m.notifyDestroyed();
                   }
                   catch (Exception ex1) {
                       ex1.printStackTrace();
                   }
			
			
		}
			
			
		
	}
    
   
   
	
}
