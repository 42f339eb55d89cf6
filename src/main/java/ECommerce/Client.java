/*
 * Persistent shop customer holding identity, address, login, a Float balance and its transactions.
 * The password is never kept as given: setMdp, also used by the full constructor, stores a salted
 * PBKDF2 hash, and verifierMdp rebuilds that hash from the stored salt to check a candidate.
 */
package ECommerce;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

/*
 * Client de la boutique, avec son solde et ses transactions ; le mot de passe n'est gardé
 * que sous forme d'empreinte PBKDF2 salée ("sel:empreinte" en Base64)
 */
@Entity
@NamedQuery(name = "Client.findAll", query = "SELECT c FROM Client c")
public class Client implements Serializable {

    @Id
    @GeneratedValue
    private int id;
    private String nom;
    private String prenom;
    private String adresse;
    private String login;
    /**
     * Holds "salt:hash", both in Base64. The 16-byte salt takes 24 characters and the 32-byte hash
     * takes 44, so the value is 69 characters long.
     */
    private String mdp;
    private Float solde;
    /**
     * New transactions in this list are inserted when the client is persisted. The constructor
     * keeps the caller's list reference as given.
     */
    @OneToMany(cascade = CascadeType.PERSIST)
    private List<TransactionECommerce> transac;
    private String twitterAccount;
    private String twitterMdp;

    public Client() {
    }

    public Client(String nom, String prenom, String adresse, String login, String mdp, Float solde, List<TransactionECommerce> transac, String twitterAccount, String twitterMdp) {
        this.nom = nom;
        this.prenom = prenom;
        this.adresse = adresse;
        this.login = login;
        setMdp(mdp);
        this.solde = solde;
        this.transac = transac;
        this.twitterAccount = twitterAccount;
        this.twitterMdp = twitterMdp;
    }

    public int getId() {
        return id;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public String getAdresse() {
        return adresse;
    }

    public void setAdresse(String adresse) {
        this.adresse = adresse;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getMdp() {
        return mdp;
    }

    public void setMdp(String mdp) {
        // Each call draws a new salt, so the same password set twice gives two different stored
        // strings. verifierMdp still works because it reads the salt back from the stored value.
        byte[] sel = new byte[16];
        new SecureRandom().nextBytes(sel);
        this.mdp = hacher(mdp, sel);
    }

    /*
     * Vrai si le mot de passe (espaces autour ignorés) donne l'empreinte gardée
     */
    public boolean verifierMdp(String mdp) {
        // Base64 output never contains ':', so the first colon marks the end of the salt.
        byte[] sel = Base64.getDecoder().decode(this.mdp.substring(0, this.mdp.indexOf(':')));
        // Rehashing with the same salt rebuilds the whole "salt:hash" string, which is then
        // compared byte by byte with isEqual.
        return MessageDigest.isEqual(hacher(mdp, sel).getBytes(), this.mdp.getBytes());
    }

    private static String hacher(String mdp, byte[] sel) {
        try {
            // Trimming means " demo " and "demo" hash alike, both when storing and when checking.
            // A null password throws NullPointerException. 600000 iterations with a 256-bit key
            // give a 32-byte hash.
            PBEKeySpec spec = new PBEKeySpec(mdp.trim().toCharArray(), sel, 600000, 256);
            byte[] empreinte = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(sel) + ":" + Base64.getEncoder().encodeToString(empreinte);
        } catch (GeneralSecurityException e) {
            // Wraps a missing algorithm or a bad key spec in an unchecked exception, so callers
            // need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    public Float getSolde() {
        return solde;
    }

    public void setSolde(Float solde) {
        this.solde = solde;
    }

    public List<TransactionECommerce> getTransac() {
        return transac;
    }

    public String getTwitterAccount() {
        return twitterAccount;
    }

    public void setTwitterAccount(String twitterAccount) {
        this.twitterAccount = twitterAccount;
    }

    public String getTwitterMdp() {
        return twitterMdp;
    }

    public void setTwitterMdp(String twitterMdp) {
        this.twitterMdp = twitterMdp;
    }
}
