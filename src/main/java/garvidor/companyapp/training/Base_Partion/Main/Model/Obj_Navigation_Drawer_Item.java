/*
 * A plain holder for one drawer group, built in code through its setters rather than by Gson,
 * since it has no annotations.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import java.util.List;

/**
 * A group of the main screen's drawer: title, icon and its entries.
 */
public class Obj_Navigation_Drawer_Item {
    private String title;
    private int icone;
    /**
     * Only settable here; this class offers no getter for it.
     */
    private boolean expand;
    /**
     * Null until setSubItems is called; the list is kept by reference, so later changes to it show
     * through getSubItems.
     */
    private List<Obj_SubItem_NavigationDrawer> subItems;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcone() {
        return icone;
    }

    public void setIcone(int icone) {
        this.icone = icone;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<Obj_SubItem_NavigationDrawer> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<Obj_SubItem_NavigationDrawer> subItems) {
        this.subItems = subItems;
    }
}
