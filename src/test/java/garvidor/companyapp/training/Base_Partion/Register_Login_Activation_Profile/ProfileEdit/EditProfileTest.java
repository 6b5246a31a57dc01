/*
 * One Robolectric scenario of the profile edit dialog, opened from the profile page in
 * ProfileHost. It first shows the inline validation messages for a short first name and a short
 * last name. It then shows the date picker refusing a future year and accepting a past one.
 * Finally it saves and checks the server's user record and the refreshed profile. views() and
 * shows() search the view tree, because the validation messages are views rather than toasts.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.ProfileHost;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Depth-first, parent before children, so the order in `found` follows layout order, which
     * pickYear relies on.
     */
    private static void views(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view))
            found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                views(((ViewGroup) view).getChildAt(i), type, found);
    }

    /**
     * Exact text match on any TextView under root; partial matches do not count.
     */
    private static boolean shows(View root, String text) {
        List<View> texts = new ArrayList<>();
        views(root, TextView.class, texts);
        for (View v : texts)
            if (((TextView) v).getText().toString().equals(text))
                return true;
        return false;
    }

    /** Opens the date picker, sets its year wheel and confirms. */
    private static void pickYear(Dialog_EditProfile edit, int year) {
        edit.findViewById(R.id.tvBirthday).performClick();
        ServerRule.idle();
        // Makes sure the picker's DialogFragment has been added before it is looked up by tag.
        edit.getFragmentManager().executePendingTransactions();
        AlertDialog picker = (AlertDialog) ((DialogFragment) edit.getFragmentManager().findFragmentByTag("Datepickerdialog")).getDialog();
        List<View> wheels = new ArrayList<>();
        views(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        ((NumberPicker) wheels.get(2)).setValue(year);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.idle();
    }

    @Test
    public void refusesShortNamesAndAFutureBirthDateThenSavesAndTheProfileShowsTheNewValues() {
        Robolectric.buildActivity(Splash.class).setup();
        ServerRule.idle();
        JsonObject user = rule.login();
        // The controller is kept so the profile can later be paused and resumed to refresh it.
        ActivityController<ProfileHost> controller = Robolectric.buildActivity(ProfileHost.class).setup();
        ServerRule.idle();
        controller.get().findViewById(R.id.iv_edit).performClick();
        ServerRule.idle();
        // The dialog is built from the intent the profile's edit button started, so it gets the
        // same extras.
        Dialog_EditProfile edit = Robolectric.buildActivity(Dialog_EditProfile.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        assertEquals("سارا", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        assertEquals("1370/05/12", ((TextView) edit.findViewById(R.id.tvBirthday)).getText().toString());

        ((EditText) edit.findViewById(R.id.et_name)).setText("مه");
        edit.findViewById(R.id.tv_submit).performClick();
        ServerRule.idle();
        assertTrue(shows(edit.getWindow().getDecorView(), "نام خود را بررسی کنید"));
        ((EditText) edit.findViewById(R.id.et_name)).setText("مهسا");
        ((EditText) edit.findViewById(R.id.et_family)).setText("کر");
        edit.findViewById(R.id.tv_submit).performClick();
        ServerRule.idle();
        assertTrue(shows(edit.getWindow().getDecorView(), "نام خانوادگی خود را بررسی کنید"));
        // No save reached the server while the form was invalid.
        assertEquals("سارا", user.get("firstName").getAsString());

        // 1420 lies after the current year on the picker's calendar, so the date is refused with a
        // toast.
        pickYear(edit, 1420);
        assertEquals("تاریخ تولد نمیتواند بعد از تاریخ فعلی باشد", ShadowToast.getTextOfLatestToast());
        pickYear(edit, 1365);
        // The accepted date is written without zero-padding: "1365/5/12", not "1365/05/12".
        assertEquals("1365/5/12", ((TextView) edit.findViewById(R.id.tvBirthday)).getText().toString());

        ((EditText) edit.findViewById(R.id.et_family)).setText("کریمی");
        edit.findViewById(R.id.radio_man).performClick();
        ServerRule.idle();
        edit.findViewById(R.id.tv_submit).performClick();
        ServerRule.idle();
        assertEquals("تغییرات با موفقیت ثبت گردید", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        assertEquals("کریمی", user.get("lastName").getAsString());
        // Choosing the man option is sent as gender 0.
        assertEquals(0, user.get("gender").getAsInt());
        assertEquals("1365/5/12", user.get("date_of_birth").getAsString());

        // The profile reloads on resume, so pausing and resuming shows the saved values.
        controller.pause().resume();
        assertEquals("مهسا کریمی", ((TextView) controller.get().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("مرد", ((TextView) controller.get().findViewById(R.id.tv_gender)).getText().toString());
        assertEquals("1365/5/12", ((TextView) controller.get().findViewById(R.id.tvBirthdate)).getText().toString());
    }
}
