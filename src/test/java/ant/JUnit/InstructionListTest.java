/*
 * Checks that InstructionList turns an ant program, one command word a line, into six-int rows:
 * the command's code first, then its operands, with zeros filling the rest.
 */
package ant.JUnit;

import ant.Java.InstructionList;

import java.io.IOException;
import java.util.Arrays;

import junit.framework.TestCase;

public class InstructionListTest extends TestCase {
	public void testEachCommandWord() throws IOException {
		InstructionList list = new InstructionList(GameFiles.write(GameFiles.folder(), "all.ant",
				"Sense LeftAhead 1 2 Marker 3\nSense Here 4 5 FoeHome\nMark 1 2\nUnmark 3 4\nPickUp 5 6\n"
				+ "Drop 7\nTurn Left 8\nTurn Right 9\nMove 10 11\nFlip 3 12 13\nJump 14\n"));
		// A Sense row holds direction, both states, condition and marker in that order, so
		// LeftAhead is 2 and Marker 6; Jump is expected as all zeros.
		int[][] expected = {
				{0, 2, 1, 2, 6, 3}, {0, 0, 4, 5, 9, 0}, {1, 1, 2, 0, 0, 0}, {2, 3, 4, 0, 0, 0},
				{3, 5, 6, 0, 0, 0}, {4, 7, 0, 0, 0, 0}, {5, 0, 8, 0, 0, 0}, {5, 1, 9, 0, 0, 0},
				{6, 10, 11, 0, 0, 0}, {7, 3, 12, 13, 0, 0}, {0, 0, 0, 0, 0, 0}};
		for (int i = 0; i < expected.length; i++)
			assertEquals("line " + i, Arrays.toString(expected[i]), Arrays.toString(list.get_instruction(i)));
	}
}
