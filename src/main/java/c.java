import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

// The game canvas: the 240x320 screen that shows the card selector.
public class c extends Canvas {
    public static final int new_ = 240, b_2 = 320;
    public static Font aQ = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    // For each card {frames in its image strip, the number shown on its cell}.
    public static int[][] aE = {
        {2, 1}, {4, 2}, {1, 3}, {2, 4}, {4, 5}, {1, 6}, {2, 7}, {4, 8}, {1, 9}, {2, 10},
        {1, 11}, {3, 12}, {2, 13}, {4, 14}, {1, 15}, {2, 16}, {4, 17}, {1, 18}, {2, 19}, {4, 20},
        {2, 21}, {3, 22}, {2, 23}, {3, 24}, {2, 25}, {3, 26}, {2, 27}, {3, 28}, {2, 29}, {3, 30}, {2, 31}, {3, 32}};
    // For each card {name, description}: placeholder text.
    public static String[][] aj = new String[32][2];
    static {
        for (int i = 0; i < aj.length; i++) {
            aj[i][0] = "Card " + (i + 1);
            aj[i][1] = "Placeholder text for card " + (i + 1) + ". Its real description will stand here once the card is written.";
        }
    }

    CardSelector selector;

    public c(MIDlet midlet) {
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
        selector.paint(g);
        selector.paintOverlay(g);
    }
}
