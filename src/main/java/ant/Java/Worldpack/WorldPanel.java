/*
 * Lays out a square grid of Hexagons, one per map cell, and binds each to its Cell. Each hexagon
 * starts at the previous one's upperright corner. A new row starts at the bottom of its row's
 * first hexagon, moved one hexagon width left after odd rows.
 */
package ant.Java.Worldpack;

import javax.swing.JPanel;

public class WorldPanel extends JPanel{
    
    public Hexagon[][] hexlist;
    private int worldsize;   
    
    public WorldPanel(int worldsize, int panelsize, WorldMap worldmap){
        this.worldsize=worldsize;
        // Integer edge length; for example panelsize 600 and worldsize 10 give 1200/30 = 40.
        int length = (2*panelsize)/(3*worldsize);
        hexlist = new Hexagon[worldsize][worldsize];
        
	PositionDouble position = new PositionDouble(0, 0.5*length);
        
        for(int y=0; y< worldsize; y++){
            for(int x=0; x< worldsize; x++){
                
		hexlist[x][y]=new Hexagon(length,position);


		hexlist[x][y].setCell(worldmap.get_cell( new Position( x, y ) ));
		
                if( (x+1) == worldsize){
                    if( (y % 2) == 0){
			position=hexlist[0][y].bottom;
		    }
                    else{    
			position=new PositionDouble(hexlist[0][y].bottom.x -2*Math.sqrt(0.75)*length, hexlist[0][y].bottom.y);}
                }
                else{
                    position=hexlist[x][y].upperright;
                }
            }	    
        } 
    } 
    
    
}
