/*
 * Tests a standalone Ant built with new Ant(id, color, x, y). It keeps its color and reports the
 * opposite one, and get_position returns the given coordinates and follows set_position. The food
 * flag, direction, state and resting value start at their defaults and hold what the setters
 * store.
 */
package ant.JUnit;

import ant.Java.Antpack.Ant;
import ant.Java.Antpack.AntColor;
import ant.Java.Antpack.Directions;
import ant.Java.Worldpack.Position;

import junit.framework.Assert;
import junit.framework.TestCase;

public class AntTest extends TestCase {
	public void testNewAnt() {
		Ant ant1 = new Ant(3, AntColor.RED, 0, 1);
		Ant ant2 = new Ant(4, AntColor.BLACK, 1, 0);
		Position p1 = ant1.get_position();
		Position p2 = ant2.get_position();
		Assert.assertTrue(ant1.get_color().equals(AntColor.RED));
		Assert.assertEquals(ant2.get_color(),AntColor.BLACK);
		// other_color is RED for a BLACK ant and BLACK for a RED one.
		Assert.assertEquals(ant2.other_color(), AntColor.RED);
		Assert.assertEquals(ant1.other_color(), AntColor.BLACK);
		assert p1.x == 0;
		assert p1.y == 1;
		assert p2.x == 1;
		assert p2.y == 0;
	}
	
	public void testPosition() {
		Ant ant1 = new Ant(2, AntColor.RED, 4, 5);
		Ant ant2 = new Ant(1, AntColor.BLACK, 6, 4);
		Position p1 = ant1.get_position();
		Position p2 = ant2.get_position();
		assert p1.x == 4;
		assert p1.y == 5;
		assert p2.x == 6;
		assert p2.y == 4;
		// set_position replaces the ant's Position, so it is read again; the old object is left
		// alone, as WorldMap.clear_ant_at relies on.
		ant1.set_position(new Position(8,8));
		p1 = ant1.get_position();
		assert p1.x == 8;
		assert p1.y == 8;
		ant2.set_position(new Position(2,3));
		p2 = ant2.get_position();
		assert p2.x == 2;
		assert p2.y == 3;
	}
	
	public void testAntFood() {
		Ant ant1 = new Ant(0, AntColor.BLACK, 0, 0);
		Ant ant2 = new Ant(1, AntColor.RED, 1, 1);
		assert !ant1.has_food();
		assert !ant2.has_food();
		ant1.set_has_food(true);
		assert ant1.has_food();
		ant1.set_has_food(false);
		assert !ant1.has_food();
	}

	public void testAntCondition(){
		Ant ant1 = new Ant(6, AntColor.RED, 5, 7);
		assert !ant1.has_food();
		// Defaults for a new ant are facing EAST, state 0 and resting 0.
		assert ant1.get_direction().equals(Directions.EAST);
		assert ant1.get_state() == 0;
		assert ant1.get_resting() == 0;
		ant1.set_resting(14);
		// The test expects a large state such as 300 to be stored exactly as given.
		ant1.set_state(300);;
		Assert.assertEquals(ant1.get_state(),300);
		Assert.assertEquals(ant1.get_resting(),14);
	}
}
