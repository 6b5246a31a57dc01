/*
 * Checks that ProviderSetPercent uploads unsent watch percents as soon as it is constructed. A
 * local row for u-1001 and f-2002 at 40 percent with isSend "0" is inserted. After the provider is
 * created, the server must hold 40 and the row's isSend must be "1". The server value is then
 * reset to 0 and reqSetPercent is called; it must stay 0, so a row already marked sent is not sent
 * again.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ProviderSetPercentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void sendsTheUnsentWatchedPercentsOnceAndMarksThemSent() {
        rule.login();
        Obj_ViewFile watched = new Obj_ViewFile();
        watched.setId_user("u-1001");
        watched.setId_file("f-2002");
        watched.setPercent_watch("40");
        watched.setCount_complete("1");
        watched.setIsSend("0");
        watched.setTime("0");
        DbAdapter db = new DbAdapter(ServerRule.app());
        db.open();
        db.INSERT_ViewFile(watched);
        db.close();

        // Construction alone must start the first upload; no request method is called before the
        // checks below.
        ProviderSetPercent provider = new ProviderSetPercent(ServerRule.app(), rule.api());
        ServerRule.idle();
        JsonObject percents = rule.server.find("users", "u-1001").getAsJsonObject("percents");
        assertEquals(40, percents.get("f-2002").getAsInt());
        db.open();
        assertEquals("1", db.SELECT_ViewFile("u-1001", "f-2002").getIsSend());
        db.close();
        percents.addProperty("f-2002", 0);
        provider.reqSetPercent();
        ServerRule.idle();
        assertEquals(0, percents.get("f-2002").getAsInt());
    }
}
