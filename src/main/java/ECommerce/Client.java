package ECommerce;

import java.util.List;
import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

/*
 * Client de la boutique, avec son solde et ses transactions
 */
@Entity
@NamedQuery(name = "Client.findAll", query = "SELECT c FROM Client c")
public class Client {

    @Id
    @GeneratedValue
    private int id;
    private String nom;
    private String prenom;
    private String adresse;
    private String login;
    private String mdp;
    private Float solde;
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
        this.mdp = mdp;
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
        this.mdp = mdp;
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
