import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

// The game canvas: the 240x320 screen that shows the card selector and hands it the keys, touch
// and animation clock.
public class c extends Canvas implements Runnable {
    public static final int new_ = 240, b_2 = 320;
    public static Font aQ = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    // For each card {frames in its image strip, the number shown on its cell}.
    public static int[][] aE = {
        {2, 1}, {4, 2}, {1, 3}, {2, 4}, {4, 5}, {1, 6}, {2, 7}, {4, 8}, {1, 9}, {2, 10},
        {1, 11}, {3, 12}, {2, 13}, {4, 14}, {1, 15}, {2, 16}, {4, 17}, {1, 18}, {2, 19}, {4, 20},
        {2, 21}, {3, 22}, {2, 23}, {3, 24}, {2, 25}, {3, 26}, {2, 27}, {3, 28}, {2, 29}, {3, 30},
        {2, 31}, {3, 32}};
    // For each card {name, description}: placeholder text.
    public static String[][] aj = new String[32][2];
    static {
        for (int i = 0; i < aj.length; i++) {
            aj[i][0] = "Card " + (i + 1);
            aj[i][1] = "Placeholder text for card " + (i + 1) + ". Its real description will stand here once the card is written.";
        }
    }

    MIDlet midlet;
    CardSelector selector;
    volatile Thread animation;

    public c(MIDlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
        Image[] cards = new Image[aE.length];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = b.if_("card" + i);
        }
        selector = new CardSelector(cards);
    }

    // Whether the point (px, py) lies in the rectangle (x, y, w, h).
    public static boolean a(int px, int py, int x, int y, int w, int h) {
        return px >= x && px < x + w && py >= y && py < y + h;
    }

    protected void paint(Graphics g) {
        // Back releases the images while a repaint may still be queued before the MIDlet ends.
        if (selector.s_div != null) {
            selector.paint(g);
            selector.paintOverlay(g);
        }
    }

    protected void showNotify() {
        animation = new Thread(this);
        animation.start();
    }

    protected void hideNotify() {
        animation = null;
    }

    public void run() {
        while (animation == Thread.currentThread()) {
            selector.tick();
            repaint();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
    }

    protected void keyPressed(int key) {
        if (key == -6) {
            // Left soft key: the other page.
            selector.cp(selector.threeModeSwitch ? 0 : 1, 0, 0);
        } else if (key == -7) {
            // Right soft key: the Back button.
            animation = null;
            selector.release();
            midlet.notifyDestroyed();
            return;
        } else {
            int action = getGameAction(key);
            selector.keyPressed(action == UP || key == KEY_NUM2 ? 2 : action == LEFT || key == KEY_NUM4 ? 4
                : action == RIGHT || key == KEY_NUM6 ? 6 : action == DOWN || key == KEY_NUM8 ? 8 : 0);
        }
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        selector.cp(2, x, y);
        repaint();
    }
}
