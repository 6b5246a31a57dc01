package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * The home page's blog posts section. No adapter of the app shows it, so the page keeps that section
 * hidden and reads nothing of it.
 */
public class Ser_Blogs {
}
