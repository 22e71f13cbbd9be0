/*
 * Holds the grid of Cells and provides the hex-grid geometry and per-cell operations that
 * World.step relies on. In the neighbour rules, odd rows sit half a cell to the right of even
 * rows, so diagonal neighbours depend on row parity. Placing and clearing an ant keeps the cell's
 * antId and the ant's position in step, and a position of (-1,-1) marks a dead ant. After each
 * move, the surround checks can kill ants and leave food on their cells.
 */
package ant.Java.Worldpack;

import ant.Java.Antpack.AntColor;
import ant.Java.Antpack.AntList;
import ant.Java.Antpack.Direction;
import ant.Java.Antpack.Directions;
import ant.Java.Antpack.Turn;
import ant.Java.SensedDir;

public class WorldMap {

    /**
     * Indexed [x][y], that is column first and then row.
     */
    private Cell[][] map;

    public WorldMap(int width, int height) {
	map = new Cell[width][height];
    }


    public void cell_init(int number, boolean rock, int antindex, boolean red, boolean black, int h, int v) {
	map[h][v] = new Cell(number, rock, antindex, red, black, h, v);
    }


    /* Return the Cell at the given position. */
    public Cell get_cell (Position spot) {
	// Indexing is direct, so a position off the grid raises ArrayIndexOutOfBoundsException.
	return map[spot.x][spot.y];
    }


    /* Return the adjacent Cell in the given direction. */
    public Cell adjacent_cell (Position spot, Direction where) {

	// Works on a copy, so the caller's Position is never shifted.
	Position testpos = new Position(spot.x, spot.y);

	// Diagonal steps depend on row parity: from (2,2) SOUTHEAST gives (2,3), while from (2,3) it
	// gives (3,4). The final else branch handles NORTHEAST and any other direction.
	if (where.equals(Directions.EAST)) {   
	    testpos.x += 1;
	    return get_cell (testpos);
	}
	else if (where.equals(Directions.SOUTHEAST)) {
	    if (testpos.y % 2 == 0) {
		testpos.y += 1;
		return get_cell (testpos);
	    }
	    else {
		testpos.x += 1;
		testpos.y += 1;
		return get_cell (testpos);
	    }
	}    
	else if (where.equals(Directions.SOUTHWEST)) {
	    if (testpos.y % 2 == 0) {
		testpos.x -= 1;
		testpos.y += 1;
		return get_cell (testpos);
	    }
	    else {
		testpos.y += 1;
		return get_cell (testpos);
	    }
	}
	else if (where.equals(Directions.WEST)) {
	    testpos.x -= 1;
	    return get_cell ( testpos);
	}
	else if (where.equals(Directions.NORTHWEST)) {
	    if (testpos.y % 2 == 0) {
		testpos.x -= 1;
		testpos.y -= 1;
		return get_cell (testpos);
	    }
	    else {
		testpos.y -= 1;
		return get_cell (testpos);
	    }
	}
	else {
	    if (testpos.y % 2 == 0) {
		testpos.y -= 1;
		return get_cell (testpos);
	    }
	    else {
		testpos.x += 1;
		testpos.y -= 1;
		return get_cell (testpos);
	    }
	}
    }


    /* Return the sensed Cell based on the ant's direction. */
    public Cell sensed_cell(Position spot, Direction thisdirect, SensedDir point) {

	if (point.equals(SensedDir.HERE)) return get_cell(spot);
	else if (point.equals(SensedDir.AHEAD)) {
	    return adjacent_cell (spot, thisdirect);
	}
	else if (point.equals(SensedDir.LEFTAHEAD)) {
	    // The heading is copied, so turning for the sense test leaves the ant's own direction
	    // unchanged.
	    Direction left = new Direction( thisdirect.currentDirection() );
	    left.turnLeft();

	    return adjacent_cell (spot, left);
	} 
	else if (point.equals(SensedDir.RIGHTAHEAD)) {
	    Direction right = new Direction( thisdirect.currentDirection() );
	    right.turnRight();

	    return adjacent_cell (spot, right);
	} 
	else return get_cell(spot);
    }


    /* Turn the ant left or right */
    public Direction turn (Turn direction, Direction where) {
	// Turns the passed Direction in place and returns that same object.
	if (direction.equals(Turn.LEFT)) {
	    where.turnLeft();
	    return where;
	}
	else {
	    where.turnRight();
	    return where;
	}
    }







    public void set_marker_at (Position spot, AntColor color, int value) {

	get_cell (spot).set_marker(color, value);
    }


    public void clear_marker_at (Position spot, AntColor color, int value) {

	get_cell (spot).clear_marker(color, value);
    }


    public boolean check_marker_at (Position spot, AntColor color, int value) {

	return get_cell (spot).check_marker(color, value);

    }


    public boolean check_any_marker_at (Position spot, AntColor color) {

	for (int s = 0; s < 6; s++) {
	    if ( check_marker_at (spot, color, s) ) return true;
	}

	return false;
    }


    public boolean some_ant_is_at (Position spot) {

	return (get_cell (spot)).has_an_ant();

    }


    public int get_antId_at (Position spot) {
	return get_cell(spot).get_antId();
    }


    public int food_at (Position spot) {
	return get_cell(spot).get_food_number();
    }


    public void set_food_at (Position spot, int value) {

	(get_cell (spot)).set_food_number(value);
    }


    public boolean anthill_at (Position spot, AntColor color) {

	if (color.equals(AntColor.RED)) 
	    return (get_cell (spot)).isRedanthill();
	else if  (color == AntColor.BLACK) 
	    return (get_cell (spot)).isBlackanthill();
	else return false;
    }


    /**
     * Updates both the cell and the ant's position. The ant's old cell must be cleared first, as
     * World.step does, or two cells will hold the same id.
     */
    public void set_ant_at (int number, Position spot, AntList theantlist) {

        (get_cell (spot)).set_antId(number);

	theantlist.get_ant(number).set_position(spot);
    }

    public void clear_ant_at (Position spot, AntList theantlist) {

	// An ant must be present at spot, since its id is used to look it up. Its position becomes
	// (-1,-1), which ant_is_alive reads as dead.
	theantlist.get_ant( get_cell (spot).get_antId() ).set_position(new Position(-1, -1));

	get_cell (spot).set_antId(-1);
    }

    public void kill_ant_at (Position spot, AntList theantlist) {

	clear_ant_at (spot, theantlist);



    }



    // Find the Cell with an index of an ant
    public Cell find_ant (int number, AntList theantlist) {
	return get_cell( theantlist.get_ant(number).get_position() );
    }


    // See if ant list[number] still exists.
    public boolean ant_is_alive (int number, AntList theantlist) {
	// An ant counts as alive unless either coordinate is -1.
	Position spot = theantlist.get_ant(number).get_position();

	if (spot.x == -1 || spot.y == -1)
	    return false;
	else return true;
    }


    // Count the number of ants adjacent on the board. 
    public int adjacent_ants (Position spot, AntColor color, AntList theantlist) {

	int number = 0;
	// Probes six times, starting EAST and turning right after each probe.
	Direction dirnow = new Direction(Directions.EAST);

	for (int s = 0; s <= 5; s++) {
	    Cell thiscell = adjacent_cell (spot, dirnow);
	    dirnow.turnRight();

	    int antnow = get_antId_at (thiscell.get_position() );

	    if ( thiscell.has_an_ant() && ( theantlist.get_ant(antnow).get_color().equals(color)) )
		number++;
	}

	return number;
    }


    // Check if the ant in spot, if any, is completely surrounded and the appropriate effect if so
    public void check_for_surrounded_ant_at (Position spot, AntList theantlist) {
	if ( some_ant_is_at (spot) ) {
	    AntColor color;

	    int antid = get_antId_at (spot);

	    color = theantlist.get_ant(antid).other_color();

	    // An ant dies with five or more enemies around it, and its cell gains 3 food plus 1 if it
	    // carried food; for example a cell holding 2 food under a loaded ant ends with 6.
	    if ( adjacent_ants (spot, color, theantlist) >= 5 ) {
		kill_ant_at(spot, theantlist);
		int food;

		if ( (theantlist.get_ant(antid)).has_food()) food = food_at(spot) + 3 + 1;
		else food = food_at(spot) + 3;

		set_food_at(spot, food);
	    }
	}

    }

    // See if we need to check the surrounding area for a completely surrounded ant
    public void check_for_surrounded_ants (Position spot, AntList theantlist) {
	// The moved-to cell is checked first and then its neighbours in turn. An ant killed early is
	// cleared from the map, so it no longer counts toward surrounding the ants checked after it.
	check_for_surrounded_ant_at (spot, theantlist);
	Direction dirnow = new Direction(Directions.EAST);

	for (int s = 0; s <= 5; s++) {
	    Cell thiscell = adjacent_cell (spot, dirnow);
	    dirnow.turnRight();

	    check_for_surrounded_ant_at (thiscell.get_position(), theantlist);
	}

    }





















}
