package garvidor.companyapp.training.Base_Partion.SingleProduct.Model;

/**
 * A size choice of a shop product; the app reads none of its fields.
 */
public class Obj_Size {
}
