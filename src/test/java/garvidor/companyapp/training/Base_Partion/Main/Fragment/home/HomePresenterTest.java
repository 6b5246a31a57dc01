package garvidor.companyapp.training.Base_Partion.Main.Fragment.home;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private final List<String> calls = new ArrayList<>();
    private final Map<String, Object> answers = new HashMap<>();
    private final HomeMainView view = (HomeMainView) Proxy.newProxyInstance(HomeMainView.class.getClassLoader(),
            new Class<?>[]{HomeMainView.class}, (proxy, method, args) -> {
                calls.add(method.getName());
                answers.put(method.getName(), args == null ? null : args[0]);
                return null;
            });

    @Test
    public void eachSectionGetsItsOwnAnswer() {
        rule.login();
        String token = new ClsSharedPreference(ServerRule.app()).get_api_token();
        HomePresenter presenter = new HomePresenter(rule.api(), view);
        presenter.Get_FirstPage(token, "u-1001");
        presenter.Get_SortConfigs();
        presenter.Get_Slider();
        presenter.Get_Banner();
        presenter.Get_SpecialOffer();
        presenter.Get_Category();
        presenter.Get_ShopCategory();
        presenter.Get_Tags();
        presenter.Get_FreeFiles();
        presenter.Get_FreeTraining("t-101");
        presenter.Get_Trainings();
        presenter.Get_ShopProducts();
        presenter.Get_LastViewedFiles("u-1001", token);
        ServerRule.idle();

        Ser_First_Page firstPage = (Ser_First_Page) answers.get("Responce");
        assertEquals("250000", firstPage.getWallet());
        assertEquals(1, firstPage.getMessage_count());
        assertEquals(6, ((Ser_SortConfigs) answers.get("Responce_SortConfigs")).getDashboard_buttons().size());
        assertEquals(2, ((Ser_Sliders) answers.get("Responce_slider")).getData().size());
        assertEquals("t-102", ((Ser_Sliders) answers.get("Responce_banner")).getData().get(0).getLink().getActionValue());
        assertEquals(2, ((Ser_Sliders) answers.get("Responce_special_offer")).getData().size());
        assertEquals(10, ((Ser_Category) answers.get("Responce_category")).getData().size());
        assertEquals(3, ((Ser_Category) answers.get("Responce_shop_category")).getData().size());
        assertEquals("مذاکره", ((Ser_Carets) answers.get("Responce_tag")).getData().get(1).getName());
        Ser_Trainings_Free free = (Ser_Trainings_Free) answers.get("Responce_free_files");
        assertEquals(Arrays.asList("f-2001", "f-2002", "f-2003", "f-2008"),
                Arrays.asList(free.getData().get(0).getUuid(), free.getData().get(1).getUuid(), free.getData().get(2).getUuid(), free.getData().get(3).getUuid()));
        Ser_Products_Single freeTraining = (Ser_Products_Single) answers.get("Responce_free_training");
        assertEquals("آموزش رایگان فروش", freeTraining.getData().getInformation().getTitle());
        assertEquals("t-101", freeTraining.getData().getList().get(0).getUuid());
        assertEquals(3, ((Ser_Trainings) answers.get("Responce_training")).getData().size());
        assertEquals("p-302", ((Ser_Trainings) answers.get("Responce_shop_product")).getData().get(1).getUuid());
        assertEquals(3, ((Ser_Products) answers.get("Responce_last_viewed_files")).getData().size());
        assertEquals(0, calls.stream().filter(c -> c.contains("ailure")).count());
    }

    @Test
    public void anEndedSessionBlocksTheUser() {
        new HomePresenter(rule.api(), view).Get_FirstPage("ended", "u-1001");
        ServerRule.idle();

        assertEquals(Arrays.asList("showWait", "removeWait", "blockUser"), calls);
    }

    @Test
    public void anUnreachableServerIsAFailureOfThatSection() {
        HomePresenter presenter = new HomePresenter(rule.api(), view);
        rule.server.stop();
        presenter.Get_Tags();
        ServerRule.idle();

        assertEquals(Arrays.asList("showWait_tag", "removeWait_tag", "onFailure_tag"), calls);
    }
}
