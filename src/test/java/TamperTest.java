/*
 * Starts the MIDlet with a manifest whose MIDlet-1 name is changed, then checks that the emulator
 * holds no context for it and that no Menu exists, which Game's constructor would have made.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class TamperTest {

    @Test
    public void changedManifestClosesTheMidletBeforeAnyGame() throws Exception {
        File manifest = File.createTempFile("changed", ".mf");
        manifest.deleteOnExit();
        String text = new String(Files.readAllBytes(new File("src/main/manifest.mf").toPath()));
        Files.write(manifest.toPath(), text.replace("MIDlet-1: Wars and Kingdoms", "MIDlet-1: Other").getBytes());
        GameTest.start(manifest.getPath());
        assertNotNull(Mid.ins);
        assertNull(MIDletBridge.getMIDletContext(Mid.ins));
        assertNull(Menu.instance);
    }
}
