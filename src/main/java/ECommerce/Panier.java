/*
 * Persistent shopping cart: a list of ItemPanier lines plus a date, a transaction state and the
 * owner's client id, the last three kept as plain values.
 */
package ECommerce;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;

/*
 * Panier d'un client : ses articles, sa date et l'état de la transaction
 */
@Entity
public class Panier implements Serializable {

    @Id
    @GeneratedValue
    private int id;
    @OneToMany(cascade = CascadeType.PERSIST)
    private List<ItemPanier> itemDuPanier = new ArrayList<ItemPanier>();
    private String datePanier;
    private String etatTransaction;
    /**
     * Client id stored as a plain int, not as a relation. The tests expect it to equal the id
     * returned by login once a game is added.
     */
    private int custID;

    public int getId() {
        return id;
    }

    public List<ItemPanier> getItemDuPanier() {
        return itemDuPanier;
    }

    public void setItemDuPanier(List<ItemPanier> itemDuPanier) {
        this.itemDuPanier = itemDuPanier;
    }

    public String getDatePanier() {
        return datePanier;
    }

    public void setDatePanier(String datePanier) {
        this.datePanier = datePanier;
    }

    public String getEtatTransaction() {
        return etatTransaction;
    }

    public void setEtatTransaction(String etatTransaction) {
        this.etatTransaction = etatTransaction;
    }

    public int getCustID() {
        return custID;
    }

    public void setCustID(int custID) {
        this.custID = custID;
    }
}
