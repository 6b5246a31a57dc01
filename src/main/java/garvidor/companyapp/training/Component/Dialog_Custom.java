/*
 * A confirmation dialog with no title bar, built from one layout, with setters for its four texts.
 */
package garvidor.companyapp.training.Component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import garvidor.companyapp.training.R;

/**
 * Confirmation dialog with a title, a message and two buttons. The callers' listeners run on
 * the buttons and dismiss the dialog themselves.
 */
public class Dialog_Custom extends Dialog {
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvOk;
    private TextView tvCancel;

    public Dialog_Custom(Context context, View.OnClickListener onOk, View.OnClickListener onCancel) {
        super(context);
        // Must come before setContentView; Android rejects window features requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        tvTitle = findViewById(R.id.tv_title_dialog);
        tvMessage = findViewById(R.id.tv_message_dialog);
        tvOk = findViewById(R.id.tv_ok_dialog);
        tvCancel = findViewById(R.id.tv_cancel_dialog);
        // The listeners are attached as given; nothing here dismisses the dialog.
        tvOk.setOnClickListener(onOk);
        tvCancel.setOnClickListener(onCancel);
    }

    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence). A CharSequence
     * that isn't a String goes to the window title instead, which FEATURE_NO_TITLE hides.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMessag(String message) {
        tvMessage.setText(message);
    }

    public void setOkText(String text) {
        tvOk.setText(text);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }
}
