import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

// Starts the game on the card selection screen.
public class CardMIDlet extends MIDlet {
    protected void startApp() {
        Display.getDisplay(this).setCurrent(new c(this));
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
