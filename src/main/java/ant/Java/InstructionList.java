/*
 * Parses an ant program file, one line per instruction, into a list of int[6] arrays read back by
 * position through get_instruction. The first word of a line picks the command code for slot 0.
 * Later words are either integers copied into the following slots or keywords mapped to the int
 * constants below. Slots a command does not use stay 0.
 */
package ant.Java;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class InstructionList{
  private ArrayList instructions = new ArrayList();  //The ArrayList holding the ant's instructions. Every instruction is stored
            //as an int[6] holding the command number followed by its arguments
  public static final int SENSE=0;
  public static final int MARK=1;
  public static final int UNMARK=2;
  public static final int PICKUP=3;
  public static final int DROP=4;
  public static final int TURN=5;
  public static final int MOVE=6;
  public static final int FLIP=7;

  /**
   * Sense directions, stored in instruction[1] of a Sense instruction.
   */
  public static final int HERE=0;
  public static final int AHEAD=1;
  public static final int LEFTAHEAD=2;
  public static final int RIGHTAHEAD=3;
 
  /**
   * Turn sides, stored in instruction[1] of a Turn instruction.
   */
  public static final int LEFT=0;
  public static final int RIGHT=1;
  
  /**
   * Sense conditions, stored in instruction[4] of a Sense instruction; for MARKER, instruction[5]
   * holds the marker number.
   */
  public static final int FRIEND=0;
  public static final int FOE=1;
  public static final int FRIENDWITHFOOD=2;
  public static final int FOEWITHFOOD=3;
  public static final int FOOD=4;
  public static final int ROCK=5;
  public static final int MARKER=6;
  public static final int FOEMARKER=7;
  public static final int HOME=8;
  public static final int FOEHOME=9;
  
  
  public InstructionList(File the_ant) throws FileNotFoundException, IOException{
    BufferedReader in = new BufferedReader(new FileReader(the_ant));
    // Each line read adds exactly one instruction, so a line's index from 0 is its instruction
    // index; a blank line makes nextToken throw NoSuchElementException.
    while (in.ready()){
      String s = in.readLine();
      StringTokenizer st = new StringTokenizer(s, " ");
      String commandword = st.nextToken(); 
      
      int arg1, arg2, arg3, arg4;
      String condition, direction;
      // A fresh array for each line keeps list entries independent and starts every slot at 0.
      int[] instruction = new int[6];
     
      if (commandword.equalsIgnoreCase("Sense")){
        int marker = 0; // marker number, only given for the Marker condition
        // Sense tokens come in the order direction, integer, integer, condition, then a marker
        // number only for the last branch; "Sense Ahead 3 5 Food" becomes {0,1,3,5,4,0}.
        direction = st.nextToken();
        arg1 = Integer.parseInt(st.nextToken());
        arg2 = Integer.parseInt(st.nextToken());
        condition = st.nextToken();
        arg3 = 0;
        // Any word other than Here, Ahead or LeftAhead falls through to RIGHTAHEAD.
        if (direction.equalsIgnoreCase("Here"))
     arg4 = HERE; 
        else if (direction.equalsIgnoreCase("Ahead"))
     arg4 = AHEAD;
        else if (direction.equalsIgnoreCase("LeftAhead"))
        arg4 = LEFTAHEAD;
        else
     arg4 = RIGHTAHEAD;
     
        // A condition word not matched here, Marker included, reaches the last branch, which reads
        // one more integer; "Sense Here 1 2 Marker 3" becomes {0,0,1,2,6,3}.
        if (condition.equalsIgnoreCase("Friend"))
     arg3 = FRIEND;
        else if (condition.equalsIgnoreCase("Foe"))
     arg3 = FOE;
        else if (condition.equalsIgnoreCase("FriendWithFood"))
     arg3 = FRIENDWITHFOOD;
        else if (condition.equalsIgnoreCase("FoeWithFood"))
     arg3 = FOEWITHFOOD;
        else if (condition.equalsIgnoreCase("Food"))
     arg3 = FOOD;
        else if (condition.equalsIgnoreCase("Rock"))
     arg3 = ROCK;
        else if (condition.equalsIgnoreCase("FoeMarker"))
     arg3 = FOEMARKER;
        else if (condition.equalsIgnoreCase("Home"))
        arg3 = HOME;
        else if (condition.equalsIgnoreCase("FoeHome"))
        arg3 = FOEHOME;
        else {
         arg3 = MARKER;
         marker = Integer.parseInt(st.nextToken()); 
        }
        instruction[0] = SENSE;
        instruction[1] = arg4;
        instruction[2] = arg1;
        instruction[3] = arg2;
        instruction[4] = arg3;
        instruction[5] = marker;
      } else  if (commandword.equalsIgnoreCase("Mark")){
  arg1 = Integer.parseInt(st.nextToken());
  arg2 = Integer.parseInt(st.nextToken());
  instruction[0] = MARK;
  instruction[1] = arg1;
  instruction[2] = arg2;
  } else if (commandword.equalsIgnoreCase("Unmark")){ 
  arg1 = Integer.parseInt(st.nextToken());
  arg2 = Integer.parseInt(st.nextToken());
  instruction[0] = UNMARK;
  instruction[1] = arg1;
  instruction[2] = arg2;
  } else  if (commandword.equalsIgnoreCase("PickUp") ){
  arg1 = Integer.parseInt(st.nextToken());
  arg2 = Integer.parseInt(st.nextToken());
  instruction[0] = PICKUP;
  instruction[1] = arg1;
  instruction[2] = arg2;
  } else  if (commandword.equalsIgnoreCase("Drop")){ 
  arg1 = Integer.parseInt(st.nextToken()); 
  instruction[0] = DROP;
  instruction[1] = arg1;
  } else if (commandword.equalsIgnoreCase("Turn")){ 
  direction = st.nextToken();
  // Only "Left" gives LEFT; any other word is taken as RIGHT.
  if (direction.equalsIgnoreCase("Left")) {
    arg1 = LEFT;
  } else {
    arg1 = RIGHT;
  } 
  arg2 = Integer.parseInt(st.nextToken());
  instruction[0] = TURN;
  instruction[1] = arg1;
  instruction[2] = arg2;
  } else  if (commandword.equalsIgnoreCase("Move")){ 
  arg1 = Integer.parseInt(st.nextToken()); 
  arg2 = Integer.parseInt(st.nextToken()); 
  instruction[0] = MOVE;
  instruction[1] = arg1;
  instruction[2] = arg2;
  } else if (commandword.equalsIgnoreCase("Flip")){ 
  // Flip is the only command with three integer arguments, filling slots 1 to 3.
  arg1 = Integer.parseInt(st.nextToken()); 
  arg2 = Integer.parseInt(st.nextToken()); 
  arg3 = Integer.parseInt(st.nextToken());
  instruction[0] = FLIP;
  instruction[1] = arg1;
  instruction[2] = arg2;
  instruction[3] = arg3;
      }
      instructions.add(instruction);
    }
    in.close();
  }
  /**
   * Returns the stored array itself, indexed from 0 in line order; an index outside the list makes
   * ArrayList throw IndexOutOfBoundsException.
   */
  public int[] get_instruction(int time){
    return (int[])instructions.get(time);
  }
}
