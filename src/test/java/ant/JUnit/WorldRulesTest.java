package ant.JUnit;

import ant.Java.Antpack.AntColor;
import ant.Java.Worldpack.World;

import java.io.IOException;

import junit.framework.TestCase;

/**
 * The game rules, played on worlds built from files as ant.Main builds them and read from the
 * -debug dump. Ant programs are written one instruction a line, numbered from 0.
 */
public class WorldRulesTest extends TestCase {

	/**
	 * Each line's OK goes to the next line and BAD to a sink of its own, so an ant that ends in
	 * state n (the number of lines) took every expected branch.
	 */
	private static String chain(String... lines) {
		StringBuilder program = new StringBuilder();
		int n = lines.length;
		for (int i = 0; i < n; i++)
			program.append(lines[i].replace("OK", "" + (i + 1)).replace("BAD", "" + (n + 1 + i))).append('\n');
		for (int i = n; i <= 2 * n; i++)
			program.append("Turn Left " + i + "\n");
		return program.toString();
	}

	private static void assertChainDone(String[] lines, String dump, int id) {
		int state = GameFiles.state(dump, id);
		assertEquals(state > lines.length ? "took the wrong branch at: " + lines[state - lines.length - 1] : "stopped early",
				lines.length, state);
	}

	public void testSenseConditionsAndDirections() throws IOException {
		// Red at (3,2) faces east: ahead is the black ant on its hill, left ahead 5 food, right
		// ahead rock. It then steps onto the food, picks some up, and faces east, where the black
		// ant is right ahead.
		String[] red = {
				"Sense Here OK BAD Home", "Sense Here BAD OK FoeHome", "Sense Here OK BAD Friend",
				"Sense Here BAD OK FriendWithFood", "Sense Ahead OK BAD Foe", "Sense Ahead BAD OK Friend",
				"Sense Ahead OK BAD FoeHome", "Sense Ahead BAD OK Home", "Sense Ahead BAD OK FoeWithFood",
				"Sense Ahead OK BAD FoeMarker", "Sense LeftAhead OK BAD Food", "Sense Ahead BAD OK Food",
				"Sense RightAhead OK BAD Rock", "Sense LeftAhead BAD OK Rock", "Mark 2 OK",
				"Sense Here OK BAD Marker 2", "Sense Here BAD OK Marker 1", "Sense Here BAD OK FoeMarker",
				"Turn Left OK", "Move OK BAD", "PickUp OK BAD", "Sense Here OK BAD FriendWithFood",
				"Turn Right OK", "Sense RightAhead OK BAD Foe", "Sense RightAhead BAD OK Friend"};
		// Black marks its hill, turns to face north-west, where the red ant arrives, and waits
		// there for a foe with food.
		String[] black = {"Mark 3 OK", "Turn Left OK", "Turn Left OK", "Sense Ahead OK 3 FoeWithFood"};
		String dump = GameFiles.dump(GameFiles.world(GameFiles.SENSE, chain(red), chain(black)), 60);
		assertChainDone(red, dump, 0);
		assertChainDone(black, dump, 1);
	}

	public void testMoveBlockedAndResting() throws IOException {
		World w = GameFiles.world(GameFiles.SENSE,
				"Move 6 1\nTurn Right 2\nMove 6 3\nTurn Left 4\nTurn Left 5\nMove 7 6\nTurn Left 6\nTurn Right 8\nDrop 8\n",
				"Drop 0\n");
		// Blocked by the black ant, then by rock: the ant stays and does not rest.
		assertEquals("cell (3, 2): red hill; red ant of id 0, dir 0, food 0, state 1, resting 0",
				GameFiles.cell(GameFiles.dump(w, 2), 3, 2));
		assertEquals("cell (3, 2): red hill; red ant of id 0, dir 1, food 0, state 3, resting 0",
				GameFiles.cell(GameFiles.dump(w, 2), 3, 2));
		// The move in round 5 leaves the hill and rests 14 rounds; the ant acts again in round 20.
		String moved = GameFiles.dump(w, 3);
		assertEquals("cell (3, 2): red hill; ", GameFiles.cell(moved, 3, 2));
		assertEquals("cell (3, 1): 5 food; red ant of id 0, dir 5, food 0, state 7, resting 14",
				GameFiles.cell(moved, 3, 1));
		assertEquals(7, GameFiles.state(GameFiles.dump(w, 14), 0));
		assertEquals(8, GameFiles.state(GameFiles.dump(w, 1), 0));
	}

	public void testPickUpAndDrop() throws IOException {
		// PickUp fails on the empty hill, succeeds on the food, fails while carrying; the second
		// Drop has nothing to drop.
		World w = GameFiles.world(GameFiles.SENSE,
				"PickUp 9 1\nTurn Left 2\nMove 3 9\nPickUp 4 9\nPickUp 9 5\nDrop 6\nDrop 7\nDrop 7\nDrop 8\nDrop 9\n",
				"Drop 0\n");
		assertEquals("cell (3, 1): 4 food; red ant of id 0, dir 5, food 1, state 4, resting 0",
				GameFiles.cell(GameFiles.dump(w, 19), 3, 1));
		assertEquals("cell (3, 1): 5 food; red ant of id 0, dir 5, food 0, state 7, resting 0",
				GameFiles.cell(GameFiles.dump(w, 3), 3, 1));
	}

	public void testMarkUnmarkAndFlip() throws IOException {
		// Flip 1 always takes its first branch, so marker 5 is never set; Flip 2 takes both in
		// time.
		World w = GameFiles.world(GameFiles.SENSE,
				"Mark 2 1\nMark 4 2\nUnmark 2 3\nUnmark 3 4\nFlip 1 5 8\nFlip 2 6 7\nMark 0 4\nMark 1 4\nMark 5 8\n",
				"Mark 2 0\n");
		String dump = GameFiles.dump(w, 40);
		assertTrue(GameFiles.cell(dump, 3, 2).startsWith("cell (3, 2): red hill; red marks: 014; red ant"));
		assertTrue(GameFiles.cell(dump, 4, 2).startsWith("cell (4, 2): black hill; black marks: 2; black ant"));
	}

	/**
	 * A move onto (4,2), which has five black neighbours, kills the mover; (3,2) has four and is
	 * safe. The red ant starts on (3,2), or on (2,2) with 1 food at (3,2) to carry along.
	 */
	private static World surround(String row) throws IOException {
		return GameFiles.world("7\n7\n# # # # # # #\n# # - - - # #\n" + row + "\n# # - - - # #\n# # # # # # #\n"
				+ "# # # # # # #\n# # # # # # #\n", "Move 1 2\nPickUp 0 0\nTurn Left 2\n", "Drop 0\n");
	}

	public void testSurroundedAntDies() throws IOException {
		World empty = surround("# # . + . - #");
		assertEquals("cell (4, 2): 3 food; ", GameFiles.cell(GameFiles.dump(empty, 2), 4, 2));
		assertEquals(0, empty.aliveAnts(AntColor.RED));
		assertEquals(7, empty.aliveAnts(AntColor.BLACK));

		// Four foes around (3,2) leave the carrier alive there until it moves on in round 16.
		World carrying = surround("# # + 1 . - #");
		assertEquals("cell (3, 2): red ant of id 3, dir 0, food 1, state 0, resting 0",
				GameFiles.cell(GameFiles.dump(carrying, 17), 3, 2));
		String dump = GameFiles.dump(carrying, 1);
		assertEquals("cell (3, 2): ", GameFiles.cell(dump, 3, 2));
		assertEquals("cell (4, 2): 4 food; ", GameFiles.cell(dump, 4, 2));
		assertEquals(0, carrying.aliveAnts(AntColor.RED));
	}
}
