/*
 * Tests AntList as a store of Ant objects. Each test sizes a list, fills slots with new_ant(index,
 * color, x, y) and reads ants back by index through get_ant, checking color, opposite color,
 * position, food flag and the starting direction, state and resting values. Plain assert lines
 * check something only when the JVM runs with assertions enabled, while the Assert calls always
 * check.
 */
package ant.JUnit;

import ant.Java.Antpack.Ant;
import ant.Java.Antpack.AntColor;
import ant.Java.Antpack.AntList;
import ant.Java.Antpack.Directions;
import ant.Java.Worldpack.Position;

import junit.framework.Assert;
import junit.framework.TestCase;

public class AntListTest extends TestCase {
	public void testNewAntList() {
		AntList list = new AntList(10);
		list.new_ant(0, AntColor.RED, 0, 1);
		list.new_ant(1, AntColor.BLACK, 1, 0);
		Position p1 = list.get_ant(0).get_position();
		Position p2 = list.get_ant(1).get_position();
		Assert.assertTrue(list.get_ant(0).get_color().equals(AntColor.RED));
		Assert.assertEquals(list.get_ant(1).get_color(),AntColor.BLACK);
		// other_color gives the opposite side: RED for a BLACK ant and BLACK for a RED one.
		Assert.assertEquals(list.get_ant(1).other_color(), AntColor.RED);
		Assert.assertEquals(list.get_ant(0).other_color(), AntColor.BLACK);
		assert p1.x == 0;
		assert p1.y == 1;
		assert p2.x == 1;
		assert p2.y == 0;
		assert !list.get_ant(0).has_food();
		assert !list.get_ant(1).has_food();
		list.get_ant(0).set_has_food(true);
		assert list.get_ant(0).has_food();
		list.get_ant(0).set_has_food(false);
		assert !list.get_ant(0).has_food();
	}
	/**
	 * test different interface with antlist
	 */
	public void testAntListcontrol() {
		AntList list = new AntList(5);
		list.new_ant(0, AntColor.RED, 0, 1);
		list.new_ant(1, AntColor.BLACK, 0, 2);
		list.new_ant(2, AntColor.RED, 0, 5);
		list.new_ant(3, AntColor.BLACK, 2, 3);
		list.new_ant(4, AntColor.BLACK, 3, 4);
		Assert.assertEquals(list.length(), 5);
		assert !list.get_ant(0).has_food();
		assert !list.get_ant(1).has_food();
		list.get_ant(0).set_has_food(true);
		assert list.get_ant(0).has_food();
		list.get_ant(0).set_has_food(false);
		assert !list.get_ant(0).has_food();
	}
	public void testAntAccess(){
		AntList list = new AntList(4);
		list.new_ant(0, AntColor.RED, 2, 1);
		list.new_ant(1, AntColor.BLACK, 2, 2);
		list.new_ant(2, AntColor.RED, 2, 5);
		Ant a = list.get_ant(2);
		Assert.assertEquals(a.get_color(),list.get_ant(2).get_color());
		Assert.assertEquals(a,list.get_ant(2));
		// Only three of the four slots were filled, yet length is expected to be 4, the size given
		// to the constructor rather than the number of ants added.
		assert list.length()== 4;
	}
	public void testAntCondition(){
		AntList list = new AntList(6);
		list.new_ant(0, AntColor.RED, 4, 4);
		list.new_ant(1, AntColor.BLACK, 3, 3);
		assert !list.get_ant(0).has_food();
		// A new ant starts facing EAST with state 0, resting 0 and no food.
		assert list.get_ant(1).get_direction().equals(Directions.EAST);
		assert list.get_ant(1).get_state() == 0;
		assert list.get_ant(0).get_resting() == 0;
		Ant a = list.get_ant(0);
		Ant b = list.get_ant(1);
		// Values are set through a fresh get_ant call and read back through b, which checks that
		// both refer to the same stored ant.
		list.get_ant(1).set_resting(14);
		list.get_ant(1).set_state(20);;
		Assert.assertEquals(b.get_state(),20);
		Assert.assertEquals(b.get_resting(),14);
	}
}
