package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * The about-us answer of the contact page; the page reads none of its fields.
 */
public class Ser_AboutUs {
}
