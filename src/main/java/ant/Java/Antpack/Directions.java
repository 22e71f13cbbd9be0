/*
 * Six shared Direction instances numbered 0 to 5, going clockwise from EAST in the same +1 step
 * that turnRight uses.
 */
package ant.Java.Antpack;

public class Directions{

  public static final Direction EAST = new Direction(0);
  public static final Direction SOUTHEAST = new Direction(1);
  public static final Direction SOUTHWEST = new Direction(2);
  public static final Direction WEST = new Direction(3);
  public static final Direction NORTHWEST = new Direction(4);
  public static final Direction NORTHEAST = new Direction(5);

}
