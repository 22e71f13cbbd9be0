/*
 * Holds one ant's mutable state: id, colour, program state number, facing, food flag, rest counter
 * and board position, each read or replaced through its getter and setter. A new ant starts in
 * state 0, facing east, without food and with no rest time. An x coordinate of -1 is what marks
 * the ant as dead.
 */
package ant.Java.Antpack;

import ant.Java.Worldpack.Position;

public class Ant {

    private int ID;
    private AntColor color;
    private int state;
    private Direction direction;
    private boolean hasFood;
    private int resting;
    private Position position;

    public Ant(int id, AntColor col, int x, int y) {
        this.ID = id;
        this.color = col;
        this.state = 0; // initial state is 0
        resting = 0;
        // The copy constructor gives this ant its own Direction, so turning it leaves the shared
        // Directions.EAST unchanged for other ants.
        direction = new Direction(Directions.EAST); // initial dir is east
        hasFood = false; // doesn't initialize with food 
        position = new Position(x, y); //the initial position always given
    }

    public AntColor get_color() {
        return color;
    }

    public AntColor other_color() {
        return (color.equals(AntColor.RED) ? AntColor.BLACK : AntColor.RED);
    }

    public void set_position(Position p) {
        position = p;
    }

    public Position get_position() {
        return position;
    }

    public int get_state() {
        return state;
    }

    public void set_state(int state) {
        this.state = state;
    }

    public int get_resting() {
        return resting;
    }

    public void set_resting(int time) {
        resting = time;
    }


    public Direction get_direction() {
        return direction;
    }

    public boolean has_food() {
        return hasFood;
    }

    public void set_has_food(boolean condition) {
        hasFood = condition;
    }
    /* Return whether the ant is alive or not */
    public boolean is_Alive() {
        if (position.x == -1) {
            return false;
        } else {
            return true;
        }
    }
}
