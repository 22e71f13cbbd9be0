/*
 * Builds a 5 by 5 WorldMap and fills a few cells with cell_init, whose arguments follow the Cell
 * constructor (food, rocky, ant id, red hill, black hill, x, y). The tests check that get_cell
 * finds cells by Position and that adjacent_cell and anthill_at read the same grid.
 */
package ant.JUnit;

import ant.Java.Antpack.AntColor;
import ant.Java.Antpack.AntList;
import ant.Java.Antpack.Directions;
import ant.Java.Worldpack.Position;
import ant.Java.Worldpack.WorldMap;

import junit.framework.Assert;
import junit.framework.TestCase;

public class WorldMapTest extends TestCase {
	public void testNewMap() {
		WorldMap w = new WorldMap(5, 5);
		w.cell_init(3, false, -1, true, false, 0, 0); // cell (0,0)
		w.cell_init(0, false, 3, true, false, 0, 1); // cell (0,1)
		w.cell_init(2, false, 4, true, false, 0, 2); // cell (0,2)
		w.cell_init(4, false, -1, false, true, 1, 0); // cell (1,0)
		w.cell_init(0, true, -1, false, false, 1, 1); // cell (1,1)
		w.cell_init(0, false, -1, false, true, 1, 2); // cell (1,2)
		w.cell_init(0, false, -1, true, false, 2, 2); // cell (2,2)

		
		assert w.get_cell(new Position(1,0)).isBlackanthill();
		assert !w.get_cell(new Position(1,0)).isRedanthill();
		assert w.get_cell(new Position(0,0)).get_food_number() == 3;
		assert w.get_cell(new Position(0,2)).has_an_ant();
		assert w.get_cell(new Position(2,2)).get_position().x==2;
		assert w.get_cell(new Position(2,2)).get_position().y==2;
		assert w.get_cell(new Position(1,1)).isRocky();
		}
	
	public void testAdjacentCell() {
		WorldMap w = new WorldMap(5, 5);
		w.cell_init(3, false, -1, true, false, 0, 0); // cell (0,0)
		w.cell_init(0, false, 3, true, false, 0, 1); // cell (0,1)
		w.cell_init(2, false, 4, true, false, 0, 2); // cell (0,2)
		w.cell_init(4, false, -1, false, true, 1, 0); // cell (1,0)
		w.cell_init(0, true, -1, false, false, 1, 1); // cell (1,1)
		w.cell_init(0, false, -1, false, true, 1, 2); // cell (1,2)
		w.cell_init(0, false, -1, true, false, 2, 2); // cell (2,2)
		AntList al = new AntList(5);
		assert w.get_cell(new Position(1,0)).get_food_number()==4;
		// EAST from (1,2) is expected to reach (2,2), one step up in x on the same row.
		Assert.assertEquals(w.adjacent_cell(new Position(1,2), Directions.EAST), w.get_cell(new Position(2,2)));
		// NORTHEAST from (1,2) is expected to reach a rocky cell; (1,1) is the only cell set rocky
		// here.
		assert w.adjacent_cell(new Position(1,2), Directions.NORTHEAST).isRocky();
		// (2,2) was initialised with the red anthill flag, so anthill_at reports it for RED.
		assert w.anthill_at(new Position(2,2), AntColor.RED);
	}
}
