package ant.Java.Worldpack;

/**
 * The fields are public and mutable. Hexagon keeps the instance it is given as upperleft.
 */
public class PositionDouble {

//used to describe where on the map a hexagon should begin to paint itself...

	public double x;
	public double y;


	public PositionDouble(double x, double y){

		this.x = x;
		this.y = y;
	}


}
