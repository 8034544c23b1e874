import java.io.IOException;
import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class b {
    // The PNG resource "/name.png".
    public static Image if_(String name) {
        try {
            return Image.createImage("/" + name + ".png");
        } catch (IOException e) {
            throw new RuntimeException(name + ": " + e);
        }
    }

    // Draws the number s from a strip of ten equal glyphs '0' to '9', left to right from (x, y).
    public static void a(Graphics g, Image digits, String s, int x, int y) {
        int w = digits.getWidth() / 10;
        for (int i = 0; i < s.length(); i++) {
            g.drawRegion(digits, (s.charAt(i) - '0') * w, 0, w, digits.getHeight(), 0, x + i * w, y, 0);
        }
    }

    // Wraps text into lines no wider than width px in c.aQ, keeping every character.
    public static String[] a(String text, int width) {
        Vector lines = new Vector();
        int start = 0;
        for (int i = 1; i <= text.length(); i++) {
            if (i == text.length() || c.aQ.substringWidth(text, start, i + 1 - start) > width) {
                lines.addElement(text.substring(start, i));
                start = i;
            }
        }
        String[] r = new String[lines.size()];
        lines.copyInto(r);
        return r;
    }

    // Draws lines first to first + count - 1 (those that exist) from (x, y) down.
    public static void a(Graphics g, String[] lines, int x, int y, int first, int count, Font f) {
        g.setFont(f);
        for (int i = first; i < first + count && i < lines.length; i++) {
            g.drawString(lines[i], x, y + (i - first) * f.getHeight(), 0);
        }
    }
}
