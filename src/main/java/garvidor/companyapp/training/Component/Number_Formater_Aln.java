package garvidor.companyapp.training.Component;

import java.util.Locale;

/**
 * Formats amounts of money with thousands separators.
 */
public class Number_Formater_Aln {

    /**
     * "1250000" gives "1,250,000"; text that is not a whole number comes back as it is.
     */
    public static String GetMoneyFormat(String amount) {
        try {
            return String.format(Locale.US, "%,d", Long.parseLong(amount.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return amount;
        }
    }
}
