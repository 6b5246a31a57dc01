package garvidor.companyapp.training.Base_Partion.SingleProduct.Model;

/**
 * An attribute of a shop product; the app reads none of its fields.
 */
public class Obj_Attributes {
}
