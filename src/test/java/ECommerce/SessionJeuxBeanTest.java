package ECommerce;

import static org.junit.Assert.assertEquals;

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
}
