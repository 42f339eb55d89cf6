/*
 * Local business view of the stateful shop bean, used by callers in the same application to manage
 * the store and clients, log in and run the cart and payment flow. Calls made through one
 * reference reach the same instance, so the cart and the logged-in client carry over between them.
 */
package ECommerce;

import java.util.List;

import javax.ejb.Local;

@Local
public interface SessionJeuxLocal {

    void persist(Object object);

    void populateDataBase();

    List<Client> getClients();

    /**
     * Returns the client's id on success and 0 on failure; it must come before addToCart, paiement
     * and getTransaction.
     */
    int login(String log, String mdp);

    List<JeuxVideo> getJeux();

    void addToCart(int id);

    Panier getCart();

    void setCart(Panier cart);

    Client getCust();

    void setCust(Client cust);

    int getConnecter();

    void setConnecter(int connecter);

    /**
     * op is the transaction to record; id names the game whose price is charged and whose stock
     * drops by one.
     */
    void paiement(TransactionECommerce op, int id);

    List<TransactionECommerce> getTransaction();

    List<JeuxVideo> getJeuxXBOX();

    List<JeuxVideo> getJeuxTop();

    void Addgame(String titre, String note, String prix, String lien, String jaquette, String Stock,String type);

    void depopulateDataBase();

    JeuxVideo getJeuxById(int id);

    void AddUser(String nom, String prenom, String login, String mdp, String add, String solde, String twia, String twim);

    Client getClientById(int id);

    void EditUser(int id, String nom, String prenom, String login, String mdp, String add, String solde, String twia, String twim);

    void EditGame(int id, String titre, String note, String prix, String lien, String jaquette, String Stock);
}
