/*
 * Builds a random order of 18 icons, each of nine resource pictures twice; the first name in
 * gifListesi is loaded separately as arkaResim.
 */
package weltenia;

import java.util.ArrayList;
import java.util.Random;

import javax.swing.ImageIcon;

/*
 * myImageIcons
 * 
 * 9 resmi ikişer kez rastgele sıraya dizer
*/

public class myImageIcons {
    
    String[] gifListesi = {
        "keçi1.gif",
        "spchar03.gif", "spchar04.gif", "spchar05.gif", "spchar06.gif",
        "spchar07.gif","spchar08.gif", "spchar09.gif","spchar10.gif", "spchar11.gif"};
    String imageDir = "/images75x75/";
    ImageIcon arkaResim = new ImageIcon(getClass().getResource(imageDir+gifListesi[0]));
    ImageIcon[] resimListesi = new ImageIcon[(gifListesi.length-1)*2];

    myImageIcons() {
        
        ArrayList torba = new ArrayList();
        
        int i = 1;
        for (; i < gifListesi.length; i++) {
           ImageIcon tmp = new ImageIcon(getClass().getResource(imageDir+gifListesi[i]));
           torba.add(tmp);
           // The same object is added twice, so the two cards of a pair can be matched with ==.
           torba.add(tmp);
        }
        Random randomGenerator = new Random();
        for (i = resimListesi.length-1; i>=0; i--) {
            // Fills from the end, removing a random one of the i+1 icons left: 18 choices for
            // index 17, one for index 0.
            resimListesi[i] = (ImageIcon) torba.remove(randomGenerator.nextInt(i+1));
        }
    }
    
}
