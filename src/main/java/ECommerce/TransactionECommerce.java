/*
 * Persistent transaction carrying only a generated id, which stays 0 until the entity is
 * persisted.
 */
package ECommerce;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/*
 * Transaction d'un client, enregistrée au paiement
 */
@Entity
public class TransactionECommerce implements Serializable {

    @Id
    @GeneratedValue
    private int id;

    public int getId() {
        return id;
    }
}
