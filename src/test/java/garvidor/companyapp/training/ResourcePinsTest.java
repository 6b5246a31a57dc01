/*
 * Asserts that hard-coded numeric resource ids still resolve to the expected entry names in the
 * app's resources. It also checks that the AudioWave library's R and the app's R agree on the wave
 * view's attributes.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numeric ids written in the code resolve to the resources pinned for them in res/values/public.xml. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePinsTest {

    @Test
    public void literalIdsOfFrgProfileAndAudioWaveAttrsKeepTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Each literal must still name this entry; if the pinned ids moved, the same number would
        // resolve to another resource.
        assertEquals("iv_cancel_upload", res.getResourceEntryName(2131362296));
        assertEquals("iv_copy_reagent_code", res.getResourceEntryName(2131362298));
        assertEquals("tv_reagent_code", res.getResourceEntryName(2131363411));
        assertEquals(R.id.tv_reagent_code, 2131363411);

        // These names are listed in the order the styleable array holds them, so index i must
        // resolve to attrs[i].
        String[] attrs = {"animateExpansion", "chunkHeight", "chunkRadius", "chunkSpacing", "chunkWidth",
                "minChunkHeight", "progress", "touchable", "waveColor"};
        for (int i = 0; i < attrs.length; i++) {
            int id = rm.com.audiowave.R.styleable.AudioWaveView[i];
            assertEquals(attrs[i], res.getResourceEntryName(id));
            assertEquals("attr", res.getResourceTypeName(id));
        }
        // Both R classes must hold the same numbers, so code using either one reads the same
        // attributes.
        assertEquals(rm.com.audiowave.R.attr.waveColor, R.attr.waveColor);
        assertArrayEquals(rm.com.audiowave.R.styleable.AudioWaveView, R.styleable.AudioWaveView);
    }
}
