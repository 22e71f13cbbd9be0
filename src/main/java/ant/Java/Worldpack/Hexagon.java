/*
 * Draws one map cell as a pointy-topped hexagon on an AWT Graphics2D. The constructor works out
 * the six corners once from the side length and upper-left corner, then stores integer copies in a
 * Polygon. setCell must be called before paintHex, because paintHex reads the cell. paintHex
 * paints in layers: a terrain fill and outline, then a food disc, marker strokes, and a triangle
 * for an ant facing its direction, with a yellow dot when the ant carries food.
 */
package ant.Java.Worldpack;

import ant.Java.Antpack.Ant;
import ant.Java.Antpack.AntColor;
import ant.Java.Antpack.Directions;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Ellipse2D;

public class Hexagon {

	//It has only one cell:
	private Cell curcell; //it knows only its own cell...

	//hexagon knows where to paint itself on the canvas:

	public PositionDouble upperleft;
	public PositionDouble top;
	public PositionDouble upperright;
	public PositionDouble lowerright;
	public PositionDouble bottom;
	public PositionDouble lowerleft;

	private boolean lines;
	
	private int[] xpoints;
	private int[] ypoints;

	private Polygon poly;
	
	private double sidelength;


	/**
	 * sl arrives as an int but is kept as a double, so later divisions such as sl/3 are not
	 * truncated. ul is stored by reference.
	 */
	public Hexagon(int sl, PositionDouble ul /*upperleft*/){

		lines = true; //lines on for now

		sidelength = sl;
		upperleft = ul;

		// Corners go clockwise from the upper left. The width is 2*sl*sqrt(0.75), which is
		// sl*sqrt(3). For example, sl=20 and ul=(0,10) give top (17.32,0), upperright (34.64,10),
		// lowerright (34.64,30), bottom (17.32,40) and lowerleft (0,30).
		top = new PositionDouble( (upperleft.x + (sl * Math.sqrt(0.75))), (upperleft.y - (sl * 0.5)) );
		upperright = new PositionDouble( (upperleft.x + ( (2 * sl) * Math.sqrt(0.75))), (upperleft.y) );
		lowerright = new PositionDouble( upperright.x, upperright.y + sl );
		bottom = new PositionDouble( top.x, top.y + (2*sl) );
		lowerleft = new PositionDouble( upperleft.x, upperleft.y + sl );


		xpoints = new int[6];
		ypoints = new int[6];

		// The casts truncate, so the example gives x values 0,17,34,34,17,0. The outline is fixed
		// here, so later changes to the public corner fields do not move it.
		xpoints[0] = ((int)(upperleft.x));
		xpoints[1] = ((int)(top.x));
		xpoints[2] = ((int)(upperright.x));
		xpoints[3] = ((int)(lowerright.x));
		xpoints[4] = ((int)(bottom.x));
		xpoints[5] = ((int)(lowerleft.x));

		ypoints[0] = ((int)(upperleft.y));
		ypoints[1] = ((int)(top.y));
		ypoints[2] = ((int)(upperright.y));
		ypoints[3] = ((int)(lowerright.y));
		ypoints[4] = ((int)(bottom.y));
		ypoints[5] = ((int)(lowerleft.y));

		poly = new Polygon(xpoints, ypoints, 6);

	}
	

	public void setCell(Cell cell) {
		
		curcell = cell;
		
	}
	


	/**
	 * ant may be null, and then no ant is drawn. The ant is not checked against the cell's antId,
	 * so the caller decides which ant belongs here.
	 */
	public void paintHex(Graphics g, Ant ant) {

		Graphics2D graphSettings = (Graphics2D) g;

		// A rocky cell gets only its fill and outline. Food, markers and ants sit in the else
		// branch.
		if(curcell.isRocky()){

			//fill in the hexagon in the color of rocks:
			graphSettings.setPaint(new Color(65,78,83));
			graphSettings.fill(poly);

			//then always draw the lines...
			graphSettings.setPaint(Color.black);
			graphSettings.draw(poly);
		}
		else{

			if(curcell.isRedanthill()){

				graphSettings.setPaint(new Color(251,168,168));
				graphSettings.fill(poly);

				//then always draw the lines...
				graphSettings.setPaint(Color.black);
				graphSettings.draw(poly);
			}
			else if(curcell.isBlackanthill()){
				
				graphSettings.setPaint(new Color(180, 180, 180));
				graphSettings.fill(poly);
				
				//and always draw the lines:
				graphSettings.setPaint(Color.black);
				graphSettings.draw(poly);
			}
			else{

				graphSettings.setPaint(Color.black);
				graphSettings.draw(poly);
			}


			//Paint the food depending on how much food it is...
			if(curcell.get_food_number() > 0) {

				int foodval = curcell.get_food_number();
				double range;
				
				//Start the food wheel at around 15:
				if(foodval < 15){
					range = (foodval / 13.0);
					graphSettings.setPaint(new Color(188,238,80));
				}
				else{
					range = 1;
					graphSettings.setPaint(new Color(139,119,19));
				}
					
				Ellipse2D.Double foodEllipse = new Ellipse2D.Double(
						upperleft.x + (sidelength/4),
						upperleft.y,
						(range * (sidelength)) + (sidelength/4),
						(range * (sidelength)) + (sidelength/4));
				
				graphSettings.fill(foodEllipse);

			}


			int numRedMarkers = 0;
			int numBlackMarkers = 0;
			// Red strokes step right from the upper-left corner and black strokes step left from
			// the upper-right corner. Each step is sl/12, with an extra sl/12 offset. For example,
			// sl=24 puts red marker 2 at upperleft.x + 4 + 2.
			for(int i = 0; i < 6; i++) {

				if(curcell.check_marker(AntColor.RED, i)) {
					
					Ellipse2D.Double redEllipse = new Ellipse2D.Double(
							upperleft.x + ((i*sidelength)/12) + (sidelength/12),
							upperleft.y + (sidelength/4),
							sidelength/24,
							sidelength/2);
					
					graphSettings.setPaint(new Color(214, 83, 85));
					graphSettings.fill(redEllipse);
				}
				if(curcell.check_marker(AntColor.BLACK, i)) {


					Ellipse2D.Double blackEllipse = new Ellipse2D.Double(
							upperright.x - ((i*sidelength)/12) - (sidelength/12),
							upperright.y + (sidelength/4),
							sidelength/24,
							sidelength/2);
					
					
					graphSettings.setPaint(new Color(91, 59, 85));
					graphSettings.fill(blackEllipse);
				}
			}

			//And the ants...
			if(ant != null){

				//make it three points, and the direction it's facing:
				int xone;
				int xtwo;
				int xthree;
				int yone;
				int ytwo;
				int ythree;

				// The first point is the tip in the facing direction, and the other two form the
				// base on the opposite side. Any direction not matched below falls to the last
				// branch, whose tip sits on the upper-right edge.
				if(ant.get_direction().equals(Directions.EAST)){
					xone = (int) (upperright.x - (sidelength/3));
					yone = (int) (upperleft.y + (sidelength/2));
					xtwo = (int) (lowerleft.x + (sidelength/3));
					xthree = (int) (lowerleft.x + (sidelength/3));
					ytwo = (int) (lowerleft.y - (sidelength/8));
					ythree = (int) (upperleft.y + (sidelength/8));
				}
				else if(ant.get_direction().equals(Directions.SOUTHEAST)){
					xone = (int) ( ((lowerright.x + bottom.x)/2) );
					xtwo = (int) top.x;
					xthree = (int) (upperleft.x + (sidelength/4));
					yone = (int) lowerleft.y;
					ytwo = (int) (top.y + (sidelength/4));
					ythree = (int) (upperleft.y + (sidelength/6));
				}
				else if(ant.get_direction().equals(Directions.SOUTHWEST)){
					xone = (int) ( ((lowerleft.x + bottom.x)/2) );
					xtwo = (int) top.x;
					xthree = (int) (upperright.x - (sidelength/4));
					yone = (int) lowerleft.y;
					ytwo = (int) (top.y + (sidelength/4));
					ythree = (int) (upperright.y + (sidelength/6));
				}
				else if(ant.get_direction().equals(Directions.WEST)){
					xone = (int) (upperleft.x + (sidelength/3));
					yone = (int) (upperleft.y + (sidelength/2));
					xtwo = (int) (lowerright.x - (sidelength/3));
					xthree = (int) (lowerright.x - (sidelength/3));
					ytwo = (int) (lowerright.y - (sidelength/8));
					ythree = (int) (upperright.y + (sidelength/8));
				}
				else if(ant.get_direction().equals(Directions.NORTHWEST)){
					xone = (int) ( (upperleft.x + top.x)/2 );
					xtwo = (int) bottom.x;
					xthree = (int) (lowerright.x - (sidelength/4));
					yone = (int) upperleft.y;
					ytwo = (int) (bottom.y - (sidelength/4));
					ythree = (int) (lowerright.y - (sidelength/6));
				}
				else{
					xone = (int) ( (upperright.x + top.x)/2 );
					xtwo = (int) bottom.x;
					xthree = (int) (lowerleft.x + (sidelength/4));
					yone = (int) upperleft.y;
					ytwo = (int) (bottom.y - (sidelength/4));
					ythree = (int) (lowerleft.y - (sidelength/6));
				}

				// These locals shadow the xpoints, ypoints and poly fields, so the hexagon outline
				// stays unchanged.
				int[] xpoints = {xone, xtwo, xthree};
				int[] ypoints = {yone, ytwo, ythree};

				Polygon poly = new Polygon(xpoints,ypoints,3);

				// An ant colour other than RED or BLACK draws nothing.
				if(ant.get_color().equals(AntColor.RED)) {

					graphSettings.setPaint(Color.red);
					graphSettings.fill(poly);

					//if she has food, draw a yellow dot in her:
					if(ant.has_food()){
						
						// The dot is placed relative to the hexagon, not the triangle, so it lands
						// in the same spot whatever the direction.
						Ellipse2D.Double foodEllipse = new Ellipse2D.Double(
								upperleft.x + ((2*sidelength)/3),
								top.y + ((4*sidelength)/5),
								sidelength/4,
								sidelength/4);
						
						graphSettings.setPaint(new Color(243,237,55));
						graphSettings.fill(foodEllipse);
					}
				}
				else if(ant.get_color().equals(AntColor.BLACK)){

					graphSettings.setPaint(Color.black);
					graphSettings.fill(poly);

					if(ant.has_food()){
						
						Ellipse2D.Double foodEllipse = new Ellipse2D.Double(
								upperleft.x + ((2*sidelength)/3),
								top.y + ((4*sidelength)/5),
								sidelength/4,
								sidelength/4);
						
						graphSettings.setPaint(new Color(243,237,55));
						graphSettings.fill(foodEllipse);
					}
				}

			}


		}



	}

	/**
	 * Returns the side length as a double, even though the constructor took an int.
	 */
	public double getlength(){
		return sidelength;
	}


}
