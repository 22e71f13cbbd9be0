/*
 * Holds the state of one map cell: its terrain (rock, red anthill or black anthill), a food count,
 * the id of an ant standing on it, its fixed position, and on/off flags for six markers per
 * colour. Painting code reads these through the getters, and get_condition gives a one-character
 * text form of the cell.
 */
package ant.Java.Worldpack;

import ant.Java.Antpack.AntColor;

public class Cell {

	private boolean isRocky;

	private boolean isRedAnthill;
	private boolean isBlackAnthill;

	private int foodval; //in case there's food in the cell
	
	/**
	 * The value -1 means empty; has_an_ant reports an ant for any other value.
	 */
	private int antId; //-1 if there's no ant
	private Position position;
	/**
	 * Row 0 holds red markers and row 1 holds markers for every other colour. Each entry is 1 when
	 * set and 0 when clear. A marker index outside 0..5 throws ArrayIndexOutOfBoundsException.
	 */
	private int[][] markers;
	

	public Cell(int foodval, boolean rockyornah, int ant, boolean redtype, boolean blacktype, int x, int y) {
		
		this.foodval = foodval;
		this.isRocky = rockyornah;
		
		this.isRedAnthill = redtype;
		this.isBlackAnthill = blacktype;
		
		this.antId = ant;
		
		this.position = new Position(x, y); //assume the cell knows where it is on the map

		//initiate the markers...6 markers for each color:
		this.markers = new int[2][6];
		for(int i = 0; i < 6; i++) {
			markers[0][i] = 0;
			markers[1][i] = 0;
		}

	}


	public boolean isRocky() {

		return this.isRocky;
	}


	/**
	 * The checks run in priority order: rock wins over an ant, and an ant wins over food. A cell
	 * with an ant yields null, so callers must handle null. Food shows as its decimal count, for
	 * example 12 gives "12".
	 */
	public String get_condition() {

		if(this.isRocky) {
			return "#";
		}
		else if(this.antId >= 0) {

			return null;
		}
		else if(this.foodval > 0) {

			return (this.foodval + "");
		}
		else {
			return ".";
		}
	}

	public boolean isRedanthill(){

		return isRedAnthill;
	}


	public Position get_position(){

		return position;
	}


	public boolean isBlackanthill(){

		return isBlackAnthill;

	}


	public int get_food_number() {

		return foodval;
	}
	
	


	public void set_food_number(int val) {

		this.foodval = val;
	}


	/**
	 * Only RED selects row 0, and any other colour writes row 1. Setting an already set marker
	 * leaves it at 1.
	 */
	public void set_marker(AntColor color, int marker) {

		if(color.equals(AntColor.RED)) {

			markers[0][marker] = 1;
		}
		else{

			markers[1][marker] = 1;
		}
	}


	public void clear_marker(AntColor color, int marker) {

		if(color.equals(AntColor.RED)) {

			markers[0][marker] = 0;
		}
		else{

			markers[1][marker] = 0;
		}
	}


	public boolean check_marker(AntColor color, int marker) {

		if(color.equals(AntColor.RED)) {

			if(markers[0][marker] == 1) {

				return true;
			}
			else {
				return false;
			}
		}
		else {
			if(markers[1][marker] == 1) {

				return true;
			}
			else {
				return false;
			}
		}
	}


	/**
	 * Compares against -1 only, so it and get_condition's antId >= 0 test agree only for ids of -1
	 * or above.
	 */
	public boolean has_an_ant() {

		if(antId == -1) {

			return false;
		}
		else {
			return true;
		}
	}


	public int get_antId() {

		return this.antId;
	}


	public void set_antId(int antId) {

		this.antId = antId;
	}

}
