/*
 * Stateful session bean behind a game shop, serving one client's conversation: it seeds or wipes
 * the store tables, lists games by platform or by rating, logs a client in, keeps a cart in memory
 * and records payments. The logged-in client in cust and the cart are instance fields kept between
 * calls of the same session. A login must succeed before addToCart, paiement or getTransaction,
 * because all three read cust's id. Everything goes through the injected EntityManager, and edits
 * to found entities are saved when the container's transaction ends, without an explicit merge.
 */
package ECommerce;

import java.util.List;

import javax.ejb.Stateful;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateful
public class SessionJeuxBean implements SessionJeuxLocal {

    /**
     * Set by the last successful login or by setCust; until then it is a blank Client built here.
     */
    Client cust = new Client();
    /**
     * Read and written only through getConnecter and setConnecter; login leaves it unchanged.
     */
    int connecter = 0;
    /**
     * Filled by addToCart; this bean never persists it, so it lasts only as long as the session
     * instance.
     */
    Panier cart = new Panier();
    /**
     * Container-injected, transaction-scoped persistence context shared by every query and lookup
     * in this bean.
     */
    @PersistenceContext
    private EntityManager em;

    /**
     * Pass-through used by populateDataBase, AddUser and Addgame; the row is inserted when the
     * surrounding transaction commits.
     */
    public void persist(Object object) {
        em.persist(object);
    }

  /*
     * Vide la base de donnée des Client et JeuxVideo
     */
    @Override
    public void depopulateDataBase() {
        // Each linking table is emptied before the tables it joins, with JEUXVIDEO and CLIENT
        // last. Native deletes bypass the persistence context and leave this bean's cust and cart
        // fields as they were.
        Query q = em.createNativeQuery("delete from CLIENT_TRANSACTIONECOMMERCE");
        q.executeUpdate();
        q = em.createNativeQuery("delete from TRANSACTIONECOMMERCE");
        q.executeUpdate();
        q = em.createNativeQuery("delete from PANIER_ITEMPANIER");
        q.executeUpdate();
        q = em.createNativeQuery("delete from ITEMPANIER");
        q.executeUpdate();
        q = em.createNativeQuery("delete from PANIER");
        q.executeUpdate();
        q = em.createNativeQuery("delete from JEUXVIDEO");
        q.executeUpdate();
        q = em.createNativeQuery("delete from CLIENT");
        q.executeUpdate();
    }

    /*
     * Pouplate database avec les URL correspondantes aux jeux
     */
    @Override
    public void populateDataBase() {
        // Wiping first means repeated calls reset the store instead of adding duplicate rows.
        depopulateDataBase();
        /*
         * PS3
         */
        persist(new jeuxVideoPS3("Bioshock", "http://www.jeuxvideo.com/articles/0000/00009818-bioshock-test.htm", 2, 25, "http://image.jeuxvideo.com/images/p3/b/i/bisop30ft.jpg", 19));
        // Constructor arguments run title, review link, stock, price, cover image, note, the same
        // order Addgame uses; in the entry above, stock is 2, price 25 and note 19.
        persist(new jeuxVideoPS3("Uncharted 2 : Among thieves", "http://www.jeuxvideo.com/articles/0001/00011530-uncharted-2-among-thieves-test.htm", 0, 70, "http://image.jeuxvideo.com/images/jaquettes/00020498/jaquette-uncharted-2-among-thieves-playstation-3-ps3-cover-avant-p.jpg", 20));
        persist(new jeuxVideoPS3("Btaman Arkahm Asylum", "http://www.jeuxvideo.com/articles/0001/00011404-batman-arkham-asylum-test.htm", 6, 70, "http://image.jeuxvideo.com/images/jaquettes/00026165/jaquette-batman-arkham-asylum-playstation-3-ps3-cover-avant-p.jpg", 20));
        persist(new jeuxVideoPS3("Dead space", "http://www.jeuxvideo.com/articles/0000/00009862-dead-space-test.htm", 29, 30, "http://image.jeuxvideo.com/images/p3/d/e/despp30ft.jpg", 18));
        persist(new jeuxVideoPS3("GTA IV", "http://www.jeuxvideo.com/articles/0000/00008955-grand-theft-auto-4-test.htm", 10, 30, "http://image.jeuxvideo.com/images/p3/g/t/gta4p30ft.jpg", 18));
        persist(new jeuxVideoPS3("Guitar Hero V", "http://www.jeuxvideo.com/articles/0001/00011472-guitar-hero-5-test.htm", 1, 90, "http://image.jeuxvideo.com/images/jaquettes/00031247/jaquette-guitar-hero-5-playstation-3-ps3-cover-avant-p.jpg", 16));
        persist(new jeuxVideoPS3("Soul Calibur IV", "http://www.jeuxvideo.com/articles/0000/00009441-soulcalibur-iv-test.htm", 3, 35, "http://image.jeuxvideo.com/images/p3/s/o/soc4p30ft.jpg", 17));
        persist(new jeuxVideoPS3("FIFA 10", "http://www.jeuxvideo.com/articles/0001/00011540-fifa-10-test.htm", 56, 65, "http://image.jeuxvideo.com/images/jaquettes/00028448/jaquette-fifa-10-playstation-3-ps3-cover-avant-p.jpg", 1));
        persist(new jeuxVideoPS3("Just Cause 2", "http://www.jeuxvideo.com/articles/0001/00011821-just-cause-2-preview.htm", 5, 60, "http://image.jeuxvideo.com/images/jaquettes/00020522/jaquette-just-cause-2-playstation-3-ps3-cover-avant-p.jpg", 17));
        persist(new jeuxVideoPS3("Dragon Ball : Raging Blast", "http://www.jeuxvideo.com/articles/0001/00011815-dragon-ball-raging-blast-test.htm", 6, 65, "http://image.jeuxvideo.com/images/jaquettes/00031504/jaquette-dragon-ball-raging-blast-playstation-3-ps3-cover-avant-p.jpg", 16));
        persist(new jeuxVideoPS3("Skate 3", "http://www.jeuxvideo.com/articles/0001/00011787-skate-3-ea-winter-showcase-2009-preview.htm", 5, 59, "http://image.jeuxvideo.com/images/jaquettes/00032592/jaquette-skate-3-playstation-3-ps3-cover-avant-p.jpg", 17));
        persist(new jeuxVideoPS3("Battlefiel : Bad company 2", "http://www.jeuxvideo.com/articles/0001/00011791-battlefield-bad-company-2-ea-winter-showcase-2009-preview.htm", 2, 50, "http://image.jeuxvideo.com/images/jaquettes/00029344/jaquette-battlefield-bad-company-2-playstation-3-ps3-cover-avant-p.jpg", 16));
        persist(new jeuxVideoPS3("Assassin creed 2", "http://www.jeuxvideo.com/jeux/playstation-3-ps3/00027702-assassin-s-creed-ii.htm", 5, 60, "http://image.jeuxvideo.com/images/jaquettes/00027702/jaquette-assassin-s-creed-ii-playstation-3-ps3-cover-avant-p.jpg", 18));
        /*
         * XBOX
         */
        persist(new JeuxVideo360("Call of Duty : modern warfare 2", "http://www.jeuxvideo.com/articles/0001/00011785-call-of-duty-modern-warfare-2-test.htm", 10, 75, "http://image.jeuxvideo.com/images/jaquettes/00026086/jaquette-call-of-duty-modern-warfare-2-xbox-360-cover-avant-p.jpg", 20));
        // These entries use the other JeuxVideo subclass with the same argument order, so
        // getJeuxXBOX finds them by that subclass's DTYPE value.
        persist(new JeuxVideo360("Star wars : le pouvoir de la force : ultimate sith edition", "http://www.jeuxvideo.com/articles/0001/00011775-star-wars-le-pouvoir-de-la-force-ultimate-sith-edition-test.htm", 6, 50, "http://image.jeuxvideo.com/images/jaquettes/00032972/jaquette-star-wars-le-pouvoir-de-la-force-ultimate-sith-edition-xbox-360-cover-avant-p.jpg", 17));
        persist(new JeuxVideo360("Band hero", "http://www.jeuxvideo.com/articles/0001/00011778-band-hero-test.htm", 3, 40, "http://image.jeuxvideo.com/images/jaquettes/00031248/jaquette-band-hero-xbox-360-cover-avant-p.jpg", 14));
        persist(new JeuxVideo360("Dragon age : origins", "http://www.jeuxvideo.com/articles/0001/00011770-dragon-age-origins-test.htm", 8, 70, "http://image.jeuxvideo.com/images/jaquettes/00026244/jaquette-dragon-age-origins-xbox-360-cover-avant-p.jpg", 20));
        persist(new JeuxVideo360("SOS fantomes", "http://www.jeuxvideo.com/articles/0001/00011757-sos-fantomes-le-jeu-video-test.htm", 8, 50, "http://image.jeuxvideo.com/images/jaquettes/00017649/jaquette-s-o-s-fantomes-le-jeu-video-xbox-360-cover-avant-p.jpg", 15));
        persist(new JeuxVideo360("Gears of war 2", "http://www.jeuxvideo.com/jeux/xbox-360/00021201-gears-of-war-2.htm", 2, 35, "http://image.jeuxvideo.com/images/x3/g/o/gow2x30ft.jpg", 20));
        /*
         * Clients
         */
        persist(new Client("demo", "utilisateur", "1 rue de l'exemple", "demo", "demo", new Float(1500), null, "CompteExemple", "TWITTER_PASSWORD_PLACEHOLDER"));
        // Client arguments run last name, first name, address, login, password, balance, a seventh
        // argument left null, then the two account fields; the entry above starts with balance
        // 1500, this one and the next with 0.
        persist(new Client("lePov", "LePov", "dans la rue", "test", "test", new Float(0), null, "CompteExemple", "TWITTER_PASSWORD_PLACEHOLDER"));
        persist(new Client("test", "test", "test", "test", "test", new Float(0), null, "CompteExemple", "TWITTER_PASSWORD_PLACEHOLDER"));
    }

    /*
     * Retourne la liste des Clients
     */
    @Override
    public List<Client> getClients() {
        // Returns every client; login scans this whole list.
        Query query = em.createNamedQuery("Client.findAll");
        return query.getResultList();
    }

    /*
     * Retourne la liste des jeux video pour PLAYSTATION 3
     */
    @Override
    public List<JeuxVideo> getJeux() {
        // Keeps rows whose DTYPE discriminator is the PS3 subclass name and maps them back as
        // JeuxVideo, so only that platform's games come back.
        Query query = em.createNativeQuery("select * from JeuxVideo where DTYPE = 'jeuxVideoPS3'", JeuxVideo.class);
        return query.getResultList();
    }

    /*
     * Retourne la liste des jeux video les mieux notés
     */
    @Override
    public List<JeuxVideo> getJeuxTop() {
        // Every game of both platforms, highest NOTE first, with no limit on the count.
        Query query = em.createNativeQuery("select * from JeuxVideo order by NOTE DESC", JeuxVideo.class);
        return query.getResultList();
    }

    /*
     * Retourne la liste des jeux video pour XBOX 360
     */
    @Override
    public List<JeuxVideo> getJeuxXBOX() {
        // Same filter as getJeux, using the other subclass's DTYPE value.
        Query query = em.createNativeQuery("select * from JeuxVideo where DTYPE = 'JeuxVideo360'", JeuxVideo.class);
        return query.getResultList();
    }

    /*
     * Récupèrer le/la client(e) et CONNEXION
     */
    @Override
    public int login(String log, String mdp) {
        // The login comparison trims both sides, so " abc " matches "abc"; the password check is
        // left to verifierMdp.
        List<Client> ListClient = getClients();
        int exists = 0;
        for (int i = 0; i < ListClient.size(); i++) {
            if (ListClient.get(i).getLogin().trim().equals(log.trim()) && ListClient.get(i).verifierMdp(mdp)) {
                // There is no break, so if several clients match, the last match in the list
                // becomes cust.
                cust = ListClient.get(i);
                exists = 1;
            }
        }
        // Returns the matched client's id on success and 0 otherwise; a failed attempt leaves any
        // earlier cust in place.
        if (exists == 1) {
            exists = 0;
            return cust.getId();
        }
        return 0;
    }

    /*
     * Ajoute un jeu dans le panier à partir de son id
     */
    @Override
    public void addToCart(int id) {
        // Each call appends a new item, so adding the same id twice gives two items rather than a
        // quantity of two.
        JeuxVideo jv = em.find(JeuxVideo.class, id);
        ItemPanier iCart = new ItemPanier();
        iCart.setJv(jv);
        List<ItemPanier> iCarts = cart.getItemDuPanier();
        iCarts.add(iCart);
        // Date and status are overwritten with fixed text on every add, and the cart takes cust's
        // current id, which is the blank client's if no login has happened.
        cart.setDatePanier("janvier 2012");
        cart.setEtatTransaction("ok");
        cart.setItemDuPanier(iCarts);
        cart.setCustID(cust.getId());
    }

    /*
     * Retourne le panier
     */
    @Override
    public Panier getCart() {
        // Returns the live cart, so changes made by the caller show up in later addToCart calls.
        return cart;
    }

    /*
     * Modifie le panier
     */
    @Override
    public void setCart(Panier cart) {
        // Replacing the cart drops every item gathered so far.
        this.cart = cart;
    }

    /*
     * Retourne le client
     */
    @Override
    public Client getCust() {
        return cust;
    }

    /*
     * Modifie le client
     */
    @Override
    public void setCust(Client cust) {
        // Sets the client without login's password check; later cart and payment calls use this
        // client's id.
        this.cust = cust;
    }

    /*
     * Retourne l'état de connexion du client
     */
    @Override
    public int getConnecter() {
        return connecter;
    }

    /*
     * Modifie l'état de connexion du client
     */
    @Override
    public void setConnecter(int connecter) {
        // Stored as given, with no range enforced.
        this.connecter = connecter;
    }

    /*
     * Retourne le jeux egal à l'id
     */
    @Override
    public JeuxVideo getJeuxById(int id) {
        // Finds either subclass by primary key; the result is null when no game has that id.
        return em.find(JeuxVideo.class, id);
    }

    /*
     * Retourne le client egal à l'id
     */
    @Override
    public Client getClientById(int id) {
        // The result is null when no client has that id.
        return em.find(Client.class, id);
    }

    /*
     * Paiement : ajoute à la Transaction client, retire le prix du jeu
     * de son solde et décrémente le stock du jeu
     */
    @Override
    public void paiement(TransactionECommerce op, int id) {
        // The client is re-fetched so that balance and transaction changes land on a managed
        // entity and are saved at commit; the cust field is a separate object and is not updated.
        // Example: balance 1500 and a game priced 25 with stock 2 leave balance 1475 and stock 1.
        Client cl = em.find(Client.class, cust.getId());
        JeuxVideo jv = em.find(JeuxVideo.class, id);
        cl.getTransac().add(op);
        cl.setSolde(cl.getSolde() - (new Float(jv.getPrix())));
        jv.setStock(jv.getStock() - 1);
    }

    /*
     * Retourne les transactions du client
     */
    @Override
    public List<TransactionECommerce> getTransaction() {
        // A fresh lookup by the session client's id, so the list includes payments made in earlier
        // calls.
        Client cl = em.find(Client.class, cust.getId());
        return cl.getTransac();
    }

    /*
     * Ajoute l'utilisateur dans la base de donnée
     */
    @Override
    public void AddUser(String nom, String prenom, String login, String mdp, String add, String solde, String twia, String twim) {
        // The constructor order differs from the parameter order, with address before login and
        // password. If solde does not parse as a float, new Float throws NumberFormatException.
        Client cl = new Client(nom, prenom, add, login, mdp, new Float(solde), null, twia, twim);
        persist(cl);
    }

    /*
     * Ajoute le jeu dans la base de donnée en fonction de son type
     */
    @Override
    public void Addgame(String titre, String note, String prix, String lien, String jaquette, String Stock, String type) {
        // Only "1" selects the PS3 subclass; any other value creates the other platform's game.
        // Integer.parseInt throws NumberFormatException on a non-integer note, price or stock
        // before anything is persisted.
        if (type.equals("1")) {
            jeuxVideoPS3 jv = new jeuxVideoPS3(titre, lien, Integer.parseInt(Stock), Integer.parseInt(prix), jaquette, Integer.parseInt(note));
            persist(jv);
        } else {
            JeuxVideo360 jv = new JeuxVideo360(titre, lien, Integer.parseInt(Stock), Integer.parseInt(prix), jaquette, Integer.parseInt(note));
            persist(jv);
        }
    }

    /*
     * Effectue une modification des données de l'utilisateur
     */
    @Override
    public void EditUser(int id, String nom, String prenom, String login, String mdp, String add, String solde, String twia, String twim) {
        // Every field is overwritten. The found entity is managed, so the changes are written at
        // commit. An unknown id makes find return null, and the first setter then fails.
        Client cl = em.find(Client.class, id);
        cl.setAdresse(add);
        cl.setLogin(login);
        cl.setMdp(mdp);
        cl.setNom(nom);
        cl.setPrenom(prenom);
        cl.setSolde(new Float(solde));
        cl.setTwitterAccount(twia);
        cl.setTwitterMdp(twim);
    }

    /*
     * Effectue une modification des données du jeu
     */
    @Override
    public void EditGame(int id, String titre, String note, String prix, String lien, String jaquette, String Stock) {
        // The platform subtype cannot change here. A parse failure throws a runtime exception, and
        // the container rolls back the transaction, so setters already run in this method are not
        // saved.
        JeuxVideo j = em.find(JeuxVideo.class, id);
        j.setLienJVcom(lien);
        j.setNote(Integer.parseInt(note));
        j.setPrix(Integer.parseInt(prix));
        j.setStock(Integer.parseInt(Stock));
        j.setTitreJeu(titre);
        j.setUrljaquette(jaquette);
    }
}
