package weltenia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
 * BaşlaBit Sınıfı
 * Oyun başladığı veya bittiği zaman kayıtlı ActionListener'ı çağırır
 * 
 */

public class BaşlaBit {

    /*
     * Oyun başladı ya da bitti bilgisini alan dinleyici
     */
    ActionListener actionListener;

    /**
     * Fires with the command "başladı". With no listener set, both notifications do nothing.
     */
    void başladı() {
        if (actionListener != null) {
            actionListener.actionPerformed
            (new ActionEvent(this, 1, "başladı"));
        }
    }

    void bitti() {
        if (actionListener != null) {
            actionListener.actionPerformed
            (new ActionEvent(this, 1, "bitti"));
        }
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    void setListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

}
