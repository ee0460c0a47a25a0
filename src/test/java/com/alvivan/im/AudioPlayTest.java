/*
 * Checks that AudioPlay, given a WAV path, hands the platform audio track exactly the bytes of the
 * file's data chunk, in the format its fmt chunk declares. It also checks that a file that is not
 * a WAV plays nothing and does not block the next play. Each test builds a file in a temporary
 * folder and plays it. It then polls the player's private isPlaying flag until playback ends and
 * compares what the ShadowAudioTrack listener collected. The listener is added before each test
 * and removed after it, so the collected bytes belong to the current test only.
 */
package com.alvivan.im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.AudioFormat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Every chunk written to any audio track, appended in order; tests compare it whole against
     * the data chunk.
     */
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private volatile AudioFormat format;
    /**
     * Runs on whatever thread writes to the track, so the append and the format update share the
     * lock on written, and format is volatile for the test thread that reads it afterwards.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, fmt) -> {
        synchronized (written) {
            written.write(data, 0, data.length);
            format = fmt;
        }
    };

    @Before
    public void listen() {
        ShadowAudioTrack.addAudioDataListener(listener);
    }

    @After
    public void unlisten() {
        // The listener list is static on the shadow, so without removal the listeners of earlier
        // test instances would keep receiving data.
        ShadowAudioTrack.removeAudioDataListener(listener);
    }

    /** A WAV with an extra chunk before and after the data, which must not be played. */
    private File wav(int channels, int bits, byte[] data) throws Exception {
        // 64 bytes of framing: 12 for the RIFF header, 24 for fmt, 10 for the two-byte LIST chunk,
        // 8 for the data header and 10 for the two-byte junk chunk.
        ByteBuffer b = ByteBuffer.allocate(64 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: 64 + n - 8 = 56 + n.
        b.put("RIFF".getBytes()).putInt(56 + data.length).put("WAVE".getBytes());
        // Byte rate and block align follow from channels and bits: mono 16-bit gives 16000 bytes
        // per second and 2 bytes per frame, and stereo 8-bit also gives 16000 and 2.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(8000).putInt(8000 * channels * bits / 8)
                .putShort((short) (channels * bits / 8)).putShort((short) bits);
        b.put("LIST".getBytes()).putInt(2).put(new byte[] {9, 9});
        b.put("data".getBytes()).putInt(data.length).put(data);
        b.put("junk".getBytes()).putInt(2).put(new byte[] {7, 7});
        return file(b.array());
    }

    private File file(byte[] bytes) throws Exception {
        File f = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    private static byte[] pcm(int n) {
        byte[] data = new byte[n];
        // Seeding with n makes the bytes the same on every run, so a failing comparison repeats.
        new Random(n).nextBytes(data);
        return data;
    }

    /** Plays and waits (bounded) until the player is free again. */
    private void play(AudioPlay ap, File f) throws Exception {
        ap.Play(f.getPath());
        Field playing = AudioPlay.class.getDeclaredField("isPlaying");
        playing.setAccessible(true);
        // Bounded at 10 seconds, so a player that never clears its flag fails the test instead of
        // hanging it.
        long deadline = System.currentTimeMillis() + 10000;
        while (playing.getBoolean(ap)) {
            assertTrue("still playing", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    @Test
    public void playsMono16BitData() throws Exception {
        byte[] data = pcm(20000);
        play(new AudioPlay(), wav(1, 16, data));
        assertArrayEquals(data, written.toByteArray());
        assertEquals(1, format.getChannelCount());
        assertEquals(AudioFormat.ENCODING_PCM_16BIT, format.getEncoding());
        assertEquals(8000, format.getSampleRate());
    }

    @Test
    public void playsStereo8BitData() throws Exception {
        // 12002 bytes are 6001 whole stereo frames of 2 bytes each.
        byte[] data = pcm(12002);
        play(new AudioPlay(), wav(2, 8, data));
        assertArrayEquals(data, written.toByteArray());
        assertEquals(2, format.getChannelCount());
        assertEquals(AudioFormat.ENCODING_PCM_8BIT, format.getEncoding());
    }

    @Test
    public void notWavPlaysNothingAndNextPlayStarts() throws Exception {
        AudioPlay ap = new AudioPlay();
        play(ap, file("just some text, not a wave file".getBytes()));
        // Nothing at all may reach the track for a file without a RIFF header.
        assertEquals(0, written.size());
        byte[] data = pcm(4000);
        // Reusing the same player shows that the failed file left isPlaying cleared and the player
        // ready.
        play(ap, wav(1, 16, data));
        assertArrayEquals(data, written.toByteArray());
    }
}
