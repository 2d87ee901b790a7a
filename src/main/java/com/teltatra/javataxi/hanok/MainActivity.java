/*
 * Hosts the main screen in R.id.container and the side menu in R.id.navigation_drawer, and turns
 * the centre's packets handed to doOnSocketReceiveResultAction into screen changes or stored
 * messages. Screens are swapped in the container by class-name tag, and onNewIntent later finds
 * the call map by that tag. Drawer choices, camera results and spoken prompts from fragments all
 * pass through this activity. The speech engine lives from onCreate to onDestroy.
 */
package com.teltatra.javataxi.hanok;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.teltatra.javataxi.hanok.databinding.ActivityMainBinding;
import com.teltatra.javataxi.hanok.fra.FragmentCallConfrim;
import com.teltatra.javataxi.hanok.fra.FragmentKtMap;
import com.teltatra.javataxi.hanok.fra.FragmentMyInfoRoot;
import com.teltatra.javataxi.hanok.fra.FragmentUIMain;
import com.teltatra.javataxi.hanok.fra.NavigationDrawerFragment;
import com.teltatra.javataxi.hanok.inter.NavigationDrawerCallbacks;
import com.teltatra.javataxi.hanok.item.UIItemMenu;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOMessage;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DatabaseHelper;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PRCMDA4;

import java.util.Locale;

import util.Logging;

/**
 * Main screen after login: FragmentUIMain in the container and the side menu in the drawer. It
 * opens the call screens for the centre's pushes, keeps and shows its messages and speaks the
 * prompts.
 */
public class MainActivity extends ActivityRoot implements NavigationDrawerCallbacks {

    /** The photo the camera writes for the profile (FragmentMyInfo), read by FragmentMyInfoRoot. */
    public static Uri mImageUri;

    /**
     * Set in onCreate. The drawer methods use its drawerLayout and navigationDrawerRight.
     */
    private ActivityMainBinding binding;
    /**
     * Created in onCreate and shut down in onDestroy. OnFragmentTTSSpeak speaks through it.
     */
    private TextToSpeech mTextToSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The engine starts asynchronously, so the language can only be set once onInit reports
        // SUCCESS. On any other status the default language stays.
        mTextToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    mTextToSpeech.setLanguage(Locale.KOREAN);
                }
            }
        });
        // Only on a first start. After a recreation the fragment manager restores both fragments
        // itself, and replacing them here would throw away that restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.navigation_drawer, new NavigationDrawerFragment())
                    .replace(R.id.container, FragmentUIMain.newInstance(), FragmentUIMain.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        // Frees the engine created in onCreate.
        mTextToSpeech.shutdown();
        super.onDestroy();
    }

    @Override
    public void doOnSocketReceiveResultAction(byte cmd, byte[] readBytes, String jsonParam) {
        try {
            switch (cmd) {
                // The literal 0xA2 is 162 as an int, which is outside byte's −128..127 range, so
                // it is cast to −94 to match cmd. 0xA4 becomes −92, while 0x62, 0x64 and 0x65 fit
                // a byte without a cast.
                case (byte) 0xA2:
                    showFragment(FragmentCallConfrim.newInstance(jsonParam));
                    break;
                case (byte) 0xA4:
                    // A call result other than 1 leaves the shown screen as it is.
                    if (new Gson().fromJson(jsonParam, PRCMDA4.class).getCallResult() == 1) {
                        // The call screen goes on the back stack over a main screen (reordered away until then):
                        // its close, a back press, returns there.
                        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true)
                                .replace(R.id.container, FragmentUIMain.newInstance(), FragmentUIMain.class.getName())
                                .commitAllowingStateLoss();
                        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true)
                                .replace(R.id.container, FragmentKtMap.newInstance(jsonParam, false), FragmentKtMap.class.getName())
                                .addToBackStack(null).commitAllowingStateLoss();
                    }
                    break;
                case 0x62:
                case 0x64:
                case 0x65:
                    // These three commands are stored as message rows holding the command code and
                    // the raw JSON. The row's date defaults to its creation time.
                    DAOMessage message = new DAOMessage();
                    message.setCode(cmd);
                    message.setCmdBody(jsonParam);
                    DatabaseHelper.getHelper(this).getDaoMessage().create(message);
                    // Only a main screen already on display reloads its list. On any other screen
                    // the row is just stored.
                    Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
                    if (shown instanceof FragmentUIMain) {
                        ((FragmentUIMain) shown).exeShowMsgList();
                    }
                    break;
            }
        } catch (Exception e) {
            // Bad JSON or a database failure ends up here, and the packet is dropped after
            // logging.
            Logging.TraceLog(getClass(), "doOnSocketReceiveResultAction Except " + e.getMessage());
        }
    }

    /**
     * Nothing goes on the back stack, so back does not return to the replaced screen.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void OnFragmentTTSSpeak(String message) {
        // QUEUE_FLUSH cuts off any prompt still being spoken. The text doubles as the utterance
        // id.
        mTextToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null, message);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A push for the running call (act 2: call the passenger, 3: text him).
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FragmentKtMap.class.getName());
        // Intents without "act", or arriving when no FragmentKtMap is tagged, are ignored.
        if (intent.hasExtra("act") && fragment instanceof FragmentKtMap) {
            ((FragmentKtMap) fragment).showDialogPush(intent.getExtras());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The profile photo from the camera or the gallery, asked for by FragmentMyInfo.
        if (requestCode == FragmentMyInfoRoot.REQUEST_CAMERA || requestCode == FragmentMyInfoRoot.REQUEST_GALLERY) {
            // getFragments lists only this manager's own fragments, not child fragments.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FragmentMyInfoRoot) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onNavigationDrawerItemSelected(int nPos, UIItemMenu itemMenu) {
        // The drawer closes first so the chosen screen is visible.
        binding.drawerLayout.closeDrawers();
        try {
            // getCls must name a Fragment with a public no-argument constructor. Otherwise the
            // error is logged below and the container is left unchanged.
            Fragment fragment = (Fragment) itemMenu.getCls().newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, itemMenu.getCls().getName())
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            Logging.TraceLog(getClass(), "onNavigationDrawerItemSelected Except " + e.getMessage());
        }
    }

    @Override
    public DrawerLayout GetDrawerLayout(int nTagId) {
        // nTagId is not used. This always opens the right-hand panel.
        binding.drawerLayout.openDrawer(binding.navigationDrawerRight);
        return binding.drawerLayout;
    }
}
