package ant;

import ant.JUnit.GameFiles;
import ant.Java.Worldpack.World;

import java.io.File;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.text.AbstractDocument;

import junit.framework.TestCase;

/**
 * The window's game loop, headless: GuiMain's fields are set up as main sets them, without the
 * frame, and the game loop runs on its own thread as it does on the main thread.
 */
public class GuiMainTest extends TestCase {

	private static int slide(int value) {
		new GuiMain.SliderListener().stateChanged(new ChangeEvent(new JSlider(1, 100, value)));
		return GuiMain.speed;
	}

	/** A counter's text, read under its document's lock, as the game thread writes it. */
	private static String text(JTextArea area) {
		String[] text = new String[1];
		((AbstractDocument) area.getDocument()).render(() -> text[0] = area.getText());
		return text[0];
	}

	private static int round() {
		return Integer.parseInt(text(GuiMain.roundnum));
	}

	/** The round once the counter stands still for 300 ms, or -1 if it keeps moving. */
	private static int settled() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			int before = round();
			Thread.sleep(300);
			if (round() == before)
				return before;
		}
		return -1;
	}

	/** index, read under the lock that a round and initWorld hold. */
	private static int index() {
		synchronized (GuiMain.class) {
			return GuiMain.index;
		}
	}

	private static void waitFor(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++)
			Thread.sleep(10);
		assertTrue(what, done.getAsBoolean());
	}

	public void testSliderSetsDelay() {
		assertEquals(700 * 100 * 100 * 100, slide(1));
		assertEquals(500 * 81 * 81 * 81, slide(20));
		assertEquals(20, GuiMain.currentspeed);
		assertEquals(50 * 61 * 61 * 61, slide(40));
		assertEquals(10 * 41 * 41, slide(60));
		assertEquals(0, slide(67));
	}

	public void testPlayPauseStop() throws Exception {
		File dir = GameFiles.folder();
		GuiMain.worldfile = GameFiles.write(dir, "small.world", GameFiles.SMALL);
		GuiMain.redfile = GameFiles.write(dir, "red.ant", GameFiles.forager());
		GuiMain.blackfile = GameFiles.write(dir, "black.ant", "Turn Left 0\n");
		GuiMain.contentPane = new JPanel();
		for (JTextArea area : new JTextArea[] {GuiMain.roundnum = new JTextArea(), GuiMain.rfoodval = new JTextArea(),
				GuiMain.bfoodval = new JTextArea(), GuiMain.ralive = new JTextArea(), GuiMain.balive = new JTextArea()})
			area.setText("9");
		GuiMain.scrollworld = new JScrollPane();
		GuiMain.panelsize = 650;
		GuiMain.currentspeed = 50;
		GuiMain.gui = true;
		slide(40);
		GuiMain.theworld = null;
		Thread game = new Thread(GuiMain::runGame);
		game.setDaemon(true);
		game.start();
		try {
			new GuiMain.PlayActionListener().actionPerformed(null);
			Thread.sleep(200);
			assertTrue("Play before a world is loaded leaves the loop waiting", game.isAlive() && !GuiMain.played);

			GuiMain.initWorld();
			assertEquals("00000", GuiMain.roundnum.getText() + GuiMain.rfoodval.getText() + GuiMain.bfoodval.getText()
					+ GuiMain.ralive.getText() + GuiMain.balive.getText());
			Thread.sleep(200);
			assertEquals("waits for Play", 0, round());
			new GuiMain.PlayActionListener().actionPerformed(null);
			waitFor("rounds advance", () -> round() > 2);
			assertEquals("1", text(GuiMain.ralive));

			GuiMain.paused = true; // Pause
			int held = settled();
			assertTrue("Pause holds", held > 0);
			GuiMain.paused = false; // Pause again
			waitFor("resumes", () -> round() > held);

			// Stop while the loop plays: index and the counters go back to 0, waiting for Play.
			World old = GuiMain.theworld;
			new GuiMain.StopActionListener().actionPerformed(null);
			assertNotSame(old, GuiMain.theworld);
			assertEquals(0, settled());
			for (int i = 0; i < 20; i++) {
				Thread.sleep(5);
				assertEquals("index after Stop", 0, index());
			}
			assertFalse(GuiMain.played || GuiMain.paused);
		} finally {
			// Ends the game loop: past round 100000 it returns.
			for (int i = 0; i < 100 && game.isAlive(); i++) {
				synchronized (GuiMain.class) {
					GuiMain.index = 200000;
				}
				game.join(10);
			}
		}
	}
}
