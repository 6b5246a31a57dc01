package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.Intent;

/**
 * An activity result of Act_Main, handed on to its pages through EventBus.
 */
public class OnActivityResultModel {
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public OnActivityResultModel(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
