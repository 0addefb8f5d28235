/*
 * Drives the memory game through its Swing components the way a player would, and runs every test
 * body on the event thread through edt. oyunHali walks a kontrolPanel's component tree once to
 * collect the card toggles, the light labels, the time label and the reset button. It then offers
 * helpers that open pairs, force misses and fire the penalty timer by hand. A card that is
 * selected is face down, so an unselected card shows its face. The tests cover dealing, matching,
 * the three-light miss penalty, the final time and reset.
 */
package weltenia;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/*
 * Oyunun işleri: kartlar doClick ile, RESET düğmesiyle, ceza saati kendi ateşleriyle sürülür
 */

public class oyunTest {

    /**
     * invokeAndWait wraps anything the body throws, assertion errors included, in
     * InvocationTargetException, so the cause is rethrown to let JUnit report the real failure.
     */
    static void edt(Runnable iş) throws Throwable {
        try {
            SwingUtilities.invokeAndWait(iş);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** The game as a player meets it: cards, lights, time label and RESET. */
    static class oyunHali {
        final kontrolPanel kp;
        myPanel board;
        final List<JToggleButton> cards = new ArrayList<JToggleButton>();
        final List<JLabel> lights = new ArrayList<JLabel>();
        JLabel time;
        JButton reset;

        oyunHali(kontrolPanel kp) {
            this.kp = kp;
            topla(kp);
        }

        /**
         * The myPanel check is a separate if, so the board is recorded and, if it is a Container,
         * still searched for cards. A label with empty text counts as a light before the time
         * check is reached.
         */
        void topla(Container c) {
            for (Component x : c.getComponents()) {
                if (x instanceof myPanel) board = (myPanel) x;
                if (x instanceof JToggleButton) cards.add((JToggleButton) x);
                else if (x instanceof JButton) reset = (JButton) x;
                else if (x instanceof JLabel && ((JLabel) x).getText().isEmpty()) lights.add((JLabel) x);
                else if (x instanceof JLabel && ((JLabel) x).getText().endsWith("sn.")) time = (JLabel) x;
                else if (x instanceof Container) topla((Container) x);
            }
        }

        /**
         * Matches by icon identity, not equality, because a deal gives both cards of a face the
         * same icon object, as the deal test checks. It returns -1 when no other card shares the
         * icon.
         */
        int eş(int i) {
            for (int k = 0; k < cards.size(); k++) {
                if (k != i && cards.get(k).getIcon() == cards.get(i).getIcon()) return k;
            }
            return -1;
        }

        /** Opens card i and its pair; returns the pair's index. */
        int çiftBul(int i) {
            // Precondition: card i is face down and nothing else is open, so the two clicks form a
            // pair.
            int k = eş(i);
            cards.get(i).doClick(0);
            cards.get(k).doClick(0);
            return k;
        }

        /** Only cards 0 and k, a found pair, are face up and disabled. */
        void yalnızÇiftAçık(int k) {
            // 18 is the full deck of nine faces twice, and the callers always found the pair
            // through card 0.
            for (int i = 0; i < 18; i++) {
                boolean çift = i == 0 || i == k;
                assertEquals(çift, !cards.get(i).isSelected());
                assertEquals(!çift, cards.get(i).isEnabled());
            }
        }

        /**
         * Returns the lowest-index card that is not i, not its pair and still enabled, so that
         * clicking it after i is a miss. With 0 and 5 a found pair and i = 1 paired with 2, it
         * skips 0, 1 and 2 and returns 3.
         */
        int başka(int i) {
            int k = 0;
            while (k == i || k == eş(i) || !cards.get(k).isEnabled()) k++;
            return k;
        }

        /**
         * A miss. The timer's real fires wait for the event thread, which the test holds, and
         * are dropped once the timer stops; the test drives the fires itself.
         */
        void ıska(int i) {
            cards.get(i).doClick(0);
            cards.get(başka(i)).doClick(0);
            assertTrue(board.timer.isRunning());
        }

        /**
         * Calls each of the timer's listeners directly with the timer as the event source, which
         * acts as one tick without waiting for the real delay.
         */
        void ateş() {
            for (ActionListener l : board.timer.getActionListeners()) {
                l.actionPerformed(new ActionEvent(board.timer, ActionEvent.ACTION_PERFORMED, null));
            }
        }

        /**
         * A light counts as lit when it is opaque, because only then does its background paint.
         */
        int yanan() {
            int n = 0;
            for (JLabel l : lights) if (l.isOpaque()) n++;
            return n;
        }

        void hepsiKapalıVeAçılabilir() {
            for (JToggleButton b : cards) {
                assertTrue(b.isSelected());
                assertTrue(b.isEnabled());
            }
        }
    }

    @Test
    public void startOpensOneWindowWithAFreshGame() throws Throwable {
        // main only queues the window build with invokeLater, and edt queues after it, so the
        // frame exists by the time the body runs.
        oyun.main(new String[0]);
        edt(() -> {
            Frame[] frames = Frame.getFrames();
            assertEquals(1, frames.length);
            try {
                // main adds the kontrolPanel as the content pane's first child.
                Component c = ((javax.swing.JFrame) frames[0]).getContentPane().getComponent(0);
                oyunHali o = new oyunHali((kontrolPanel) c);
                assertTrue(frames[0].isVisible());
                assertEquals(18, o.cards.size());
                o.hepsiKapalıVeAçılabilir();
                assertEquals("0 sn.", o.time.getText());
                assertEquals(3, o.lights.size());
                assertEquals(0, o.yanan());
                assertEquals("RESET", o.reset.getText());
            } finally {
                // Closing the window in finally still happens when an assertion fails.
                frames[0].dispose();
            }
        });
    }

    @Test
    public void dealPutsNineFacesTwiceInRandomOrder() throws Throwable {
        edt(() -> {
            oyunHali a = new oyunHali(new kontrolPanel());
            oyunHali b = new oyunHali(new kontrolPanel());
            Set<String> faces = new HashSet<String>();
            boolean aynıSıra = true;
            for (int i = 0; i < 18; i++) {
                int aynı = 0;
                // Each face must sit on exactly two cards, compared by object identity.
                for (JToggleButton k : a.cards) if (k.getIcon() == a.cards.get(i).getIcon()) aynı++;
                assertEquals(2, aynı);
                String face = ((ImageIcon) a.cards.get(i).getIcon()).getDescription();
                // Keeps only the file name after the last slash, so the check does not depend on
                // where the images are loaded from.
                faces.add(face.substring(face.lastIndexOf('/') + 1));
                aynıSıra &= face.equals(((ImageIcon) b.cards.get(i).getIcon()).getDescription());
            }
            Set<String> beklenen = new HashSet<String>();
            // The expected set is spchar03.gif through spchar11.gif, nine names.
            for (int n = 3; n <= 11; n++) beklenen.add(String.format("spchar%02d.gif", n));
            assertEquals(beklenen, faces);
            // Two separate deals must differ in at least one position.
            assertFalse(aynıSıra);
        });
    }

    @Test
    public void clickingACardTwiceTurnsItBackAndLeavesNoneOpen() throws Throwable {
        edt(() -> {
            oyunHali o = new oyunHali(new kontrolPanel());
            o.cards.get(0).doClick(0);
            assertFalse(o.cards.get(0).isSelected());
            o.cards.get(0).doClick(0);
            o.hepsiKapalıVeAçılabilir();
            // With nothing left open, the next card is a first card, not a miss.
            o.cards.get(o.başka(0)).doClick(0);
            // The timer stays stopped, so the card opened after the turn-back was taken as a first
            // card.
            assertFalse(o.board.timer.isRunning());
        });
    }

    @Test
    public void aFoundPairStaysFaceUpAndDisabled() throws Throwable {
        edt(() -> {
            oyunHali o = new oyunHali(new kontrolPanel());
            o.yalnızÇiftAçık(o.çiftBul(0));
            // A match starts no penalty.
            assertFalse(o.board.timer.isRunning());
        });
    }

    @Test
    public void aMissLightsThreeLightsThenTurnsTheCardsBack() throws Throwable {
        edt(() -> {
            oyunHali o = new oyunHali(new kontrolPanel());
            int k = o.çiftBul(0);
            int ilk = o.başka(0);
            // ıska(ilk) clicks başka(ilk) as its second card, and the test expects it to be this
            // same ikinci.
            int ikinci = o.başka(ilk);
            o.ıska(ilk);
            for (int i = 0; i < 18; i++) {
                assertEquals(i == ilk || i == ikinci, o.cards.get(i).isEnabled());
            }
            // Each of the first three ticks lights the next light from the left while the missed
            // card stays face up.
            for (int n = 1; n <= 3; n++) {
                o.ateş();
                assertTrue(o.lights.get(n - 1).isOpaque());
                assertEquals(n, o.yanan());
                assertFalse(o.cards.get(ilk).isSelected());
            }
            // The fourth tick puts all lights out and turns both missed cards back, leaving only
            // the found pair open.
            o.ateş();
            assertEquals(0, o.yanan());
            o.yalnızÇiftAçık(k);
        });
    }

    @Test
    public void theLastPairShowsTheWholeSecondsPlayed() throws Throwable {
        edt(() -> {
            oyunHali o = new oyunHali(new kontrolPanel());
            // Moves the start back by 125.5 s. The label drops the fraction, so 125500 ms plus the
            // few milliseconds of the run reads 125 sn.
            o.kp.zamanstart = new Date(System.currentTimeMillis() - 125500);
            for (int i = 0; i < 18; i++) {
                // Skips cards already matched as the pair of a lower index.
                if (!o.cards.get(i).isEnabled()) continue;
                // The time stays at 0 sn. until the last pair is found.
                assertEquals("0 sn.", o.time.getText());
                o.çiftBul(i);
            }
            assertEquals("125 sn.", o.time.getText());
        });
    }

    @Test
    public void resetDealsAgainAndStopsAPenalty() throws Throwable {
        edt(() -> {
            oyunHali o = new oyunHali(new kontrolPanel());
            // After reset, no card may hold this icon object again.
            Object eski = o.cards.get(0).getIcon();
            o.çiftBul(0);
            o.ıska(o.başka(0));
            // Two ticks leave the penalty half done, with two lights lit, when reset is pressed.
            o.ateş();
            o.ateş();
            // Setting the start to the epoch lets the check below prove that reset stored a fresh
            // start time.
            o.kp.zamanstart = new Date(0);
            o.reset.doClick(0);
            o.hepsiKapalıVeAçılabilir();
            assertEquals(0, o.yanan());
            assertFalse(o.board.timer.isRunning());
            for (JToggleButton b : o.cards) assertNotSame(eski, b.getIcon());
            assertTrue(System.currentTimeMillis() - o.kp.zamanstart.getTime() < 60000);
            // The next penalty starts from the first light again.
            o.ıska(0);
            o.ateş();
            assertEquals(1, o.yanan());
            assertTrue(o.lights.get(0).isOpaque());
        });
    }
}
