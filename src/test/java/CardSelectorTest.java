import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Starts CardMIDlet headless in MicroEmulator, as the program starts, and drives its canvas.
public class CardSelectorTest {
    static c screen;

    @BeforeClass
    public static void start() throws InterruptedException {
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--device", "org/microemu/device/large/device.xml",
            "--rms", "memory", "--appclassloader", "system", "CardMIDlet"});
        // startApp runs on the emulator's own thread.
        for (int i = 0; i < 100 && screen == null; i++) {
            Thread.sleep(50);
            screen = (c) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
        }
    }

    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0];
    }

    @Test
    public void startPaintsTheGridAndTheSelectedCard() {
        Image shot = Image.createImage(c.new_, c.b_2);
        screen.paint(shot.getGraphics());
        // Card 0's wrapped description, its preview and the digit '1' on its cell.
        assertEquals(c.aj[0][1], String.join("", screen.selector.desc_s));
        assertEquals(pixel(b.if_("card0"), 0, 0), pixel(shot, 36 + (62 - 24) / 2, 20 + (60 - 32) / 2));
        assertEquals(pixel(b.if_("number"), 5, 0), pixel(shot, 50 + 5, 119 + 29));
    }
}
