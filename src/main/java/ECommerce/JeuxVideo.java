/*
 * Persistent catalogue game and base of the PS3 and XBOX 360 types. It holds title, review link,
 * stock, integer price, cover URL and note. Instances built with the constructor have id 0 until
 * they are persisted, when the generated id is assigned.
 */
package ECommerce;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/*
 * Jeu video du catalogue ; les jeux PS3 et XBOX 360 partagent la table JEUXVIDEO (colonne DTYPE)
 */
@Entity
public class JeuxVideo implements Serializable {

    @Id
    @GeneratedValue
    private int id;
    private String titreJeu;
    private String lienJVcom;
    /**
     * Units left; the tests expect one payment to lower it by one.
     */
    private int stock;
    /**
     * Whole-unit price; the tests expect it to be subtracted from the client's Float balance at
     * payment.
     */
    private int prix;
    private String urljaquette;
    /**
     * Score behind the top list, which the tests expect in non-increasing order of note.
     */
    private int note;

    public JeuxVideo() {
    }

    public JeuxVideo(String titreJeu, String lienJVcom, int stock, int prix, String urljaquette, int note) {
        this.titreJeu = titreJeu;
        this.lienJVcom = lienJVcom;
        this.stock = stock;
        this.prix = prix;
        this.urljaquette = urljaquette;
        this.note = note;
    }

    public int getId() {
        return id;
    }

    public String getTitreJeu() {
        return titreJeu;
    }

    public void setTitreJeu(String titreJeu) {
        this.titreJeu = titreJeu;
    }

    public String getLienJVcom() {
        return lienJVcom;
    }

    public void setLienJVcom(String lienJVcom) {
        this.lienJVcom = lienJVcom;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getPrix() {
        return prix;
    }

    public void setPrix(int prix) {
        this.prix = prix;
    }

    public String getUrljaquette() {
        return urljaquette;
    }

    public void setUrljaquette(String urljaquette) {
        this.urljaquette = urljaquette;
    }

    public int getNote() {
        return note;
    }

    public void setNote(int note) {
        this.note = note;
    }
}
