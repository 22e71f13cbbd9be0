/*
 * Runs Tournament.main with 3000 rounds on a folder holding the small world and a folder holding
 * the forager and an ant that only turns. It checks the ranking and the forager's score in
 * result.txt, the bold name in results.html, and the message when the output folder does not
 * exist.
 */
package ant.JUnit;

import ant.Tournament;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import junit.framework.TestCase;

public class TournamentTest extends TestCase {

	private File worlds, ants;

	protected void setUp() throws IOException {
		worlds = GameFiles.folder();
		GameFiles.write(worlds, "small.world", GameFiles.SMALL);
		ants = GameFiles.folder();
		GameFiles.write(ants, "forager.ant", GameFiles.forager());
		GameFiles.write(ants, "spinner.ant", "Turn Left 0\n");
	}

	private String[] play(File output) {
		return GameFiles.console(() -> Tournament.main(
				new String[] {"-rounds", "3000", worlds.getPath(), ants.getPath(), output.getPath()}));
	}

	public void testForagerRanksFirst() throws IOException {
		File output = GameFiles.folder();
		play(output);
		File text = new File(output, "result.txt"), html = new File(output, "results.html");
		text.deleteOnExit();
		html.deleteOnExit();
		String result = new String(Files.readAllBytes(text.toPath()));
		assertTrue(result, result.indexOf(" 1. forager.ant") > 0 && result.indexOf(" 2. spinner.ant") > 0);
		// The 12 skips the newline and the 11 letters of forager.ant, so the rest of that row,
		// trimmed, is the score.
		String row = result.substring(result.indexOf("\nforager.ant") + 12);
		int score = Integer.parseInt(row.substring(0, row.indexOf('\n')).trim());
		assertTrue(result, score > 0);
		assertTrue(new String(Files.readAllBytes(html.toPath())).contains("<b>forager.ant</td>"));
	}

	public void testMissingOutputFolder() throws IOException {
		// The output path names a folder that is never created, so writing result.txt fails and is
		// reported on stdout.
		String[] console = play(new File(GameFiles.folder(), "missing"));
		assertTrue(console[0].contains("Could not create Text file"));
	}
}
