package garvidor.companyapp.training.Base_Partion.Main.Activity;

/**
 * An EventBus message: what happened and the object it carries (null when none).
 */
public class EventModel {

    public enum TYPE_MODEL {
        on_activity_result, update_info_firstPage, logout_main, go_to_profile, go_to_contact, go_to_my_train, go_to_channel
    }

    private final TYPE_MODEL type;
    private final Object object;

    public EventModel(TYPE_MODEL type, Object object) {
        this.type = type;
        this.object = object;
    }

    public TYPE_MODEL getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
