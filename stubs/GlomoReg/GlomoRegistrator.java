/*
 * Stand-in for the outside registration library, written from its callers in GlomoRegStarter.
 * The licence server here always refuses: no copy is ever registered.
 */
package GlomoReg;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class GlomoRegistrator {

    private int demoElapsed;

    /** Returns "" when every entry equals the MIDlet's own MIDlet-n attribute, else what differs. */
    public static String CheckMidletsSecutiry(MIDlet m, String[] infos) {
        String changed = "";
        for (int i = 0; i < infos.length; i++) {
            String found = m.getAppProperty("MIDlet-" + (i + 1));
            if (!infos[i].equals(found)) {
                changed += "MIDlet-" + (i + 1) + ": " + found + "\n";
            }
        }
        return changed;
    }

    /** Counts this demo start in the MIDlet's record store. */
    public GlomoRegistrator(MIDlet m) {
        try {
            RecordStore starts = RecordStore.openRecordStore("demo", true);
            demoElapsed = starts.getNumRecords();
            starts.addRecord(new byte[1], 0, 1);
            starts.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getDemoModeElapsed() {
        return demoElapsed;
    }

    public boolean isRegistered() {
        return false;
    }
}
