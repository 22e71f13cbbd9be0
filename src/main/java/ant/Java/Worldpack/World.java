/*
 * Loads a hexagonal ant world from a text file, runs the simulation one round at a time, and shows
 * it as a Swing panel. The constructor fills a WorldMap from the grid tokens and creates one ant
 * per anthill cell in an AntList. It then loads one InstructionList per colour and builds a
 * WorldPanel of hexagons over the same cells. Each call to ant_list_loop steps every ant through
 * step, which runs that ant's current instruction against the shared map, ant list and Random,
 * using cell_matches for sense tests. paintComponent draws the cells, and getfoodval and getOutput
 * total the food lying on each colour's anthills.
 */
package ant.Java.Worldpack;

import ant.GuiMain;
import ant.Java.Antpack.Ant;
import ant.Java.Antpack.AntColor;
import ant.Java.Antpack.AntList;
import ant.Java.InstructionList;
import ant.Java.SensedDir;

import java.awt.Color;
import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Random;
import java.util.StringTokenizer;

import javax.swing.JPanel;

public class World extends JPanel {

    private AntList theantlist;
    private WorldMap theworldmap;
    private InstructionList redlist;
    private InstructionList blacklist;

    private int stopper;
    /**
     * Seeded with a fixed value in the constructor, so the FLIP outcomes, and with them whole
     * runs, repeat exactly from one run to the next.
     */
    private Random generator;
    private int width;
    /**
     * Counts rounds since the last repaint; ant_list_loop resets it to 0 whenever it repaints.
     */
    private int painter;
    private int height;
    /**
     * Hexagon geometry built by initHexworld; paintComponent draws each cell through its hexlist.
     */
    private WorldPanel hexworld;










    public World(File source, File redinstr, File blackinstr) throws FileNotFoundException,IOException { 

	     super();
	    this.setBackground(Color.white);

	    int ant_number = 0;
	    painter = 0;
	    generator = new Random(12345);

	    BufferedReader in;

	    in = new BufferedReader(new FileReader(source));

	    // The world file holds the width on its first line and the height on its second, then
	    // height lines of width space-separated tokens each.
	    width = Integer.parseInt(in.readLine());
	    height = Integer.parseInt(in.readLine());

	    // Sized for the case where every cell is an anthill. Each row holds x, y and a colour
	    // flag, 0 for red and 1 for black, indexed by ant id.
	    int[][] ant_positions = new int[width*height][3];

	    theworldmap = new WorldMap(width, height);

	    // Tokens: "#" is rock, "." is an empty cell, "-" is a black hill, "+" is a red hill, and
	    // anything else is parsed as a food count. Each hill cell takes the next ant id, so ids
	    // follow a row-by-row scan; for the row "+ -", red ant 0 sits at (0,0) and black ant 1 at
	    // (1,0).
	    for (int v = 0; v < height; v++) {
		String thisline = in.readLine();
		StringTokenizer thistoken = new StringTokenizer(thisline, " ");
		
		for (int h = 0; h < width; h++) {
		    String thischar = thistoken.nextToken();
		    if (thischar.equals("#")) /* rock */ {theworldmap.cell_init(0, true, -1, false, false, h, v);}
		    else if (thischar.equals(".")) /* no food */ {theworldmap.cell_init(0, false, -1, false, false, h, v);}
		    else if (thischar.equals("-")) /* black ant-hill */ {theworldmap.cell_init(0, false, ant_number, false, true, h, v); 
		                                                       ant_positions[ant_number][0] = h; ant_positions[ant_number][1] = v; ant_positions[ant_number][2] = 1; ant_number++;}
		    else if (thischar.equals("+")) /* red ant-hill */ {theworldmap.cell_init(0, false, ant_number, true, false, h, v); 
		                                                      ant_positions[ant_number][0] = h; ant_positions[ant_number][1] = v; ant_positions[ant_number][2] = 0; ant_number++;}
		    else /* food */ {theworldmap.cell_init(Integer.parseInt(thischar), false, -1, false, false, h, v);}
		}
	    }
	    in.close();

	    // Sized to exactly the number of hill cells found, so ant ids run from 0 to ant_number-1.
	    theantlist = new AntList(ant_number);

	    for (int s = 0; s < ant_number; s++) {
		if (ant_positions[s][2] == 0)
		    theantlist.new_ant(s, AntColor.RED, ant_positions[s][0], ant_positions[s][1]);
		else
		    theantlist.new_ant(s, AntColor.BLACK, ant_positions[s][0], ant_positions[s][1]);
	    }

	    redlist = new InstructionList(redinstr);
	    blacklist = new InstructionList(blackinstr);
        // This must run after the map is filled, because WorldPanel binds each hexagon to an
        // existing cell.
        initHexworld((int) GuiMain.panelsize);
	   
	
        
		
    }
                           

	/**
	 * Only height is passed, so WorldPanel builds a height-by-height grid of hexagons, each bound
	 * to the map cell at the same (x, y).
	 */
	public void initHexworld(int panelsize)
	{	
        hexworld = new WorldPanel(height, panelsize, theworldmap);
	
	}


    /* Display functions */


    public void ant_list_loop(int number, boolean debug, boolean debugErr, boolean steptrace) {

	// Runs one round. It dumps every cell to stderr, then steps each ant, repaints if the GUI is
	// on, and then prints a character map to stdout. Each dump is optional and happens only for
	// rounds below 1000.
	if (debugErr && number < 1000) {

	    System.err.println();
	    System.err.println("After round " + number +"...");

	    for (int v = 0; v < height; v++) {
		for (int h = 0; h < width; h++) {
		    Cell thecell = theworldmap.get_cell( new Position(h, v) );
		    int antcheck = thecell.get_antId();

		    System.err.print("cell (" + h + ", " + v + "): ");
		    if (theworldmap.get_cell( new Position(h, v) ).isRocky())
			System.err.print("rock");
		    else {
			if (thecell.get_food_number() > 0) 
			    System.err.print(thecell.get_food_number() + " food; ");	    

			if (thecell.isBlackanthill()) 
			    System.err.print("black hill; ");
			else if (thecell.isRedanthill()) 
			    System.err.print("red hill; ");

			String black = "";

			String red = "";

			// There are six marker slots per colour, numbered 0 to 5. Their numbers are joined as
			// digits, so red markers 0 and 3 print as "03".
			for (int s = 0; s < 6; s++)
			    {
				if (thecell.check_marker(AntColor.RED, s)) 
				    red = red + s; 

				if (thecell.check_marker(AntColor.BLACK, s))
				    black = black + s;
			    }

			

			if (!red.equals("")) 
			    System.err.print("red marks: " + red + "; ");		

			if (!black.equals("")) 
			    System.err.print("black marks: " + black + "; ");		

			// An antId of -1 marks a cell with no ant.
			if (antcheck != -1) {

			    Ant tempAnt = theantlist.get_ant(antcheck);

			    String antcolor = tempAnt.get_color().currentColor().toLowerCase();
			    int antstate = tempAnt.get_state();
			    int antresting = tempAnt.get_resting();
			    int antdirection = tempAnt.get_direction().currentDirection();
			    int antfood = 0;
			    if (tempAnt.has_food())
				antfood = 1;
			    
			    System.err.print(antcolor + " ant of id " + antcheck + 
					     ", dir " + antdirection + 
					     ", food " + antfood + 
					     ", state " + antstate + 
					     ", resting " + antresting);
			}
		    }

		    System.err.println();
		    System.err.flush();
		} 
	    } 
	}

	// Ants act in id order, so within a round a later ant already sees the moves, marks and kills
	// of earlier ones.
	for (int s = 0; s < theantlist.length(); s++) {
	    step(s, steptrace, number);
	}




	
	 if (GuiMain.gui)
	    {
		for (int s = 0; s < GuiMain.speed; s++) {}

		painter++;

		// At a currentspeed of 70 or below, every round repaints. Above 70, a repaint happens once
		// painter reaches a threshold: at 80 it is 80/3 = 26 rounds, at 90 it is 90 rounds, and at
		// 95 or more painter must exceed 475.
		if (GuiMain.currentspeed > 70)
		    {
			if (GuiMain.currentspeed < 75)
			    {
				if (painter >= GuiMain.currentspeed/5)
				    {repaint(); painter = 0;}
			    }
			else if (GuiMain.currentspeed < 82)
			    {
				if (painter >= GuiMain.currentspeed/3)
				    {repaint(); painter = 0;}
			    }
			else if (GuiMain.currentspeed < 89)
			    {
				if (painter >= GuiMain.currentspeed/2)
				    {repaint(); painter = 0;}
			    }
			else if (GuiMain.currentspeed < 95)
			    {
				if (painter >= GuiMain.currentspeed)
				    {repaint(); painter = 0;}
			    }
			else if (painter > GuiMain.currentspeed*5)
			    {repaint(); painter = 0;}
		    }
		else repaint();		
	    }







	if (debug && number < 1000) {

	    System.out.println();
	    System.out.println("After round " + number +"...");

	    for (int v = 0; v < height; v++) {
		// Odd rows are indented one space, which matches the half-cell shift of odd rows in
		// WorldMap's neighbour rules.
		if (v % 2 != 0)  
		    System.out.print(" ");

		for (int h = 0; h < width; h++) {
		    System.out.print(" ");
		      
		    // When get_condition returns null, the ant whose id the cell holds is looked up and
		    // printed as r or b.
		    if (theworldmap.get_cell( new Position(h, v) ).get_condition() != null)
			System.out.print( theworldmap.get_cell( new Position(h, v) ).get_condition());
		    else {
			if (theantlist.get_ant(theworldmap.get_cell( new Position(h, v) ).get_antId()).get_color().equals(AntColor.RED))
			    System.out.print("r");
			else 
			    System.out.print("b");

		    }
		} 
		System.out.println();
	    } 
	}

    }

    /**
     * Runs one turn for ant number. Ants whose position is (-1,-1) do nothing, and resting ants
     * only count their rest down. Otherwise the ant's state selects an instruction from its
     * colour's list. Every branch ends by setting the ant's next state.
     */
    public void step(int number, boolean steptrace, int round) {

	if (theworldmap.ant_is_alive(number, theantlist)) {

	    Ant thisant = theantlist.get_ant(number);	   
	    Position thisposition = thisant.get_position();	   

	    if (thisant.get_resting() > 0) {
		// A successful MOVE sets resting to 14, so after moving the ant skips its next 14 turns.
		thisant.set_resting(thisant.get_resting() - 1);
		return;      
	    }

	    int[] instruction;

	    if ( thisant.get_color().equals(AntColor.RED) )
		instruction = redlist.get_instruction( thisant.get_state() );
	    else instruction = blacklist.get_instruction( thisant.get_state() );



	    if (steptrace && round < 1000) {			

		String antcolor = thisant.get_color().currentColor().toLowerCase();
		int antstate = thisant.get_state();
		int antresting = thisant.get_resting();
		int antdirection = thisant.get_direction().currentDirection();
		int antfood = 0;
		if (thisant.has_food())
		    antfood = 1;

		System.err.println(Arrays.toString(instruction));
		System.err.println("   " + antcolor + " ant of id " + number + 
					    ", dir " + antdirection + 
					    ", food " + antfood + 
					    ", state " + antstate + 
					    ", resting " + antresting);

		System.err.flush();

	    }


	    // Slot 0 is the opcode (SENSE to FLIP); the remaining slots are operands whose meaning
	    // depends on the opcode.
	    int command = instruction[0];


	    if (command == InstructionList.SENSE) {

		int direction;
		int statetrue;
		int statefalse;
		int sensecond;
		int marker = 0;
		SensedDir senseddir;

		direction = instruction[1];
		statetrue = instruction[2];
		statefalse = instruction[3];
		sensecond = instruction[4];
		// Only MARKER reads a marker number. Otherwise marker stays 0, which cell_matches
		// ignores for every other condition.
		if (sensecond == InstructionList.MARKER)
		    marker = instruction[5];
		    
		// Any code other than HERE, AHEAD or LEFTAHEAD is treated as right-ahead.
		if (direction == InstructionList.HERE) senseddir = SensedDir.HERE;
		else if (direction == InstructionList.AHEAD) senseddir = SensedDir.AHEAD;
		else if (direction == InstructionList.LEFTAHEAD) senseddir = SensedDir.LEFTAHEAD;
		else senseddir = SensedDir.RIGHTAHEAD;

		// Only the sensed cell's position is used; cell_matches looks the cell up again by that
		// position.
		if (cell_matches( theworldmap.sensed_cell(thisposition, thisant.get_direction(), senseddir).get_position(), sensecond, thisant.get_color(), marker) )
		    thisant.set_state(statetrue);
		else thisant.set_state(statefalse);
	    } 
	    else if (command == InstructionList.MARK) {

		int marker = instruction[1];
		int nextstate = instruction[2];

		theworldmap.set_marker_at(thisposition, thisant.get_color(), marker);

		thisant.set_state(nextstate);

	    } 
	    else if (command == InstructionList.UNMARK) {

		int marker = instruction[1];
		int nextstate = instruction[2];

		theworldmap.clear_marker_at(thisposition, thisant.get_color(), marker);
		thisant.set_state(nextstate);
		
	    } 
	    else if (command == InstructionList.PICKUP) {

		int statetrue = instruction[1];
		int statefalse = instruction[2];

		// Picking up needs an empty-handed ant on a cell with food, and it takes exactly one unit;
		// in every other case the ant goes to statefalse.
		if (!thisant.has_food() && (theworldmap.food_at(thisposition) != 0) ) {
		    theworldmap.set_food_at(thisposition, theworldmap.food_at(thisposition) - 1);
		    thisant.set_has_food(true);
		    thisant.set_state(statetrue);
		}
		else thisant.set_state(statefalse);

	    } 
	    else if (command == InstructionList.DROP) {


		int nextstate = instruction[1];

		// Dropping with nothing carried changes no food, but the ant still moves to nextstate.
		if (thisant.has_food()) {
		    theworldmap.set_food_at(thisposition, ( theworldmap.food_at(thisposition) + 1) );
		    thisant.set_has_food(false);
		}
		thisant.set_state(nextstate);

	    }
	    else if (command == InstructionList.TURN) {

		int turn = instruction[1];
		int nextstate = instruction[2];

		// LEFT turns left; any other value turns right.
		if (turn == InstructionList.LEFT) thisant.get_direction().turnLeft();

		else thisant.get_direction().turnRight();

		thisant.set_state(nextstate);

	    } 
	    else if (command == InstructionList.MOVE) {

		int statetrue = instruction[1];
		int statefalse = instruction[2];

		Cell spot = theworldmap.adjacent_cell(thisposition, thisant.get_direction());

		Position theposition = spot.get_position();


		// A move fails on rock or onto an occupied cell. On success the old cell is cleared before
		// the ant is placed, so the ant's id is held by exactly one cell.
		if (spot.isRocky() || theworldmap.some_ant_is_at(theposition)) {
		    thisant.set_state(statefalse);
		} else {
		    theworldmap.clear_ant_at(thisposition, theantlist);
		    theworldmap.set_ant_at(number, theposition, theantlist);
		    thisant.set_state(statetrue);
		    thisant.set_resting(14);
		    // This examines the new cell and its six neighbours, so the moving ant itself can be
		    // killed by its own move.
		    theworldmap.check_for_surrounded_ants(theposition, theantlist);
		}

	    } 
	    else if (command == InstructionList.FLIP) {

		int onein;
		int stateif;
		int stateelse;

		onein = instruction[1];

		stateif = instruction[2]; stateelse  = instruction[3];

		// nextInt(onein) returns a value from 0 to onein-1, so stateif is chosen with chance
		// 1/onein; for example onein 4 gives one chance in four. An onein of zero or less makes
		// nextInt throw.
		if ( generator.nextInt(onein) == 0) thisant.set_state(stateif);
		else thisant.set_state(stateelse);
  
	    }
	}
    }

    /**
     * Tests condition thiscond at spot from the side of ourcolor. The marker argument is read only
     * in the final branch.
     */
    public boolean cell_matches(Position spot, int thiscond, AntColor ourcolor, int marker) {

	if (thiscond == InstructionList.ROCK) {

	    Cell therock = theworldmap.get_cell(spot);

	    if (therock.isRocky())
		return true;
	    else return false;
	} 
	else if (thiscond == InstructionList.FRIEND) {

	    int antid = theworldmap.get_antId_at(spot);

	    if ( (antid == -1) || !( theantlist.get_ant(antid).get_color().equals(ourcolor) ) )
		return false;
	    else return true;

	}
	else if (thiscond == InstructionList.FOE) {		        

	    int antid = theworldmap.get_antId_at(spot);


	    // other_color of the ant found equals ourcolor exactly when that ant belongs to the
	    // opposite colour.
	    if ( (antid == -1) || !( theantlist.get_ant(antid).other_color().equals(ourcolor) ) )
	    {
		return false;

	    }
	    else return true;
	}
	else if (thiscond == InstructionList.FRIENDWITHFOOD) {		        

	    int antid = theworldmap.get_antId_at(spot);

	    if ( (antid != -1) && ( theantlist.get_ant(antid).get_color().equals(ourcolor) ) ) {
		if ( (theantlist.get_ant(antid)).has_food() )
		    return true;
		else return false;
	    } else return false;
	}
	else if (thiscond == InstructionList.FOEWITHFOOD) {		        

	    int antid = theworldmap.get_antId_at(spot);

	    if ( (antid != -1) && ( theantlist.get_ant(antid).other_color().equals(ourcolor) ) ) {
		if ( (theantlist.get_ant(antid)).has_food() )
		    return true;
		else return false;
	    } else return false;
	}	
	else if (thiscond == InstructionList.FOOD) {

	    Cell thecell = theworldmap.get_cell(spot);
	    if ( (thecell.get_food_number()) > 0 )
		return true;
	    else return false;
	}
	else if (thiscond == InstructionList.FOEMARKER) {

	    // FOEMARKER is true if any of the opposite colour's six markers is set at spot.
	    AntColor actual;
	    if (ourcolor.equals(AntColor.RED))
		actual = AntColor.BLACK;
	    else actual = AntColor.RED;

	    if ( theworldmap.check_any_marker_at(spot, actual) )
		return true;
	    else return false;
	}
	else if (thiscond == InstructionList.HOME) {

	    if ( theworldmap.anthill_at(spot, ourcolor) )
		return true;
	    else return false;
	}
	else if (thiscond == InstructionList.FOEHOME) {
	    AntColor actual;
	    if (ourcolor.equals(AntColor.RED))
		actual = AntColor.BLACK;
	    else actual = AntColor.RED;

	    if ( theworldmap.anthill_at(spot, actual))
		return true;
	    else return false;
	}
	else { /* marker */
	    // Every condition code not matched above, MARKER included, ends up here as a test of
	    // ourcolor's marker number.
	    if ( theworldmap.check_marker_at(spot, ourcolor, marker) )
		return true;
	    else return false;
	}	
    }









    /**
     * Writes two lines, one with the red total and one with the black total, each ending in a
     * newline; for example "Food collected by red ants :  12".
     */
    public void getOutput (File thefile) throws IOException {

	int reds = getfoodval(AntColor.RED);
	int blacks = getfoodval(AntColor.BLACK);

	PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(thefile)));

	String text = "Food collected by red ants :  " + reds;
	out.write(text, 0, text.length());

	String thetext = "\n";

	String thisstring = "Food collected by black ants: " + blacks;
	out.write(thetext, 0, thetext.length());

	out.write(thisstring, 0, thisstring.length());

	out.write(thetext, 0, thetext.length());

    
	out.close();
    }

    /**
     * Only food lying on cells of that colour's anthill counts, so food dropped anywhere else adds
     * nothing.
     */
    public int getfoodval (AntColor color) {

	int tote = 0;

	for (int w = 0; w < width; w++)
	    for (int h = 0; h < height; h++)
	    {
		Cell cell = theworldmap.get_cell(new Position(w, h));

		if (color.equals(AntColor.RED)) {
		    if (cell.isRedanthill())
			tote += cell.get_food_number();
		}
		else {
		    if (cell.isBlackanthill())
			tote += cell.get_food_number();
		}

	    }

	return tote;
    }

    public int aliveAnts (AntColor color) {

	int pop = 0;
	int max = theantlist.getAntNumber();

	for (int s = 0; s < max; s++)
	    {
		// Counts the ants of the given colour for which is_Alive is true.
		if( ((theantlist.get_ant(s).get_color()).equals(color)) && (theantlist.get_ant(s).is_Alive())  )
		    pop++;
	    }

	return pop;
    }

    public void paintComponent(Graphics g) {
	super.paintComponent(g);

	Ant painton;
	for (int v = 0; v < height; v++)
	    for (int h = 0; h < width; h++)
		{

		    // Each cell is drawn by the hexagon at the same [h][v], which is given the ant on that
		    // cell, or null when the cell is empty.
		    Cell thecell = theworldmap.get_cell( new Position(h, v) );

		    if (thecell.has_an_ant())
			painton = theantlist.get_ant(thecell.get_antId());
		    else painton = null;

		    hexworld.hexlist[h][v].paintHex(g, painton);
		}	  
    }



}
