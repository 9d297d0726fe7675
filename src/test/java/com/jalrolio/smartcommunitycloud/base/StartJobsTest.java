/*
 * Walks the app's start-up screens under Robolectric against the stub backend, which the shared
 * start() launches before each test and stop() shuts down. The tests cover welcome routing, server
 * choice, registration, login, password reset and agreement text, plus the main shell's tabs and
 * update offer, the profile tab's logout, and the picture and browser screens. Each test builds an
 * activity, acts through its views, then checks the next started intent, toasts, saved
 * preferences, static fields on MyApplication and ApiConfig, and records in the stub server.
 * Results that depend on the network arrive asynchronously, so those assertions wait with await on
 * a condition rather than asserting at once.
 */
package com.jalrolio.smartcommunitycloud.base;

import static com.jalrolio.smartcommunitycloud.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.fragment.MyselfFragment;
import com.jalrolio.smartcommunitycloud.fragment.SmartHomeFragment;
import com.jalrolio.smartcommunitycloud.infomation.RegisterUserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import app.util.ApiConfig;
import app.util.ApiManager;
import app.util.PrefsStore;
import stubserver.StubServer;

/** The start-up jobs, from the launcher to the main screen, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @Before
    public void setUp() {
        // Shared setup from TestSupport. It supplies the server field and the helpers used below.
        start();
    }

    @After
    public void tearDown() {
        stop();
    }

    private ChooseServerActivity chooseServer() {
        ChooseServerActivity a = Robolectric.buildActivity(ChooseServerActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rcv_community);
        // Waits until rows have rendered and the adapter holds more than one entry. The search
        // test can then see the list shrink to one.
        await(() -> list.getChildCount() > 0 && list.getAdapter().getItemCount() > 1);
        return a;
    }

    private RegisterAndLoginActivity loginScreen() {
        return Robolectric.buildActivity(RegisterAndLoginActivity.class).setup().get();
    }

    @Test
    public void welcomeOpensServerChoiceFirstThenLogin() {
        Activity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // A first launch with no saved choice goes to the server picker and finishes the welcome
        // screen.
        assertEquals(ChooseServerActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
        PrefsStore.saveBooleanData(first, "isCheckService", true);
        PrefsStore.saveStringData(first, "server", server.root());
        // Set to a dummy value so the assertion below proves that the launch copied the saved
        // server into ApiConfig.baseUrl.
        ApiConfig.baseUrl = "http://unused/";
        Activity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // With isCheckService true, the welcome screen skips the picker and goes straight to
        // login.
        assertEquals(RegisterAndLoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(server.root(), ApiConfig.baseUrl);
    }

    @Test
    public void chooseServerSearchPickAndCommitKeepsTheChoice() {
        ChooseServerActivity a = chooseServer();
        RecyclerView list = a.findViewById(R.id.rcv_community);
        assertTrue(((Spinner) a.findViewById(R.id.sp_area)).getAdapter().getCount() >= 2);
        click(a.findViewById(R.id.tv_commit));
        // Committing before any community is picked is refused with a toast.
        assertEquals("请先选择小区", toast());
        type(a.findViewById(R.id.edt_search), "翠苑");
        // The search filters asynchronously, so the test waits for exactly one row that shows the
        // searched name.
        await(() -> list.getAdapter().getItemCount() == 1 && shows(list, "翠苑"));
        click(list.getChildAt(0));
        click(a.findViewById(R.id.tv_commit));
        // Commit saves the server root and the isCheckService flag, the same two keys the welcome
        // test seeds to skip the picker.
        assertEquals(server.root(), PrefsStore.getStringData(a, "server"));
        assertTrue(PrefsStore.getBooleanData(a, "isCheckService"));
        assertEquals(RegisterAndLoginActivity.class, follow(a).getClass());
    }

    @Test
    public void switchingAreaDropsTheEarlierPick() {
        ChooseServerActivity a = chooseServer();
        RecyclerView list = a.findViewById(R.id.rcv_community);
        Spinner area = a.findViewById(R.id.sp_area);
        click(list.getChildAt(0));
        // Switching to another area and back reloads the list. The row picked earlier must come
        // back unchecked, and commit must be refused again.
        area.setSelection(1);
        idle();
        area.setSelection(0);
        idle();
        click(a.findViewById(R.id.tv_commit));
        assertEquals("请先选择小区", toast());
        assertFalse(a.communities.get(0).isCheck());
    }

    @Test
    public void pickMadeWhileTheListReloadsIsDropped() {
        ChooseServerActivity a = chooseServer();
        RecyclerView list = a.findViewById(R.id.rcv_community);
        // Drains pending work so the search edit below is the only change in flight.
        idle();
        ((EditText) a.findViewById(R.id.edt_search)).setText("翠苑");
        // Advancing the scheduler clock by 1100 ms and running a single main-looper task starts
        // the search reload without letting it finish. The click on the second row therefore lands
        // on the list being replaced.
        clock.advanceTimeBy(1100, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).runOneTask();
        list.getChildAt(1).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        click(a.findViewById(R.id.tv_commit));
        // The pick made on the outgoing list must not survive the reload.
        assertEquals("请先选择小区", toast());
    }

    @Test
    public void registerWithTheSmsCodeLogsIn() {
        RegisterAndLoginActivity a = loginScreen();
        click(a.findViewById(R.id.ctv_register));
        // Tapping register switches the pager to page 1, the registration form.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.view_page)).getCurrentItem());
        ((EditText) a.findViewById(R.id.edt_phone)).setText("13900000009");
        click(a.findViewById(R.id.tv_code));
        // The stub's _stub/sms endpoint returns, in msg, the code it issued for this phone.
        String code = call("_stub/sms?phone=13900000009", null).get("msg").getAsString();
        ((EditText) a.findViewById(R.id.edt_psw)).setText("abc123");
        ((EditText) a.findViewById(R.id.edt_rePsw)).setText("abc123");
        ((CheckBox) a.findViewById(R.id.cb_url)).setChecked(true);
        ((EditText) a.findViewById(R.id.edt_code)).setText("000000".equals(code) ? "111111" : "000000");
        click(a.findViewById(R.id.tv_commit));
        await(() -> "验证码错误".equals(toast()));
        ((EditText) a.findViewById(R.id.edt_code)).setText(code);
        click(a.findViewById(R.id.tv_commit));
        // Registration ends in an asynchronous login, so the next activity appears only after the
        // server answers.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A successful registration leaves the phone in MyApplication's static field.
        assertEquals("13900000009", MyApplication.phone);
    }

    @Test
    public void loginRemembersAndTogglesPasswordAndChecksFields() {
        RegisterAndLoginActivity a = loginScreen();
        click(a.findViewById(R.id.btn_login));
        // Empty fields are checked in order: username first, then password.
        assertEquals("用户名不能为空", toast());
        ((EditText) a.findViewById(R.id.edt_username)).setText("13800000001");
        click(a.findViewById(R.id.btn_login));
        assertEquals("密码不能为空", toast());
        EditText psw = a.findViewById(R.id.edt_password);
        // Each tap on the eye icon toggles the field between plain and masked text.
        click(a.findViewById(R.id.img_view_psw));
        assertFalse(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(a.findViewById(R.id.img_view_psw));
        assertTrue(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
        ((CheckBox) a.findViewById(R.id.cb_save_psw)).setChecked(true);
        login(a, "13800000001", "wrong");
        await(() -> "密码错误".equals(toast()));
        login(a, "13800000001", "123456");
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Account 1 is the seeded user behind this phone.
        assertEquals(1, MyApplication.userId);
        RegisterAndLoginActivity again = loginScreen();
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.edt_username)).getText().toString());
        // A new login screen prefills both fields from what the earlier login saved.
        assertEquals("123456", ((EditText) again.findViewById(R.id.edt_password)).getText().toString());
    }

    @Test
    public void forgotPasswordResetsWithTheSmsCode() {
        RegisterAndLoginActivity a = loginScreen();
        click(a.findViewById(R.id.tv_forget));
        RegisterUserActivity reset = follow(a);
        assertEquals("忘记密码", ((TextView) reset.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) reset.findViewById(R.id.edt_phone)).setText("13800000001");
        click(reset.findViewById(R.id.tv_code));
        String code = call("_stub/sms?phone=13800000001", null).get("msg").getAsString();
        ((EditText) reset.findViewById(R.id.edt_code)).setText(code);
        ((EditText) reset.findViewById(R.id.edt_psw)).setText("newpass");
        ((EditText) reset.findViewById(R.id.edt_rePsw)).setText("newpass");
        click(reset.findViewById(R.id.tv_commit));
        // The reset screen finishes itself once the server accepts the new password.
        await(reset::isFinishing);
        // Calls the API directly with the new password and blocks for the first emission, proving
        // the server stored the change.
        assertTrue(ApiManager.getManager().getUrlRequest().loginAppData("13800000001", "newpass").blockingFirst().isSuccess());
    }

    @Test
    public void agreementAndPrivacyShowTheServersText() {
        UserControlActivity a = Robolectric.buildActivity(UserControlActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        assertEquals("隐私政策", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        TextView text = a.findViewById(R.id.tv_control);
        await(() -> text.getText().length() > 0);
    }

    @Test
    public void mainShellSwitchesTabsAndDoubleBackExits() {
        signIn("13800000001", "123456");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        CheckedTextView community = a.findViewById(R.id.main_fragment_button_one);
        CheckedTextView home = a.findViewById(R.id.main_fragment_button_two);
        assertTrue(community.isChecked());
        click(home);
        assertTrue(home.isChecked());
        assertFalse(community.isChecked());
        // fragments is indexed in button order: 0 for the first button, 1 for the second, 2 for
        // the third.
        assertTrue(a.fragments.get(1).isVisible());
        assertFalse(a.fragments.get(0).isVisible());
        // The first back press only shows the exit hint. A second press finishes the activity.
        a.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void recreatedMainKeepsTheOpenTabAndEachTabsPage() {
        signIn("13800000001", "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.main_fragment_button_three));
        // recreate rebuilds the activity from saved state. The third tab must stay checked and its
        // fragment visible.
        main.recreate();
        idle();
        MainActivity a = main.get();
        assertTrue(((CheckedTextView) a.findViewById(R.id.main_fragment_button_three)).isChecked());
        assertTrue(a.fragments.get(2) instanceof MyselfFragment && a.fragments.get(2).isVisible());
        click(a.findViewById(R.id.main_fragment_button_two));
        // After the rebuild, tab switching must still swap fragments: the second shows and the
        // restored third hides.
        assertTrue(a.fragments.get(1) instanceof SmartHomeFragment && a.fragments.get(1).isVisible());
        assertFalse(a.fragments.get(2).isVisible());
    }

    /** The main screen asks the central server for its latest edition and offers it when it is newer. */
    @Test
    public void mainOffersTheNewerEditionOfTheCentralServer() {
        // The update check goes to the fixed ApiConfig.BASE_URL rather than the chosen server, so
        // the stub is restarted on that URL's port.
        server.stop();
        server = StubServer.start(URI.create(ApiConfig.BASE_URL).getPort());
        ApiConfig.baseUrl = server.root();
        // Raises the stub's edition 1 to VersionCode 2 with a change note, which the app must
        // treat as newer and offer.
        call("_stub/patch", "{collection:'editions',id:1,fields:{VersionCode:2,VersionName:'1.1.0',ModifyContent:'新增蓝牙开门'}}");
        signIn("13800000001", "123456");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The offer's message is the edition's ModifyContent.
        assertEquals("新增蓝牙开门", shadowOf(offer).getMessage().toString());
        // Accepting the offer starts a view of the apk under the server's files path.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(server.root() + "files/smartcommunity.apk", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void myselfShowsTheUserAndLogsOutToALoginOfItsOwn() {
        RegisterAndLoginActivity screen = loginScreen();
        login(screen, "13800000001", "123456");
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        MainActivity a = follow(screen);
        click(a.findViewById(R.id.main_fragment_button_three));
        // The profile shows the phone masked, with the first three and last four digits kept.
        assertTrue(shows(a, "138****0001"));
        assertTrue(shows(a, "张三"));
        click(a.findViewById(R.id.tv_change));
        Intent change = shadowOf(a).getNextStartedActivity();
        assertEquals(ChooseServerActivity.class.getName(), change.getComponent().getClassName());
        // Changing community clears the task, so no earlier screen remains under the picker.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, change.getFlags());
        click(a.findViewById(R.id.btn_logout));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent logout = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterAndLoginActivity.class.getName(), logout.getComponent().getClassName());
        assertTrue((logout.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Logout must clear the in-memory session as well as the saved token and userId checked
        // below.
        assertNull(MyApplication.currentUser);
        assertNull(MyApplication.token);
        assertEquals(0, MyApplication.userId);
        assertEquals("", PrefsStore.getStringData(a, "token"));
        assertEquals(0, PrefsStore.getIntData(a, "userId"));
    }

    @Test
    public void pictureViewerAndBrowserOpenWhatTheyAreGiven() {
        LargePicActivity pic = Robolectric.buildActivity(LargePicActivity.class,
                new Intent().putExtra("picPath", server.root() + "files/none.jpg")).setup().get();
        pic.findViewById(R.id.back_button).performClick();
        // The back button finishes the picture viewer even though the picture path does not exist
        // on the server.
        assertTrue(pic.isFinishing());
        BrowserActivity web = Robolectric.buildActivity(BrowserActivity.class,
                new Intent().putExtra("url", server.root() + "agreement")).setup().get();
        // The browser loads the url extra unchanged into its WebView.
        assertEquals(server.root() + "agreement", shadowOf((WebView) web.findViewById(R.id.main_login)).getLastLoadedUrl());
    }
}
