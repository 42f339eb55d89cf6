/*
 * Runnable demonstration against the embedded EJB container. It looks up the shop bean, seeds the
 * data and prints the PS3, XBOX 360 and top lists. It then logs in as demo, adds the first PS3
 * game to the cart, pays for it, and prints cart size, balance, stock and transaction count. The
 * container is closed in finally even when a step throws.
 */
package ECommerce;

import java.util.List;
import javax.ejb.embeddable.EJBContainer;

/*
 * Exemple : démarre le conteneur EJB embarqué, remplit la boutique, affiche les listes
 * puis fait payer un jeu au client demo
 */
public class Exemple {

    public static void main(String[] args) throws Exception {
        EJBContainer container = EJBContainer.createEJBContainer();
        try {
            SessionJeuxLocal shop = (SessionJeuxLocal) container.getContext().lookup("java:global/ECommerce/SessionJeuxBean");
            shop.populateDataBase();
            print("PS3", shop.getJeux());
            print("XBOX 360", shop.getJeuxXBOX());
            print("Top", shop.getJeuxTop());

            int id = shop.login("demo", "demo");
            // jv is read before the payment; the stock line prints its stock beside a fresh read
            // through getJeuxById.
            JeuxVideo jv = shop.getJeux().get(0);
            shop.addToCart(jv.getId());
            shop.paiement(new TransactionECommerce(), jv.getId());
            System.out.println("Panier de demo : " + shop.getCart().getItemDuPanier().size() + " article(s)");
            System.out.println("Solde de demo : " + shop.getClientById(id).getSolde() + " (prix du jeu : " + jv.getPrix() + ")");
            System.out.println("Stock de " + jv.getTitreJeu() + " : " + shop.getJeuxById(jv.getId()).getStock() + " (avant : " + jv.getStock() + ")");
            System.out.println("Transactions de demo : " + shop.getTransaction().size());
        } finally {
            container.close();
        }
    }

    private static void print(String titre, List<JeuxVideo> jeux) {
        System.out.println("== " + titre + " ==");
        for (JeuxVideo jv : jeux) {
            System.out.println(jv.getId() + " | " + jv.getTitreJeu() + " | " + jv.getPrix() + " | " + jv.getStock() + " | " + jv.getNote());
        }
    }
}
