/*
 * Plain holder for one screen entry: a title, an icon, an Intent to launch, a login flag, a soon
 * flag, a badge flag and colour values. It has no behaviour of its own, so whoever reads the
 * public fields decides what each one does.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class Obj_Btn {
    public String title;
    public Drawable icon;
    public Intent intent;
    public Boolean forceLogin ;
    public Boolean soon = false;



    public int bgcolor = 0;
    public String bgBackgroundColor = "#F53AE3", bgBackgroundColor2= "#681E8A";
    public boolean hasBadge = false;

    public Obj_Btn(String title, Drawable icon, Intent intent, Boolean forceLogin,String bgBackgroundColor, String bgBackgroundColor2) {
        this.title = title;
        this.icon = icon;
        this.intent = intent;
        this.forceLogin = forceLogin ;
        this.bgBackgroundColor = bgBackgroundColor;
        this.bgBackgroundColor2 = bgBackgroundColor2;
    }

    /**
     * This constructor leaves both colour strings at their field defaults. Under either
     * constructor, soon, bgcolor and hasBadge keep their initial values until a caller assigns
     * them directly.
     */
    public Obj_Btn(String title, Drawable icon, Intent intent, Boolean forceLogin) {
        this.title = title;
        this.icon = icon;
        this.intent = intent;
        this.forceLogin = forceLogin ;
    }
}
