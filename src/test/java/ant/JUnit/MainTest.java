/*
 * Runs ant.Main on the small world, with the forager as red against a black ant that only turns,
 * capturing stdout and stderr. It checks the food counts in the output file and which console view
 * each option picks, alone or combined. Each play call writes fresh files to a new temporary
 * folder.
 */
package ant.JUnit;

import ant.Main;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import junit.framework.TestCase;

/**
 * ant.Main on the small world: the forager as red against an ant that only turns as black.
 */
public class MainTest extends TestCase {

	/**
	 * The output file of the latest play call, read by the tests after it returns.
	 */
	private File output;

	/** Runs ant.Main with the options and returns its stdout and stderr. */
	private String[] play(String... options) throws IOException {
		File dir = GameFiles.folder();
		String red = GameFiles.write(dir, "red.ant", GameFiles.forager()).getPath();
		String black = GameFiles.write(dir, "black.ant", "Turn Left 0\n").getPath();
		String world = GameFiles.write(dir, "small.world", GameFiles.SMALL).getPath();
		output = new File(dir, "out.txt");
		output.deleteOnExit();
		// The options come first, then the four paths in the order red, black, world, output.
		String[] args = new String[options.length + 4];
		System.arraycopy(options, 0, args, 0, options.length);
		System.arraycopy(new String[] {red, black, world, output.getPath()}, 0, args, options.length, 4);
		return GameFiles.console(() -> Main.main(args));
	}

	public void testMatchWritesFoodCounts() throws IOException {
		play();
		String[] lines = new String(Files.readAllBytes(output.toPath())).split("\n");
		// Black only turns, so it never collects food and its count is always 0.
		assertEquals(2, lines.length);
		assertTrue(lines[0], lines[0].matches("Food collected by red ants :  [1-9]\\d*"));
		assertEquals("Food collected by black ants: 0", lines[1]);
	}

	public void testConsoleViews() throws IOException {
		String[] map = play("-map");
		// -map prints to stdout with every other row shifted by one space, hills shown as r and b.
		assertTrue(map[0].contains("After round 0...\n # # # #\n  # r 1 #\n # 2 b #\n  # # # #\n"));
		assertEquals("", map[1]);

		String[] debug = play("-debug");
		// -debug goes to stderr, headed by the random seed.
		assertTrue(debug[1].startsWith("random seed: 12345\n\nAfter round 0...\n"));
		assertEquals("cell (1, 1): red hill; red ant of id 0, dir 0, food 0, state 0, resting 0",
				GameFiles.cell(debug[1], 1, 1));
		assertEquals("cell (2, 1): 1 food; ", GameFiles.cell(debug[1], 2, 1));
		assertEquals("cell (0, 0): rock", GameFiles.cell(debug[1], 0, 0));
		assertEquals("", debug[0]);

		String[] trace = play("-trace");
		// -trace prints each ant's instruction row before the ant; the first is Sense Here (codes
		// 0, 0) with states 2 and 1.
		assertTrue(trace[1].startsWith("[0, 0, 2, 1, 8, 0]\n   red ant of id 0, dir 0, food 0, state 0, resting 0\n"
				+ "[5, 0, 0, 0, 0, 0]\n   black ant of id 1, dir 0, food 0, state 0, resting 0\n"));
		assertEquals("", trace[0]);
	}

	public void testOptionPrecedence() throws IOException {
		// With both, a warning goes to stdout and -debug wins.
		String[] debugTrace = play("-trace", "-debug");
		assertTrue(debugTrace[0].startsWith("-trace and -debug cannot be used at the same time."));
		assertTrue(debugTrace[1].contains("random seed: 12345"));
		assertFalse(debugTrace[1].contains("[0, 0, 2, 1, 8, 0]"));

		// -debug also wins over -map, with nothing on stdout.
		String[] debugMap = play("-debug", "-map");
		assertEquals("", debugMap[0]);
		assertTrue(debugMap[1].contains("cell (1, 1): red hill;"));

		String[] traceMap = play("-map", "-trace");
		assertEquals("", traceMap[0]);
		assertTrue(traceMap[1].startsWith("[0, 0, 2, 1, 8, 0]"));

		// An unknown option is only warned about, and the match still writes its file.
		String[] unknown = play("-fast");
		assertEquals("Option -fast not recognized. Option ignored.\n", unknown[0]);
		assertTrue(output.exists());
	}
}
