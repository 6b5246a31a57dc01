package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * An entry of a drawer group: its title (what a click dispatches on) and a side text such as the
 * wallet amount or the unread count.
 */
public class Obj_SubItem_NavigationDrawer {
    private String title;
    private String content;
    private int parent_position;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setParent_position(int parent_position) {
        this.parent_position = parent_position;
    }
}
