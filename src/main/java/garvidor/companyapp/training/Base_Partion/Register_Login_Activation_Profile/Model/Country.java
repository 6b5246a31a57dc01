package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

/**
 * A country of the login picker: its CountryCodes entry ("dial code,region", e.g. "98,IR") and
 * its display name.
 */
public class Country {
    private String value;
    private String name;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The name and the dial code, as the picker shows it. */
    @Override
    public String toString() {
        return name + " +" + value.split(",")[0].trim();
    }
}
