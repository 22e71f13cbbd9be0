package ant.JUnit;

import ant.Java.Worldpack.World;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test helper: writes worlds and ant programs to a temporary folder, builds a World from them as
 * ant.Main does, and reads the -debug dump and the console.
 */
public class GameFiles {

	/** A 4x4 world: red hill at (1,1), black hill at (2,2), food 1 at (2,1) and 2 at (1,2). */
	public static final String SMALL = "4\n4\n# # # #\n# + 1 #\n# 2 - #\n# # # #\n";

	/**
	 * A 7x7 world: red hill at (3,2) facing east to the black hill at (4,2), 5 food left ahead
	 * at (3,1), rock right ahead at (3,3).
	 */
	public static final String SENSE = "7\n7\n# # # # # # #\n# . . 5 . . #\n# . . + - . #\n# . . # . . #\n"
			+ "# . . . . . #\n# . . . . . #\n# # # # # # #\n";

	public static File folder() throws IOException {
		File dir = Files.createTempDirectory("ant").toFile();
		dir.deleteOnExit();
		return dir;
	}

	public static File write(File dir, String name, String text) throws IOException {
		File file = new File(dir, name);
		Files.write(file.toPath(), text.getBytes());
		file.deleteOnExit();
		return file;
	}

	/** The example forager, examples/ants/forager.ant. */
	public static String forager() throws IOException {
		return new String(Files.readAllBytes(Paths.get("examples", "ants", "forager.ant")));
	}

	public static World world(String map, String red, String black) throws IOException {
		File dir = folder();
		return new World(write(dir, "w.world", map), write(dir, "red.ant", red), write(dir, "black.ant", black));
	}

	/**
	 * Plays n rounds, the last with the -debug dump, and returns that dump: the state after the
	 * first n-1 rounds.
	 */
	public static String dump(World w, int n) {
		for (int r = 1; r < n; r++)
			w.ant_list_loop(0, false, false, false);
		return console(() -> w.ant_list_loop(0, false, true, false))[1];
	}

	/** The dump's line for cell (x, y). */
	public static String cell(String dump, int x, int y) {
		Matcher m = Pattern.compile("cell \\(" + x + ", " + y + "\\): .*").matcher(dump);
		return m.find() ? m.group() : null;
	}

	/** The state of ant id in the dump. */
	public static int state(String dump, int id) {
		Matcher m = Pattern.compile("ant of id " + id + ", .*state (\\d+)").matcher(dump);
		m.find();
		return Integer.parseInt(m.group(1));
	}

	/** Runs r and returns what it printed on stdout and stderr. */
	public static String[] console(Runnable r) {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream o = new ByteArrayOutputStream(), e = new ByteArrayOutputStream();
		System.setOut(new PrintStream(o));
		System.setErr(new PrintStream(e));
		try {
			r.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return new String[] {o.toString(), e.toString()};
	}
}
