/*
 * Persistent cart line pointing at one catalogue game, with an id assigned on persist.
 */
package ECommerce;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/*
 * Article du panier : un jeu video
 */
@Entity
public class ItemPanier implements Serializable {

    @Id
    @GeneratedValue
    private int id;
    /**
     * Several lines, in any carts, may reference the same game.
     */
    @ManyToOne
    private JeuxVideo jv;

    public int getId() {
        return id;
    }

    public JeuxVideo getJv() {
        return jv;
    }

    public void setJv(JeuxVideo jv) {
        this.jv = jv;
    }
}
