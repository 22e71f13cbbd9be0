package ant.Java.Worldpack;

/**
 * A cell's place on the map. The fields are public and mutable.
 */
public class Position {

	public int x;
	public int y;


	public Position(int x, int y){

		this.x = x;
		this.y = y;
	}


}
