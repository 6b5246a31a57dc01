/*
 * Tests the shared player provider from Global: streaming a path under the stored file URL,
 * toggling playback when the same path starts again, playing a file kept on the device, and
 * stopping. The test instance subscribes to the default EventBus before each test and records
 * every PlayerEvent. After each test it unsubscribes and removes the provider so that none carries
 * over to the next.
 */
package garvidor.companyapp.training.Component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Channel.Model.PlayerEvent;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ProviderPlayerTest {
    @Rule
    public ServerRule rule = new ServerRule();
    public final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(PlayerEvent event) {
        // Records the event type, adding the prepare-loading flag only for player_prepare, so a
        // prepare with loading on is recorded as "player_prepare true".
        events.add(event.getType() + (event.getType().equals("player_prepare") ? " " + event.isPrepareLoading() : ""));
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
        Global.playerProviderRemove();
    }

    @Test
    public void streamsTheRowsVoiceUnderTheFileUrlTogglesItAndStopsOnRemove() {
        new ClsSharedPreference(ServerRule.app()).set_file_url(rule.server.fileUrl());
        ProviderPlayer provider = Global.getPlayerProvider(ServerRule.app());
        provider.setOnlinePlayer(true);
        // In online mode the stored file URL and the path are joined into the media URI. Starting
        // the same path again is expected to pause playback rather than restart it.
        provider.startPlaying("stream/f-2008.wav");
        assertEquals(Uri.parse(rule.server.fileUrl() + "stream/f-2008.wav"), provider.getPlayer().getCurrentMediaItem().playbackProperties.uri);
        provider.startPlaying("stream/f-2008.wav");
        assertFalse(provider.getPlayer().getPlayWhenReady());

        Global.playerProviderRemove();
        assertNull(provider.getPlayer());
        assertEquals(List.of("player_prepare true", "player_stoped"), events);
    }

    @Test
    public void playsAChannelFileKeptOnTheDeviceAndStopsBeforeItIsDeleted() throws Exception {
        // The file is written unencrypted to the location that the encrypted name of the path,
        // with type -1, maps to. Offline mode then plays it from there by file URI.
        File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput("channel/voice.wav"), -1);
        Files.write(file.toPath(), rule.server.content("channel/voice.wav"));
        ProviderPlayer provider = Global.getPlayerProvider(ServerRule.app());
        provider.setOnlinePlayer(false);
        provider.startPlaying("channel/voice.wav");
        assertEquals(Uri.fromFile(file), provider.getPlayer().getCurrentMediaItem().playbackProperties.uri);

        provider.checkStop("channel/other.wav");
        // Calling checkStop with the path that is playing is expected to leave no player.
        provider.checkStop("channel/voice.wav");
        assertNull(provider.getPlayer());
    }
}
