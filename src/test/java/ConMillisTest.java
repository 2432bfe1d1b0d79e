/*
 * Tests the sketch in two ways, against a local feed server that the JVM's HTTP proxy settings
 * point to. First, a sketch started through main must read the names and temperatures of the four
 * cities. Second, an instance whose millis() returns the static clock runs with pre and post
 * registered. Each drawn frame's band colour and black-text flag are then stored under the clock
 * value that frame was drawn for. bandAt sets the clock and waits for that entry.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;

/**
 * Runs the sketch against the weather feed stand-in (stubs/WeatherFeed.java) on a free port of
 * this machine, reached through the JVM's HTTP proxy settings as the README's start command does.
 */
public class ConMillisTest {
	static volatile int clock;
	static volatile int frameClock = -1;
	/**
	 * Maps a clock value to the red, green and blue of pixel (5,385), plus 1 if any pixel in rows
	 * 380–479 is black. Access is guarded by its own monitor.
	 */
	static final Map<Integer, int[]> bands = new HashMap<Integer, int[]>();
	static ConMillis timed;

	@BeforeClass
	public static void startFeed() throws Exception {
		File places = File.createTempFile("weather", ".txt");
		places.deleteOnExit();
		Files.write(places.toPath(), ("368149,Cali,Colombia,25\n368148,Bogotá,Colombie,12\n"
				+ "368150,Medellín,Kolumbien,21\n368153,Cartagena,Colombia Caribe,33\n").getBytes(StandardCharsets.UTF_8));
		int port;
		// Port 0 lets the system pick a free port, and the probe closes before the feed binds that
		// port.
		try (ServerSocket probe = new ServerSocket(0)) {
			port = probe.getLocalPort();
		}
		WeatherFeed.main(new String[] { String.valueOf(port), places.getPath() });
		// These settings route the sketch's feed requests to the local server, whatever host the
		// URL names.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@Test
	public void startsAndReadsTheFourCitiesWeather() throws Exception {
		ConMillis.main(new String[0]);
		ConMillis sketch = null;
		for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; Thread.sleep(100)) {
			for (Frame frame : Frame.getFrames()) {
				for (Component c : ((JFrame) frame).getContentPane().getComponents()) {
					// The check c != timed skips the clock-driven instance from the other test
					// when both run in this JVM.
					if (c instanceof ConMillis && c != timed) {
						sketch = (ConMillis) c;
					}
				}
			}
			if (sketch != null && sketch.frameCount > 1) {
				break;
			}
		}
		assertTrue("the sketch did not start", sketch != null && sketch.frameCount > 1);
		assertEquals(640, sketch.width);
		assertEquals(480, sketch.height);
		assertEquals("25", sketch.temperaturacali);
		assertEquals("Cali", sketch.ciudadcali);
		assertEquals("12", sketch.temperaturabogota);
		assertEquals("Bogotá", sketch.ciudadbogota);
		assertEquals("21", sketch.temperaturamedellin);
		assertEquals("Medellín", sketch.ciudadmedellin);
		assertEquals("33", sketch.temperaturacartagena);
		assertEquals("Cartagena", sketch.ciudadcartagena);
		assertEquals("Colombia Caribe", sketch.pais);
	}

	// Called by the sketch before and after each frame, on its own thread: the band's colour and
	// whether any of its pixels is black (the text, blended to within a step or two of 0) are read
	// once draw has finished.
	public void pre() {
		// Taking a snapshot at frame start files the frame under the clock it drew with, even if
		// bandAt changes the clock mid-frame.
		frameClock = clock;
	}

	public void post() {
		boolean black = false;
		for (int y = 380; y < 480; y++) {
			for (int x = 0; x < 640; x++) {
				// The mask ignores each channel's low three bits, so 0x050302 counts as black.
				black |= (timed.get(x, y) & 0xF8F8F8) == 0;
			}
		}
		int band = timed.get(5, 385);
		synchronized (bands) {
			bands.put(frameClock, new int[] { band >> 16 & 0xFF, band >> 8 & 0xFF, band & 0xFF, black ? 1 : 0 });
			bands.notifyAll();
		}
	}

	int[] bandAt(int millis) throws InterruptedException {
		clock = millis;
		synchronized (bands) {
			// Clearing drops frames drawn for the previous clock. The loop rechecks every second
			// for up to 60 seconds and yields null if no frame arrives.
			bands.clear();
			for (long end = System.currentTimeMillis() + 60000; !bands.containsKey(millis) && System.currentTimeMillis() < end;) {
				bands.wait(1000);
			}
			return bands.get(millis);
		}
	}

	@Test
	public void showsTheCityWhoseSecondHasCome() throws Exception {
		timed = new ConMillis() {
			@Override
			public int millis() {
				return clock;
			}
		};
		timed.registerMethod("pre", this);
		timed.registerMethod("post", this);
		PApplet.runSketch(new String[] { "ConMillis" }, timed);
		// Each row gives the clock in milliseconds, then the expected red, green and blue of the
		// band.
		int[][] expected = { { 0, 50, 130, 10 }, { 7999, 50, 130, 10 }, { 8000, 127, 178, 235 },
				{ 13000, 203, 167, 112 }, { 18000, 105, 152, 196 }, { 23000, 50, 130, 10 },
				{ 120000, 105, 152, 196 } };
		for (int[] e : expected) {
			int[] band = bandAt(e[0]);
			assertTrue("no frame drawn at " + e[0] + " ms", band != null);
			assertEquals("band red at " + e[0] + " ms", e[1], band[0]);
			assertEquals("band green at " + e[0] + " ms", e[2], band[1]);
			assertEquals("band blue at " + e[0] + " ms", e[3], band[2]);
			assertEquals("black text in the band at " + e[0] + " ms", 1, band[3]);
		}
	}
}
