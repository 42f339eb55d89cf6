/*
 * PlayStation 3 kind of JeuxVideo with no fields of its own; the constructor forwards all six
 * values to the parent.
 */
package ECommerce;

import javax.persistence.Entity;

/*
 * Jeu video pour PLAYSTATION 3
 */
@Entity
public class jeuxVideoPS3 extends JeuxVideo {

    public jeuxVideoPS3() {
    }

    public jeuxVideoPS3(String titreJeu, String lienJVcom, int stock, int prix, String urljaquette, int note) {
        super(titreJeu, lienJVcom, stock, prix, urljaquette, note);
    }
}
