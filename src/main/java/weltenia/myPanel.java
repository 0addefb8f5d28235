/*
 * Runs a pair-matching board of 18 toggle buttons in a 3 by 6 grid. A selected button shows the
 * shared back picture and an unselected one shows the face icon that myReset dealt it from a
 * myImageIcons shuffle, so a click flips the card. bastım tracks whether one card is open. A
 * second card with the same icon object solves both; a different one locks the other unsolved
 * cards and starts timer, and timerBitti flips the unsolved cards back after cezaSaniye plus one
 * ticks. When every slot in solved is set, başlabit is told the game ended.
 */
package weltenia;

import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JToggleButton;
import javax.swing.Timer;

/*
 * myPanel
 * Panoyu oluşturur
 * ToggleButton kontrolü yapar
 * Sonuca gidildiğinde BaşlaBit nesnesini tetikler
*/

public class myPanel extends javax.swing.JPanel {

    /**
     * myinit needs the buttons from initComponents, and the timer field already exists because
     * field initializers run before the constructor body.
     */
    public myPanel() {
        initComponents();
        myinit();
    }

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">                          
    private void initComponents() {
        
        jToggleButton1 = new javax.swing.JToggleButton();
        jToggleButton2 = new javax.swing.JToggleButton();
        jToggleButton3 = new javax.swing.JToggleButton();
        jToggleButton4 = new javax.swing.JToggleButton();
        jToggleButton5 = new javax.swing.JToggleButton();
        jToggleButton6 = new javax.swing.JToggleButton();
        jToggleButton7 = new javax.swing.JToggleButton();
        jToggleButton8 = new javax.swing.JToggleButton();
        jToggleButton9 = new javax.swing.JToggleButton();
        jToggleButton10 = new javax.swing.JToggleButton();
        jToggleButton11 = new javax.swing.JToggleButton();
        jToggleButton12 = new javax.swing.JToggleButton();
        jToggleButton13 = new javax.swing.JToggleButton();
        jToggleButton14 = new javax.swing.JToggleButton();
        jToggleButton15 = new javax.swing.JToggleButton();
        jToggleButton16 = new javax.swing.JToggleButton();
        jToggleButton17 = new javax.swing.JToggleButton();
        jToggleButton18 = new javax.swing.JToggleButton();

        // Three rows of six cells with a one-pixel gap; the 18 buttons fill them in the order they
        // are added.
        this.setLayout(new java.awt.GridLayout(3, 6, 1, 1));

        // Both icons start as the back picture. myReset later replaces only the unselected icon
        // with a face, so the selected icon stays the back and selected means face down.
        jToggleButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton1.setSelected(true);
        jToggleButton1.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton1.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        // Every button shares this handler; bastım finds which one was pressed from the event
        // source.
        jToggleButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bastım(evt);
            }
        });
        this.add(jToggleButton1);

        jToggleButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton2.setSelected(true);
        jToggleButton2.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton2.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bastım(evt);
            }
        });
        this.add(jToggleButton2);

        jToggleButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton3.setSelected(true);
        jToggleButton3.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton3.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bastım(evt);
            }
        });
        this.add(jToggleButton3);

        jToggleButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton4.setSelected(true);
        jToggleButton4.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton4.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bastım(evt);
            }
        });
        this.add(jToggleButton4);

        jToggleButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton5.setSelected(true);
        jToggleButton5.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton5.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bastım(evt);
            }
        });
        this.add(jToggleButton5);

        jToggleButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton6.setSelected(true);
        jToggleButton6.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton6.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bastım(evt);
            }
        });
        this.add(jToggleButton6);

        jToggleButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton7.setSelected(true);
        jToggleButton7.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton7.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bastım(evt);
            }
        });
        this.add(jToggleButton7);

        jToggleButton8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton8.setSelected(true);
        jToggleButton8.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton8.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bastım(evt);
            }
        });
        this.add(jToggleButton8);

        jToggleButton9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton9.setSelected(true);
        jToggleButton9.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton9.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bastım(evt);
            }
        });
        this.add(jToggleButton9);

        jToggleButton10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton10.setSelected(true);
        jToggleButton10.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton10.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bastım(evt);
            }
        });
        this.add(jToggleButton10);

        jToggleButton11.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton11.setSelected(true);
        jToggleButton11.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton11.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bastım(evt);
            }
        });
        this.add(jToggleButton11);

        jToggleButton12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton12.setSelected(true);
        jToggleButton12.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton12.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bastım(evt);
            }
        });
        this.add(jToggleButton12);

        jToggleButton13.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton13.setSelected(true);
        jToggleButton13.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton13.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bastım(evt);
            }
        });
        this.add(jToggleButton13);

        jToggleButton14.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton14.setSelected(true);
        jToggleButton14.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton14.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bastım(evt);
            }
        });
        this.add(jToggleButton14);

        jToggleButton15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton15.setSelected(true);
        jToggleButton15.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton15.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bastım(evt);
            }
        });
        this.add(jToggleButton15);

        jToggleButton16.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton16.setSelected(true);
        jToggleButton16.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton16.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton16.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bastım(evt);
            }
        });
        this.add(jToggleButton16);

        jToggleButton17.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton17.setSelected(true);
        jToggleButton17.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton17.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton17.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bastım(evt);
            }
        });
        this.add(jToggleButton17);

        jToggleButton18.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton18.setSelected(true);
        jToggleButton18.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton18.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/images75x75/keçi1.gif")));
        jToggleButton18.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bastım(evt);
            }
        });
        this.add(jToggleButton18);

    }// </editor-fold>                        

    /**
     * The toggle has already flipped before this runs, so a press on a face-down card shows its
     * face and a press on the open card turns it back down.
     */
    private void bastım(java.awt.event.ActionEvent evt) {                                
        JToggleButton butt = (JToggleButton)evt.getSource();
        // Every button wired to bastım is in myButtons, so the index is never -1 here.
        int buttIndex = getButtonIndex(butt);
        // açık 0 means no unmatched card is face up, and 1 means one is, with its index kept in
        // ilkaçıkButtIndex.
        if (açık == 0) {
            // 1. açılıyor
            açık = 1;
            ilkaçıkButtIndex = buttIndex;
        } else if (açık == 1) {
            // Pressing the open card again has flipped it face down, so the board goes back to
            // having no open card.
            if (buttIndex == ilkaçıkButtIndex) {
                // Aynı butona basıldı
                açık = 0;
                ilkaçıkButtIndex = -1;
            } else {
                JToggleButton açıkButt = myButtons[ilkaçıkButtIndex];
                // Compares object identity, which works because myImageIcons puts the same
                // ImageIcon object in both cards of a pair; cards of different pairs never compare
                // equal.
                if (butt.getIcon() == açıkButt.getIcon()) {
                    solved[buttIndex] = 1;
                    solved[ilkaçıkButtIndex] = 1;
                    // Disabled buttons ignore clicks, so a solved pair stays unselected for the
                    // rest of the game.
                    butt.setEnabled(false);
                    açıkButt.setEnabled(false);
                    açık = 0;
                    // ilkaçıkButtIndex is left as is; with açık back at 0 the next press
                    // overwrites it before it is read.
                    bittiMiKontrol();
                } else {
                    // On a miss both open cards stay unselected and enabled while every other
                    // unsolved card is disabled, so only those two can be pressed during the
                    // penalty; açık stays 1 until timerBitti clears it.
                    for (int i = 0; i<myButtons.length; i++) {
                        if (solved[i] == 0 && i != buttIndex
                                && i != ilkaçıkButtIndex) {
                            myButtons[i].setEnabled(false);
                        }
                    }
                    // The first tick comes 10 ms later because of the initial delay set in myinit,
                    // then one every delay milliseconds; kontrolPanel's lamp listener runs on the
                    // same ticks.
                    timer.start();
                }
            }
        }


    }

    // Variables declaration - do not modify                     
    private JToggleButton jToggleButton1;
    private JToggleButton jToggleButton10;
    private JToggleButton jToggleButton11;
    private JToggleButton jToggleButton12;
    private JToggleButton jToggleButton13;
    private JToggleButton jToggleButton14;
    private JToggleButton jToggleButton15;
    private JToggleButton jToggleButton16;
    private JToggleButton jToggleButton17;
    private JToggleButton jToggleButton18;
    private JToggleButton jToggleButton2;
    private JToggleButton jToggleButton3;
    private JToggleButton jToggleButton4;
    private JToggleButton jToggleButton5;
    private JToggleButton jToggleButton6;
    private JToggleButton jToggleButton7;
    private JToggleButton jToggleButton8;
    private JToggleButton jToggleButton9;
    // End of variables declaration   
    BaşlaBit başlabit = new BaşlaBit();
    /**
     * Cards in grid order; index i here matches solved[i] and resimListesi[i].
     */
    JToggleButton[] myButtons;
    myImageIcons resimler;
    /**
     * 1 marks a card whose pair is found and 0 one still in play; it is sized to myButtons in
     * myinit.
     */
    int solved[];
    int açık = 0;
    private int ilkaçıkButtIndex = -1;
    /**
     * Declared above timer so it already holds 1000 when the timer's initializer reads it; field
     * initializers run top to bottom and a field declared later would still be 0 at that point.
     */
    int delay = 1000; //milliseconds
    /**
     * Ticks counted in the current penalty wait, separate from kontrolPanel's counter.
     */
    int timerTick = 0;
    Timer timer = new Timer(delay, new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent evt) {
            timerBitti(evt);
        }}
    );
    
    /**
     * Ticks arrive about 10, 1010, 2010 and 3010 ms after start. With cezaSaniye at 3, only the
     * fourth passes timerTick > 3, so the open cards stay visible about three seconds before every
     * unsolved card, the two open ones included, is enabled and turned face down again.
     */
    private void timerBitti(ActionEvent evt) {
        ++timerTick;
        if (timerTick > kontrolPanel.cezaSaniye) {
        timer.stop();
        timerTick = 0;
            for (int i = 0; i < myButtons.length; i++) {
                if (solved[i] == 0) {
                    myButtons[i].setEnabled(true);
                    myButtons[i].setSelected(true);
                }
            }
        // The two cards of the miss were flipped back by the loop above, so clearing açık makes
        // the next press a first card.
        açık = 0;
        }
    }
    
    /**
     * Uses myButtons and solved, so it must run after myinit has built them; kontrolPanel calls it
     * on RESET.
     */
    void myReset() {
        // Stopping the timer and zeroing the counter cancels a penalty wait that was in progress.
        timer.stop();
        timerTick = 0;
        // A new myImageIcons gives a fresh random deal of the 18 faces.
        resimler = new myImageIcons();
        açık = 0;
        ilkaçıkButtIndex = -1;
        int i = 0;
        for (; i < solved.length; i++) {
            solved[i] = 0;
        }
        for (i = 0; i < myButtons.length; i++) {
            myButtons[i].setSelected(true);
            myButtons[i].setEnabled(true);
            // Only the unselected icon changes; since every button was just made selected, each
            // shows the back until pressed.
            myButtons[i].setIcon(resimler.resimListesi[i]);
        }
    }

    private void myinit() {
        myButtons = new JToggleButton[] {
            jToggleButton1, jToggleButton2, jToggleButton3, jToggleButton4,
            jToggleButton5, jToggleButton6, jToggleButton7,
            jToggleButton8, jToggleButton9, jToggleButton10, jToggleButton11,
            jToggleButton12, jToggleButton13, jToggleButton14, jToggleButton15,
            jToggleButton16, jToggleButton17, jToggleButton18
        };
        // One solved flag per button, all 0 from array creation, and cleared again by myReset.
        solved = new int[myButtons.length];
        // The 10 ms initial delay makes the first tick, and so the first lamp, come almost at once
        // after a miss.
        timer.setInitialDelay(10);
        myReset();
    }

    /**
     * Linear search by reference over the buttons; it returns -1 if the button is not one of them.
     */
    int getButtonIndex(JToggleButton butt) {
        for (int ind = 0; ind < myButtons.length; ind++) {
            if (butt == myButtons[ind]) return ind;
        }
        return -1;
    }

    /**
     * Returns at the first unsolved card, so bitti fires only when all 18 are solved, right after
     * the last pair is matched.
     */
    private void bittiMiKontrol() {
        for (int i = 0; i<solved.length; i++) {
            if (solved[i] == 0) return;
        }
            başlabit.bitti();
    }

}
