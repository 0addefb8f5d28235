/*
 * Starts the game by building, on the Swing event thread, a window that holds one kontrolPanel
 * sized to its content and ends the program when closed.
 */
package weltenia;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/*
 * oyun
 * Oyun penceresini açar
 */

public class oyun {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame();
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.add(new kontrolPanel());
                frame.pack();
                frame.setVisible(true);
            }
        });
    }

}
