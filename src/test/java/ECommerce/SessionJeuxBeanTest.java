/*
 * JUnit tests of the shop bean through its local interface, sharing one embedded container and one
 * looked-up session across the class. populateDataBase runs before every test. The asserted counts
 * (13 PS3 games, 6 XBOX 360 games, 3 clients) rely on it restoring that catalogue each time,
 * because other tests add games and users and JUnit fixes no test order.
 */
package ECommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import javax.ejb.embeddable.EJBContainer;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/*
 * Les travaux de SessionJeuxBean, servi par le conteneur EJB embarqué
 */
public class SessionJeuxBeanTest {

    private static EJBContainer container;
    private static SessionJeuxLocal shop;

    @BeforeClass
    public static void start() throws Exception {
        container = EJBContainer.createEJBContainer();
        shop = (SessionJeuxLocal) container.getContext().lookup("java:global/ECommerce/SessionJeuxBean");
    }

    @AfterClass
    public static void stop() {
        container.close();
    }

    /**
     * Each call looks the bean up again; the tests expect the result to have its own cart and
     * logged-in client, separate from shop.
     */
    private static SessionJeuxLocal autreSession() throws Exception {
        return (SessionJeuxLocal) container.getContext().lookup("java:global/ECommerce/SessionJeuxBean");
    }

    @Before
    public void seed() {
        shop.populateDataBase();
    }

    @Test
    public void populateSeedsGamesAndClients() {
        assertEquals(13, shop.getJeux().size());
        assertEquals(6, shop.getJeuxXBOX().size());
        assertEquals(3, shop.getClients().size());
    }

    @Test
    public void depopulateAfterPaymentEmptiesTheShop() {
        shop.login("demo", "demo");
        shop.paiement(new TransactionECommerce(), shop.getJeux().get(0).getId());
        shop.depopulateDataBase();
        assertEquals(0, shop.getJeuxTop().size());
        assertEquals(0, shop.getClients().size());
        shop.populateDataBase();
        // 19 matches 13 PS3 plus 6 XBOX 360 games, so the top list spans both consoles.
        assertEquals(19, shop.getJeuxTop().size());
    }

    @Test
    public void clientsAndClientById() {
        for (Client c : shop.getClients()) {
            assertEquals(c.getNom(), shop.getClientById(c.getId()).getNom());
        }
    }

    @Test
    public void loginTrimsInputAndRefusesWrongPassword() throws Exception {
        // Spaces around both login and password are expected to be ignored; on the password side,
        // Client.hacher trims before hashing.
        int id = shop.login("  demo ", " demo  ");
        assertEquals("demo", shop.getClientById(id).getLogin());
        assertEquals(id, shop.getCust().getId());
        // A wrong password yields 0 rather than an exception, and the stored value is the hash,
        // not the plain text.
        assertEquals(0, shop.login("demo", "faux"));
        assertFalse(shop.getCust().getMdp().contains("demo"));

        /* une autre session a son propre client */
        autreSession().login("test", "test");
        assertEquals(id, shop.getCust().getId());
    }

    @Test
    public void catalogueListsByConsoleAndByNote() {
        for (JeuxVideo jv : shop.getJeux()) {
            assertTrue(jv instanceof jeuxVideoPS3);
        }
        for (JeuxVideo jv : shop.getJeuxXBOX()) {
            assertTrue(jv instanceof JeuxVideo360);
        }
        List<JeuxVideo> top = shop.getJeuxTop();
        for (int i = 1; i < top.size(); i++) {
            assertTrue(top.get(i - 1).getNote() >= top.get(i).getNote());
        }
        assertEquals(top.get(0).getTitreJeu(), shop.getJeuxById(top.get(0).getId()).getTitreJeu());
    }

    @Test
    public void addToCartAndPayment() throws Exception {
        // Starts from a fresh cart so that index 0 holds the game added here, even though the
        // session is shared with the other tests.
        shop.setCart(new Panier());
        int id = shop.login("demo", "demo");
        JeuxVideo jv = shop.getJeux().get(3);
        shop.addToCart(jv.getId());
        assertEquals(jv.getId(), shop.getCart().getItemDuPanier().get(0).getJv().getId());
        assertEquals(id, shop.getCart().getCustID());
        assertEquals(0, autreSession().getCart().getItemDuPanier().size());

        shop.paiement(new TransactionECommerce(), jv.getId());
        // Expects demo to start at 1500 and jv to still hold the pre-payment stock, so balance and
        // stock each drop by exactly one purchase.
        assertEquals(1500f - jv.getPrix(), shop.getClientById(id).getSolde(), 0f);
        assertEquals(jv.getStock() - 1, shop.getJeuxById(jv.getId()).getStock());
        assertEquals(1, shop.getTransaction().size());

        shop.persist(shop.getCart());
        // The generated id is assigned only on persist, so a non-zero id shows the cart was
        // stored.
        assertNotEquals(0, shop.getCart().getId());
    }

    @Test
    public void addAndEditGames() {
        shop.Addgame("Ratchet", "18", "40", "lien", "jaquette", "4", "1");
        shop.Addgame("Halo 3", "19", "30", "lien", "jaquette", "2", "2");
        assertEquals(14, shop.getJeux().size());
        assertEquals(7, shop.getJeuxXBOX().size());

        int id = shop.getJeux().get(0).getId();
        // The assertions show that the third string is the price (45) and the last is the stock
        // (9).
        shop.EditGame(id, "Bioshock 2", "17", "45", "lien2", "jaquette2", "9");
        JeuxVideo jv = shop.getJeuxById(id);
        assertEquals("Bioshock 2", jv.getTitreJeu());
        assertEquals(45, jv.getPrix());
        assertEquals(9, jv.getStock());
    }

    @Test
    public void addAndEditUsers() {
        // Login and password are the third and fourth arguments; the balance is passed as text in
        // sixth place and read back as 300.
        shop.AddUser("Durand", "Paul", "paul", "secret", "2 rue", "300", "tw", "twm");
        int id = shop.login("paul", "secret");
        assertEquals(300f, shop.getClientById(id).getSolde(), 0f);

        shop.EditUser(id, "Durand", "Paul", "pdurand", "neuf", "3 rue", "250", "tw", "twm");
        // The new login and password return the same id, so the edit changes the existing client
        // rather than adding a new one.
        assertEquals(id, shop.login("pdurand", "neuf"));
        assertEquals(250f, shop.getClientById(id).getSolde(), 0f);
    }
}
