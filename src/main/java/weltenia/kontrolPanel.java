/*
 * Wraps the card board in a panel with a RESET button, an elapsed-time label and three red lamps
 * that light one by one while the board waits out a penalty. myinit hooks two listeners onto the
 * board. One sits on the board's timer, so each tick advances the lamps. The other sits on its
 * başlabit, so a finished game writes the seconds since zamanstart. RESET reshuffles the board,
 * restarts the clock and clears the lamps; the lamp counter here and the board's own tick counter
 * advance on the same timer ticks.
 */
package weltenia;

import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

/*
 * Panele zaman ekler
 * myPanel1 ile iletişim halindedir
 */

public class kontrolPanel extends javax.swing.JPanel {

    public kontrolPanel() {
        initComponents();
        // myinit reaches into myPanel1, so it must run after initComponents has created it.
        myinit();
    }

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">                          
    private void initComponents() {
        
        jButton1 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        myPanel1 = new weltenia.myPanel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();

        jButton1.setText("RESET");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jLabel1.setText("Zaman :");

        jLabel2.setText("0 sn.");

        // The red background is painted only once timerTicked makes the label opaque; until then
        // the label shows nothing behind it.
        jLabel3.setBackground(new java.awt.Color(255, 0, 0));

        jLabel4.setBackground(new java.awt.Color(255, 0, 0));

        jLabel5.setBackground(new java.awt.Color(255, 0, 0));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 261, Short.MAX_VALUE)
                        .addComponent(jButton1))
                    .addComponent(myPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(myPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5)
                    .addComponent(jLabel4))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2)
                    .addComponent(jButton1))
                .addContainerGap())
        );
        layout.linkSize(SwingConstants.VERTICAL, new java.awt.Component[] {jLabel3, jLabel4, jLabel5});

    }// </editor-fold>                        

    /**
     * The board reshuffles and stops its timer, then the clock restarts, then timerTick is set to
     * 3 so this timerTicked call lands on case 4, which turns all three lamps off and puts the
     * counter back to 0 even if a penalty was half through.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        myPanel1.myReset();
        zamanstart = new Date();
        timerTick = 3;
        timerTicked();
    }

    // Variables declaration - do not modify
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private myPanel myPanel1;
    // End of variables declaration
    public static int cezaSaniye = 3;
    /**
     * Ticks of the current penalty: 1 to 3 light the lamps in turn, and 4 clears them and returns
     * to 0.
     */
    private int timerTick = 0;
    /**
     * Start of the timed game, set when the panel is built and again on each RESET.
     */
    Date zamanstart = new Date();
    Date zamanend;

    private void myinit() {
        myPanel1.timer.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        timerTicked();
                    }
                }
                
                );
        // setListener keeps a single listener, so this replaces any earlier one on the same board.
        myPanel1.başlabit.setListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        zamanHesap();
                    }
                }
                
                );
    }
    
    /**
     * Whole seconds from zamanstart to now, truncated by integer division, so a game of 12,750 ms
     * shows "12 sn.". It runs for any event from başlabit, whatever its command string.
     */
    private void zamanHesap() {
        zamanend = new Date();
        long fark = (zamanend.getTime() - zamanstart.getTime())/1000;
        jLabel2.setText(String.valueOf(fark) + " sn.");
    }

    private void timerTicked() {
        ++timerTick;
        // The counter starts at 0 and case 4 sets it back to 0, so it cycles through 1 to 4 and
        // each cycle spans four timer ticks.
        switch(timerTick) {
        case 1:
            jLabel3.setOpaque(true);
            jLabel3.repaint();
            break;
        case 2:
            jLabel4.setOpaque(true);
            jLabel4.repaint();
            break;
        case 3:
            jLabel5.setOpaque(true);
            jLabel5.repaint();
            break;
        case 4:
            timerTick = 0;
            jLabel3.setOpaque(false);
            jLabel3.repaint();
            jLabel4.setOpaque(false);
            jLabel4.repaint();
            jLabel5.setOpaque(false);
            jLabel5.repaint();
        }
    }

}
