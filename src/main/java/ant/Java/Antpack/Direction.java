package ant.Java.Antpack;

public class Direction {

    private int dir;

    public Direction(int n) {
        dir = n;
    }

    public Direction(Direction d) {
        dir = d.currentDirection();
    }

    /* turn left */
    public void turnLeft() {
        // Adding 5 mod 6 steps one direction back and keeps the result non-negative: 0 (east)
        // becomes 5 (northeast).
        dir = (dir + 5) % 6;
    }

    /* turn right */
    public void turnRight() {
        dir = (dir + 1) % 6;
    }

    /* return the value of the direction */
    public int currentDirection() {
        return dir;
    }

    /* equals */
    public boolean equals(Direction d) {
        return (dir == d.currentDirection());
    }
}
