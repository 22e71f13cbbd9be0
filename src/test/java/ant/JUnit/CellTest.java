/*
 * Tests Cell, one square of the world grid. It checks the constructor's food count, rock flag,
 * occupying ant id, anthill flags and coordinates, then the setters for food and ant id, and the
 * markers kept separately for each AntColor.
 */
package ant.JUnit;

import ant.Java.Antpack.AntColor;
import ant.Java.Worldpack.Cell;
import ant.Java.Worldpack.Position;

import junit.framework.TestCase;

public class CellTest extends TestCase {
	public void testNewCell() {
		Cell cell = new Cell( // parameters
				5, // food_number
				false, // isRocky
				3, // antId
				false, // isRedanthill
				true, // isBlackanthill
				4, // x
				6 // y
				);

		Position p = cell.get_position();
		assert cell.isBlackanthill();
		assert !cell.isRedanthill();
		assert cell.get_food_number() == 5;
		// An ant id of 3 counts as an ant being present.
		assert cell.has_an_ant();
		assert p.x == 4;
		assert p.y == 6;
		assert !cell.isRocky();
	}

	public void testFood() {
		Cell cell = new Cell(10, false, 2, true, false, 5, 5);
		assert !cell.isBlackanthill();
		assert cell.isRedanthill();
		assert cell.get_food_number() == 10;
		cell.set_food_number(3);
		assert cell.get_food_number() == 3;
	}

	public void testAntpresence() {
		Cell cell = new Cell(0, false, 7, false, false, 2, 1);
		assert cell.get_antId()  == 7;
		cell.set_antId(3);
		assert cell.get_antId() == 3;
		assert cell.has_an_ant();
	}

	public void testMarkers() {
		Cell cell = new Cell(0, false, -1, false, false, 1, 1);
		// An ant id of -1 marks the cell as empty, so has_an_ant is false.
		assert !cell.has_an_ant();
		// A new cell has no markers set; indices 0 to 5 are checked for each color.
		assert !cell.check_marker(AntColor.RED, 0);
		assert !cell.check_marker(AntColor.RED, 1);
		assert !cell.check_marker(AntColor.RED, 2);
		assert !cell.check_marker(AntColor.RED, 3);
		assert !cell.check_marker(AntColor.RED, 4);
		assert !cell.check_marker(AntColor.RED, 5);

		assert !cell.check_marker(AntColor.BLACK, 0);
		assert !cell.check_marker(AntColor.BLACK, 1);
		assert !cell.check_marker(AntColor.BLACK, 2);
		assert !cell.check_marker(AntColor.BLACK, 3);
		assert !cell.check_marker(AntColor.BLACK, 4);
		assert !cell.check_marker(AntColor.BLACK, 5);

		// RED 4 and 1 and BLACK 3 and 0 are set. Clearing BLACK 0 and RED 1 afterwards shows that
		// each marker is stored by color and index and can be cleared on its own.
		cell.set_marker(AntColor.RED, 4);
		cell.set_marker(AntColor.RED, 1);
		cell.set_marker(AntColor.BLACK, 3);
		cell.set_marker(AntColor.BLACK, 0);

		assert cell.check_marker(AntColor.BLACK, 0);
		cell.clear_marker(AntColor.BLACK, 0);
		assert !cell.check_marker(AntColor.BLACK, 0);

		assert cell.check_marker(AntColor.RED, 1);
		cell.clear_marker(AntColor.RED, 1);
		assert !cell.check_marker(AntColor.RED, 1);
	}
}
