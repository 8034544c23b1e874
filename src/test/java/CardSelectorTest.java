import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Starts CardMIDlet headless in MicroEmulator, as the program starts, and sends its canvas keys and
// touches the way the emulator does. The right soft key ends the MIDlet, so the tests run in name
// order and its test is named to run last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CardSelectorTest {
    static MIDlet midlet;
    static Display display;
    static DisplayAccess device;
    static c screen;

    @BeforeClass
    public static void start() throws InterruptedException {
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--device", "org/microemu/device/large/device.xml",
            "--rms", "memory", "--appclassloader", "system", "CardMIDlet"});
        // startApp runs on the emulator's own thread.
        for (int i = 0; i < 100 && screen == null; i++) {
            Thread.sleep(50);
            midlet = MIDletBridge.getCurrentMIDlet();
            display = Display.getDisplay(midlet);
            screen = (c) display.getCurrent();
        }
        device = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    // Each test starts on the first page with card 0 selected and the animation stopped.
    @Before
    public void firstPage() throws InterruptedException {
        Thread animation = screen.animation;
        screen.hideNotify();
        if (animation != null) {
            animation.join();
        }
        display.callSerially(() -> screen.selector.cp(0, 0, 0));
        settle();
    }

    // Waits until the emulator's event thread has handled what was sent to it.
    static void settle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        display.callSerially(done::countDown);
        done.await(5, TimeUnit.SECONDS);
    }

    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0];
    }

    static Image shot() {
        Image shot = Image.createImage(c.new_, c.b_2);
        screen.paint(shot.getGraphics());
        return shot;
    }

    @Test
    public void startPaintsTheGridAndTheSelectedCard() {
        Image shot = shot();
        // Card 0's wrapped description, its preview and the digit '1' on its cell.
        assertEquals(c.aj[0][1], String.join("", screen.selector.desc_s));
        assertEquals(pixel(b.if_("card0"), 0, 0), pixel(shot, 36 + (62 - 24) / 2, 20 + (60 - 32) / 2));
        assertEquals(pixel(b.if_("number"), 5, 0), pixel(shot, 50 + 5, 119 + 29));
    }

    // Presses the keys in turn and gives the selected card after each.
    static String press(int... keys) throws InterruptedException {
        String cards = "";
        for (int key : keys) {
            device.keyPressed(key);
            settle();
            cards += " " + screen.selector.selectNum;
        }
        return cards.trim();
    }

    @Test
    public void keysMoveTheSelectionAndStopAtTheEdges() throws InterruptedException {
        int up = screen.getKeyCode(Canvas.UP), down = screen.getKeyCode(Canvas.DOWN);
        int left = screen.getKeyCode(Canvas.LEFT), right = screen.getKeyCode(Canvas.RIGHT);
        assertEquals("1 2 3 4 4 9 14 19 19 18", press(right, Canvas.KEY_NUM6, right, right, right,
            down, Canvas.KEY_NUM8, down, down, left));
        assertEquals("13 8 3 3 2", press(up, Canvas.KEY_NUM2, up, up, Canvas.KEY_NUM4));
        shot();
        assertEquals(c.aj[2][1], String.join("", screen.selector.desc_s));
        // Left at the left edge below the top row stays put.
        assertEquals("7 6 5 10 15 15", press(down, left, left, down, down, left));
    }

    @Test
    public void leftSoftKeyAndLeftAtTheTopLeftSwitchPages() throws InterruptedException {
        int left = screen.getKeyCode(Canvas.LEFT);
        assertEquals("20 0 20 0 1 20", press(-6, -6, left, Canvas.KEY_NUM4, Canvas.KEY_NUM6, -6));
    }

    static int touch(int x, int y) throws InterruptedException {
        device.pointerPressed(x, y);
        settle();
        return screen.selector.selectNum;
    }

    @Test
    public void touchPicksTheCardUnderIt() throws InterruptedException {
        assertEquals(7, touch(50 + 2 * 34 + 15, 119 + 42 + 20));
        // The 3 px strip where two columns' boxes overlap goes to the right-hand column.
        assertEquals(7, touch(50 + 2 * 34 - 3, 119 + 42 + 20));
        assertEquals(6, touch(50 + 2 * 34 - 4, 119 + 42 + 20));
        assertEquals(6, touch(5, 5));
        press(-6);
        assertEquals(20 + 4, touch(50 + 58 + 25, 119 + 42 + 20));
        // On the second page the 3 px strip where two rows' boxes overlap goes to the lower row.
        assertEquals(20 + 7, touch(50 + 58 + 25, 119 + 2 * 42 + 1));
        assertEquals(20 + 4, touch(50 + 58 + 25, 119 + 2 * 42 - 1));
    }

    // The frame and the bob offset after each of n animation steps, three ticks each.
    static String animate(int n) {
        String steps = "";
        screen.selector.time = 0;
        for (int i = 0; i < n * 3; i++) {
            screen.selector.tick();
            steps += i % 3 == 2 ? " " + screen.selector._f + screen.selector._desc_offset : "";
        }
        return steps.trim();
    }

    @Test
    public void tickStepsTheFrames() throws InterruptedException {
        // While the screen shows, its own thread animates card 0's two frames.
        screen.showNotify();
        for (int i = 0; i < 80 && screen.selector._f == 0; i++) {
            Thread.sleep(25);
        }
        assertEquals(1, screen.selector._f);
        firstPage();
        assertEquals("10 00 10", animate(3));
        press(Canvas.KEY_NUM6);
        assertEquals("10 20 30 00", animate(4));
        press(Canvas.KEY_NUM6);
        assertEquals("01 00 01", animate(3));
        // Card 11, the first page's one card of three frames.
        touch(50 + 34 + 15, 119 + 2 * 42 + 20);
        assertEquals("10 20 00", animate(3));
        press(-6);
        assertEquals("10 00", animate(2));
        press(Canvas.KEY_NUM6);
        assertEquals("10 20 00", animate(3));
    }

    @Test
    public void zRightSoftKeyReleasesTheImagesAndEndsTheMIDlet() throws InterruptedException {
        screen.showNotify();
        device.keyPressed(-7);
        // Ending the MIDlet stops its event thread, so this waits for the launcher instead.
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            Thread.sleep(50);
        }
        assertNull(screen.animation);
        assertNull(screen.selector.c_div);
        assertNull(screen.selector.s_div);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
