package garvidor.companyapp.training.Base_Partion.Course.Model;

/**
 * A training or course as the course page hands it on to its file rows: title, uuid, image and
 * price.
 */
public class Obj_Model {
    private String title;
    private String uuid;
    private String image_path;
    private String price;

    public String get_title() {
        return title;
    }

    public void set_title(String title) {
        this.title = title;
    }

    public String get_uuid() {
        return uuid;
    }

    public void set_uuid(String uuid) {
        this.uuid = uuid;
    }

    public String get_image_path() {
        return image_path;
    }

    public void set_image_path(String image_path) {
        this.image_path = image_path;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
