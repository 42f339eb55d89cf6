/*
 * XBOX 360 kind of JeuxVideo with no fields of its own; the constructor forwards all six values to
 * the parent.
 */
package ECommerce;

import javax.persistence.Entity;

/*
 * Jeu video pour XBOX 360
 */
@Entity
public class JeuxVideo360 extends JeuxVideo {

    public JeuxVideo360() {
    }

    public JeuxVideo360(String titreJeu, String lienJVcom, int stock, int prix, String urljaquette, int note) {
        super(titreJeu, lienJVcom, stock, prix, urljaquette, note);
    }
}
